// Stand-in for AndroidX Emoji2's MetadataRepo.
package metadata;

import android.graphics.Typeface;

public class EmojiMetadata {
    public EmojiMetadata(Typeface typeface, Object metadataList) { }
}
