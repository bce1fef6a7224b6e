// Stand-in for a library view holder with a click handler.
package app.ui;

public class ContentViewHolder {
    public void handleClick() {}
}
