// Stand-in for AndroidX Core's ContentInfoCompat.
package content;

public class ContentPayload {
    public final ContentView compat;

    public ContentPayload(ContentView compat) { this.compat = compat; }
}
