// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker.
package app.services;

public class SettlingTracker {
    public boolean pending;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {}
}
