// Stand-in for androidx.fragment.app.FragmentActivity (holds the code; FragmentActivity is its readable name).
package androidx.fragment.app;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Drives fragments only on resume, pause and destroy, with no start, stop or saved state.
 */
public class B_2 extends Activity {
    int fmState = 1;
    S_2 fragments;

    public final S_2 l() { return getSupportFragmentManager(); }

    public S_2 getSupportFragmentManager() {
        if (fragments == null) fragments = new S_2(this, null);
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fmState = 4;
        getSupportFragmentManager().moveAll(4);
    }

    @Override
    protected void onPause() {
        fmState = 2;
        getSupportFragmentManager().moveAll(2);
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration c) {
        super.onConfigurationChanged(c);
        for (Object f : getSupportFragmentManager().c.v()) ((Fragment) f).onConfigurationChanged(c);
    }

    @Override
    protected void onDestroy() {
        fmState = 0;
        getSupportFragmentManager().moveAll(0);
        super.onDestroy();
    }
}
