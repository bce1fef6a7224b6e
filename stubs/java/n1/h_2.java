// Stand-in for Firebase datatransport's EventInternal (c() = toBuilder, a = addMetadata, d() = build).
package n1;

import java.util.HashMap;

public class h_2 {
    public final HashMap<String, String> metadata = new HashMap<>();

    public h_2 c() {
        h_2 b = new h_2();
        b.metadata.putAll(metadata);
        return b;
    }

    public h_2 a(String name, String value) { metadata.put(name, value); return this; }

    public h_2 d() { return this; }
}
