package app.ui;

/** Tap tracker of a touch target; nothing in the app creates one. */
public class DpadController {
    public long lastTapTime;
    public boolean recentTap;

    public void onTap() {
    }
}
