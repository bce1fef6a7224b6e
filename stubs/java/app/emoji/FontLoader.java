// Stand-in for AndroidX Emoji2's EmojiCompatInitializer.BackgroundDefaultLoader.
package app.emoji;

import android.content.Context;

public class FontLoader {
    public Context context;
}
