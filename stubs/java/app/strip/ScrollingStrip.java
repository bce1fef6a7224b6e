// Stand-in for Material's TabLayout scroll target.
package app.strip;

public class ScrollingStrip {
    public void scrollTo(int x, int y) {}
}
