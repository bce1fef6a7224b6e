// Stand-in for androidx.fragment.app.SpecialEffectsController.Operation (library internal).
package androidx.fragment.app;

public class l0_2 {
    public int a;
    public y_2 c;

    public void c(Object controller) {}
}
