package app.home;

import android.app.Activity;

import com.selveria.LiveActivity;

import java.io.IOException;

/**
 * Holds an activity and one view or value of it. As an HTTP callback, kind 21 hands the live_all
 * reply of LiveActivity to DispatchTask 12 (a failure retries the request), and kind 27 (5) hands the
 * TMDB credits reply of the phone (TV) MoreActivity to the async DispatchTask 10 (5).
 */
public final class ActivityRef implements B5.j_2 {
    public final Object activity;
    public final Object view;
    public final int kind;

    public ActivityRef(Object activity, Object view, int kind, boolean unused) {
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void j(B5.E_2 response) {
        String body = null;
        try (B5.E_2 r = response) {
            if (r.d() && r.p != null) body = r.p.i();
        } catch (Exception e) {
            body = null;
        }
        if (kind == 21) {
            if (body == null) {
                n(null, null);
                return;
            }
            ((Activity) activity).runOnUiThread(new DispatchTask(this, 12, body));
        } else if (kind == 27 && body != null) {
            new app.async.DispatchTask(response, 10, this).run();
        } else if (kind == 5 && body != null) {
            new app.async.DispatchTask(response, 5, this).run();
        }
    }

    @Override
    public final void n(F5.i_2 call, IOException e) {
        if (kind == 21 && !((LiveActivity) activity).isFinishingOrDestroyed()) {
            LiveActivity.retryLoadChannels((LiveActivity) activity, (String) view);
        }
    }
}
