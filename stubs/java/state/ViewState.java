// Stand-in for a view-state class of a library state flow.
package state;

public class ViewState {
    public int version;
}
