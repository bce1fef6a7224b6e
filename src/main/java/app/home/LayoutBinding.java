package app.home;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.selveria.Functions;
import com.selveria.R;

import java.io.IOException;

/**
 * A view binding (root, grid, toolbar), also the toolbar binding of the "More" screen (back
 * button, grid button, title). As an HTTP callback it keeps the reply in Functions.responseText
 * and runs the HomeLoadTask that fills the screen: kind 7 -> 2 (phone More grid), 14 -> 3 (home),
 * 15 -> 4 (live), 16 -> 5 (movies), 17 -> 7 (series).
 */
public final class LayoutBinding implements B5.j_2 {
    public final Object root;
    public final Object grid;
    public final Object toolbar;
    public final int kind;

    public LayoutBinding(Object root, Object grid, Object toolbar, int kind) {
        this.root = root;
        this.grid = grid;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    public static LayoutBinding bind(View view) {
        return new LayoutBinding(view.findViewById(R.id.backButton), view.findViewById(R.id.gridButton),
                view.findViewById(R.id.titleText), 0);
    }

    @Override
    public final void j(B5.E_2 response) {
        String body;
        try (B5.E_2 r = response) {
            if (!r.d() || r.p == null) return;
            body = r.p.i();
        } catch (Exception e) {
            return;
        }
        int task;
        switch (kind) {
            case 7: task = 2; break;
            case 14: task = 3; break;
            case 15: task = 4; break;
            case 16: task = 5; break;
            case 17: task = 7; break;
            default: return;
        }
        final String text = body;
        final HomeLoadTask load = new HomeLoadTask(this, grid, toolbar, task);
        new Handler(Looper.getMainLooper()).post(() -> {
            Functions.responseText = text;
            load.run();
        });
    }

    @Override
    public final void n(F5.i_2 call, IOException e) {
    }
}
