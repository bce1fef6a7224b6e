// Stand-in for AndroidX Emoji2's EmojiCompat.Config.
package app.font;

public class FontConfig {
    public Object loader;
}
