/*
 * Public fields hold a title text view, a subtitle text view and a nested RecyclerView list, all
 * assigned by whoever creates the holder.
 */
package adapters;

import C0.o0_2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SeasonsViewHolder extends o0_2 {
    public TextView titleView;
    public RecyclerView seasonsList;
    public TextView subtitleView;

    public SeasonsViewHolder(View view) {
        super(view);
    }
}
