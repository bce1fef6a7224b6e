// Stand-in for the leanback row header presenter that ListRowPresenter uses (RowHeaderPresenter; code in l0_2).
package app.header;

public class HeaderPresenter extends androidx.leanback.widget.l0_2 {
}
