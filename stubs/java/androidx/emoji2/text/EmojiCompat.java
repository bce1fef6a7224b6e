// Stand-in for androidx.emoji2.text.EmojiCompat (never configured here: no emoji fonts).
package androidx.emoji2.text;

public class EmojiCompat {
    static EmojiCompat instance;

    public static boolean isConfigured() { return instance != null; }
    public static EmojiCompat get() { return instance; }
    public void load() {}
}
