// Stand-in for Firebase datatransport's PersistedEvent.
package u1;

public class b_2 {
    public final long a;
    public final n1.i_2 b;
    public final n1.h_2 c;

    public b_2(long a, n1.i_2 b, n1.h_2 c) { this.a = a; this.b = b; this.c = c; }
}
