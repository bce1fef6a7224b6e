// Stand-in for Firebase datatransport's Uploader reschedule section.
package t1;

public class e_2 implements v1.b_2 {
    public e_2(g uploader, n1.i_2 context, int attempt) {
    }

    @Override
    public Object d() { return null; }
}
