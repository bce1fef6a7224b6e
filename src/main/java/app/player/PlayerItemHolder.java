/*
 * RecyclerView holder that only exposes view fields (container, image, progress bar and three text
 * views), which code elsewhere must assign after construction.
 */
package app.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlayerItemHolder extends RecyclerView.ViewHolder {

    public FrameLayout container;
    public ImageView image;
    public ProgressBar progress;
    public TextView title;
    public TextView subtitle;
    public TextView duration;

    public PlayerItemHolder(View itemView) {
        super(itemView);
    }
}
