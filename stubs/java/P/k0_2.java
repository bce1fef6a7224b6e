// Stand-in for androidx.core.view.WindowInsetsAnimationCompat (library internal).
package P;

public class k0_2 {
}
