// Stand-in for a view-state subclass of a library state flow.
package state;

public class ViewStateLoading extends ViewState {
}
