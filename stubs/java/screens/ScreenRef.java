// Stand-in for a library holder of an activity reference.
package screens;

public class ScreenRef {
    public Object activity;
}
