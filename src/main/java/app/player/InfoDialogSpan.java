/*
 * Opens a full-screen dialog showing the host activity's plot text when the span is clicked. mode
 * picks the host type and layout. With 0, host is cast to Activity_Detail and dialog_plot_tv is
 * used; with any other value, host is cast to DetailsActivity and dialog_plot, with a close icon,
 * is used. A host whose type does not match the mode fails the cast with a ClassCastException.
 */
package app.player;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selveria.Activity_Detail;
import com.selveria.mobile.DetailsActivity;
import com.selveria.R;

import app.ui.ClickDispatcher;

public final class InfoDialogSpan extends ClickableSpan
{
    /**
     * Must agree with the type of host given to the constructor, since onClick casts host on this
     * value alone.
     */
    public final int mode;
    public final androidx.fragment.app.B_2 host;

    public InfoDialogSpan(androidx.fragment.app.B_2 host, int mode)
    {
        super();
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View ignored)
    {
        switch (this.mode)
        {
            default:
                {
                    DetailsActivity activity = (DetailsActivity)this.host;

                    // Nothing is shown once the host reports isDead().
                    if (activity.isDead() ||
                            activity.isDead())
                    {
                        return;
                    }

                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_plot);
                    // A transparent window background means only what the layout itself draws is
                    // visible around the content.
                    dialog.getWindow().
                            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    ImageView close = dialog.findViewById(R.id.icon_back);
                    TextView plot = dialog.findViewById(R.id.text_plot);

                    plot.setText(activity.plot);
                    // The close icon gets a ClickDispatcher built around the dialog with code 4.
                    // The mode 0 layout below binds no close view.
                    close.setOnClickListener(new ClickDispatcher(dialog, 4));

                    // Sticky immersive mode hides the navigation bar again after the user swipes
                    // it in. Mode 0 below leaves that flag out.
                    int systemUiImmersive =
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

                    dialog.getWindow().getDecorView().
                            setSystemUiVisibility(systemUiImmersive);
                    dialog.show();

                    // Width and height are set after show(), making the window fill the screen in
                    // both directions.
                    WindowManager.LayoutParams params =
                            dialog.getWindow().getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.getWindow().setAttributes(params);
                }
                break;

            case 0:
                {
                    Activity_Detail activity = (Activity_Detail)this.host;

                    if (activity.isClosing() ||
                        activity.isClosing())
                    {
                        return;
                    }

                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_plot_tv);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView plot = dialog.findViewById(R.id.text_plot);
                    plot.setText(activity.plot);

                    int systemUiImmersive =
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

                    dialog.getWindow().getDecorView().setSystemUiVisibility(systemUiImmersive);
                    dialog.show();

                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.getWindow().setAttributes(params);
                }
        }
    }
}
