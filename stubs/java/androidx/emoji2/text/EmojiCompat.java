// Stand-in for androidx.emoji2.text.EmojiCompat (never configured here: no emoji fonts).
package androidx.emoji2.text;

public class EmojiCompat {
    static EmojiCompat instance;

    public static boolean isConfigured() { return instance != null; }
    public static EmojiCompat get() { return instance; }
    public void load() {}

    // Stand-in for EmojiCompat.MetadataRepoLoaderCallback (its obfuscated loader, o_2, holds one).
    public static class MetadataRepoLoaderCallback {
        public void onLoaded(metadata.EmojiMetadata metadata) { }
        public void onFailed(Throwable throwable) { }
    }
}
