// Stand-in for AndroidX Emoji2's DefaultEmojiCompatConfig.
package app.emoji;

import android.content.Context;
import app.font.FontConfig;

public final class FontConfigs {
    public static FontConfig create(Context context) { return null; }
}
