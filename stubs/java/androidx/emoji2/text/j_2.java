// Stand-in for EmojiCompatInitializer's load callback (library internal).
package androidx.emoji2.text;

public class j_2 {
    public final Object callback, executor;

    public j_2(Object callback, Object executor) { this.callback = callback; this.executor = executor; }
}
