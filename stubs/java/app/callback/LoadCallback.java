// Stand-in for AndroidX Emoji2's MetadataRepoLoaderCallback.
package app.callback;

public interface LoadCallback {
    void onFailed(Throwable throwable);
}
