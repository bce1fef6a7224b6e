// Stand-in for androidx.emoji2.text.EmojiCompat.MetadataRepoLoader (library internal).
package androidx.emoji2.text;

public interface h_2 {
    void a(j_2 callback);
}
