// Stand-in for a view-state subclass of a library state flow.
package state;

public class ViewStateIdle extends ViewState {
    public static final ViewStateIdle INSTANCE = new ViewStateIdle();
}
