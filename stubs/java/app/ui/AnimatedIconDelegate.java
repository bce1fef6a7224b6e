// Stand-in for Material's ClearTextEndIconDelegate (animated icon).
package app.ui;

public class AnimatedIconDelegate extends IconDelegate {
    public void animateIcon(boolean show) {}
}
