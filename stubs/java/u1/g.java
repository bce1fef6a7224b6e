// Stand-in for Firebase datatransport's event metadata entry.
package u1;

public class g {
    public final String a, b;

    public g(String a, String b) { this.a = a; this.b = b; }
}
