// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader (library internal).
package androidx.emoji2.text;

import android.content.Context;
import java.util.concurrent.Executor;

public class o_2 implements h_2 {
    public final Object m = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback q;
    public fontconfig.FontRequestLoader l;
    public Context b;
    public Executor o;

    public app.fonts.FontInfo d() { return null; }
    public void b() {}

    /**
     * Ignores the callback, so no metadata ever loads or fails.
     */
    @Override
    public void a(j_2 callback) {}
}
