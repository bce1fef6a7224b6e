/*
 * Writes the same fixed system UI visibility value to the host activity's decor view each time the
 * system reports a visibility change. The mode only chooses which activity class the host is cast
 * to, so a host of another class throws ClassCastException.
 */
package app.player;

import android.view.View;

import androidx.fragment.app.B_2;

import com.selveria.SettingsActivity;
import com.selveria.Users;
import com.selveria.Web;
import com.selveria.mobile.MainActivity;
import com.selveria.mobile.MoreActivity;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {

    /**
     * The host must be the activity matching the mode: 0 SettingsActivity, 1 Users, 2 Web, 3
     * MainActivity, any other MoreActivity.
     */
    public final B_2 host;

    public final int mode;

    public ImmersiveModeListener(B_2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        View decorView;
        switch (mode) {
            case 0:
                decorView = ((SettingsActivity) this.host).getWindow().getDecorView();
                // The reported visibility value is ignored; every branch writes the same constant.
                decorView.setSystemUiVisibility(3846);

                break;
            case 1:
                decorView = ((Users) this.host).getWindow().getDecorView();
                decorView.setSystemUiVisibility(3846);
                break;
            case 2:
                decorView = ((Web) this.host).getWindow().getDecorView();
                decorView.setSystemUiVisibility(3846);
                break;
            case 3:
                decorView = ((MainActivity) this.host).getWindow().getDecorView();
                decorView.setSystemUiVisibility(3846);
                break;
            default:
                decorView = ((MoreActivity) this.host).getWindow().getDecorView();
                decorView.setSystemUiVisibility(3846);
                break;
        }

    }
}
