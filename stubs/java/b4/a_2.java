// Stand-in for Firebase's LibraryVersion.
package b4;

public class a_2 {
    public final String a, b;

    public a_2(String a, String b) { this.a = a; this.b = b; }
}
