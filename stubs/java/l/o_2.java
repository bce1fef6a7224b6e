// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (library internal).
package l;

public class o_2 {
    public boolean collapseActionView() { return false; }
}
