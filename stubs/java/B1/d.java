// Stand-in for androidx.leanback.widget.FocusHighlightHelper.BrowseItemFocusHighlight.
package B1;

/**
 * Only stores the zoom index, unlike leanback, which also scales focused items.
 */
public final class d {
    public int b;

    public d(int zoomIndex) { b = zoomIndex; }
}
