package app.player;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final Button button;
    public final ImageView icon;

    public ItemViewHolder(View view) {
        super(view);
        this.button = (Button) view.findViewById(2131427497);
        this.icon = (ImageView) view.findViewById(2131427868);
    }
}
