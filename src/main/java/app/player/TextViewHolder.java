/*
 * RecyclerView holder with a title and a subtitle TextView; both start null and must be set by
 * whoever creates the holder before they are used.
 */
package app.player;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView subtitleView;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
