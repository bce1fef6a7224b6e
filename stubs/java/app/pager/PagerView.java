// Stand-in for AndroidX ViewPager.
package app.pager;

public class PagerView {
    public void setScrollState(int state) {}
}
