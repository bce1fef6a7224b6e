/*
 * Collects a context, a theme and an optional content view. create then makes a new AppDialog with
 * that theme and sets the view only if one was given. setView returns the builder so calls can be
 * chained, and each create builds a separate dialog.
 */
package dialog;

import android.content.Context;
import android.view.View;

/** Builds an AppDialog with a themed window and a custom content view. */
public class DialogBuilder {
    public final Context context;
    public final int themeResId;
    public View view;

    public DialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(context, themeResId);
        if (view != null) dialog.setView(view);
        return dialog;
    }
}
