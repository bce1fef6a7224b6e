// Stand-in for AndroidX Emoji2's MetadataRepoLoaderCallback.
package emoji;

import metadata.EmojiMetadata;

public class ViewUtils {
    public void onLoaded(EmojiMetadata metadata) { }
    public void onFailed(Throwable throwable) { }
}
