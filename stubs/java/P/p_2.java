// Stand-in for androidx.core.view.OnApplyWindowInsetsListener.
package P;

import android.view.View;

public interface p_2 {
    y0_2 e(View view, y0_2 insets);
}
