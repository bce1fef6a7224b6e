// Stand-in for androidx.fragment.app.Fragment (holds the code; y_2 is its obfuscated name).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lifecycle runs create, view, resume, pause and destroy only, with null saved state and no
 * attach, start or stop callbacks.
 */
public class Fragment {
    public B_2 host;
    public FragmentManager fm;
    public S_2 childFm;
    public int containerId;
    public int state;
    public boolean K_2, N;
    public View P_3, S;
    public i0_2 Y;
    public Bundle m;

    public void u(Bundle b) {}
    public View v(LayoutInflater i, ViewGroup c, Bundle b) { return null; }
    public void G(View v, Bundle b) {}
    public void C() {}
    public void A() {}
    public void x() {}
    public void w() {}

    public void onCreate(Bundle b) { u(b); }
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) { return v(i, c, b); }
    public void onViewCreated(View v, Bundle b) { G(v, b); }
    public void onResume() { C(); }
    public void onPause() { A(); }
    public void onDestroyView() { x(); }
    public void onDestroy() { w(); }
    public void onConfigurationChanged(Configuration c) {}

    public final B_2 g() { return host; }
    public final B_2 getActivity() { return host; }
    public Context getContext() { return host; }
    public final S_2 h() {
        if (childFm == null) childFm = new S_2(host, this);
        return childFm;
    }
    public final Resources l() { return host.getResources(); }
    public final Resources getResources() { return host.getResources(); }
    public final View getView() { return P_3; }
    /**
     * Added here means created, state above 0, not merely committed as in the library.
     */
    public final boolean o() { return host != null && state > 0; }
    public final boolean isAdded() { return o(); }
    public final boolean O() { return state >= 4; }
    public final Context c() { return host; }

    void moveTo(int target) {
        if (state == 0 && target > 0) {
            state = 1;
            onCreate(null);
            ViewGroup c = containerId == 0 ? null : fm.findContainer(containerId);
            View v = onCreateView(LayoutInflater.from(host), c, null);
            P_3 = v;
            if (v != null) {
                if (c != null) c.addView(v);
                onViewCreated(v, null);
            }
            state = 2;
        }
        if (state < 4 && target >= 4) { state = 4; onResume(); if (childFm != null) childFm.moveAll(4); }
        if (state == 4 && target < 4 && target > 0) { if (childFm != null) childFm.moveAll(2); state = 2; onPause(); }
        if (state > 0 && target == 0) {
            if (state == 4) { if (childFm != null) childFm.moveAll(2); onPause(); }
            if (childFm != null) childFm.moveAll(0);
            if (P_3 != null) {
                onDestroyView();
                if (P_3.getParent() instanceof ViewGroup) ((ViewGroup) P_3.getParent()).removeView(P_3);
                P_3 = null;
            }
            onDestroy();
            state = 0;
        }
    }
}
