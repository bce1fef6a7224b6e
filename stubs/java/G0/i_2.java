// Stand-in for a Firebase lambda holder (Continuation / Function).
package G0;

public class i_2 implements b3.a_2, u1.f_2 {
    public final Object a, b, c;
    public final int kind;

    public i_2(Object a, Object b, Object c, int kind) { this.a = a; this.b = b; this.c = c; this.kind = kind; }

    @Override
    public Object b(b3.q_2 task) { return Boolean.FALSE; }

    @Override
    public Object apply(Object o) { return null; }
}
