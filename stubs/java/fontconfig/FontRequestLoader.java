// Stand-in for AndroidX Emoji2's FontRequestEmojiCompatConfig.FontProviderHelper.
package fontconfig;

public class FontRequestLoader {
}
