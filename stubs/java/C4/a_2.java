// Stand-in for a library singleton.
package C4;

public final class a_2 {
    public static final a_2 e = new a_2();
}
