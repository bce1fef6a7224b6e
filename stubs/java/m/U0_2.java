// Stand-in for androidx.appcompat.widget.Toolbar.ExpandedActionViewMenuPresenter (library internal).
package m;

public class U0_2 {
    public l.o_2 k;
}
