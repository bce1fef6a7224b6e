/*
 * RecyclerView holder that looks up a row's category button and icon once, when it is built, so an
 * adapter can bind them without calling findViewById again.
 */
package app.player;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import com.selveria.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final Button button;
    public final ImageView icon;

    public ItemViewHolder(View view) {
        super(view);
        this.button = view.findViewById(R.id.btn_category);
        this.icon = view.findViewById(R.id.item_icon);
    }
}
