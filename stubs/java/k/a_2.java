// Stand-in for androidx.appcompat.view.ActionMode callback wrapper (library internal).
package k;

public class a_2 {
    public void a() {}
}
