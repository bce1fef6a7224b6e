/*
 * Handles clicks for two kinds of rows, picked by the mode given to the constructor. In mode 0 a
 * click on a season row makes that season current on the shared Functions.currentItem. It then
 * swaps the episode RecyclerView's adapter for a new ContentAdapter over that season's episodes
 * and, when an episode is remembered, scrolls to it at once and again half a second later. Any
 * other mode passes the clicked item's u field to the listener held by the row's adapter, but only
 * while the holder's s field is null.
 */
package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selveria.Activity_Detail;
import com.selveria.Functions;

import app.home.ActivityRef;
import app.ui.ContextHolder;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * target is the clicked view holder, a TextViewHolder in mode 0 and a leanback row holder
     * otherwise; payload is an ActivityRef in mode 0 and the clicked item otherwise.
     */
    public final Object target;
    public final Object payload;

    public final int mode;

    public ActionClickListener(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ActivityRef ref = (ActivityRef) payload;
                if (ref != null) {
                    TextViewHolder holder = (TextViewHolder) target;
                    int position = holder.getAdapterPosition();
                    // A holder with no adapter position drops the click rather than indexing the
                    // seasons list with -1.
                    if (position != RecyclerView.NO_POSITION) {
                        ((Activity_Detail) ref.activity).getClass();

                        StreamItem data = Functions.currentItem;
                        // The season number is stored on the shared item before the adapter swap,
                        // so later reads of currentItem see the chosen season.
                        data.season = Integer.valueOf(((StreamItem) data.seasons.get(position)).number);
                        RecyclerView recyclerView = (RecyclerView) ref.view;
                        recyclerView.setAdapter(null);
                        try {
                            ArrayList list = ((StreamItem) Functions.currentItem.seasons.get(position)).episodes;
                            ContextHolder wrapper = new ContextHolder(ref, 2);
                            ContentAdapter adapter = new ContentAdapter(0);
                            adapter.items = list;
                            adapter.context = wrapper;
                            recyclerView.setAdapter(adapter);
                            Integer currentSeason = Functions.currentItem.episode;
                            if (currentSeason != null) {
                                // The remembered episode and the clicked season position are
                                // turned into a list index, and a ScrollRunnable repeats the
                                // scroll to that index 500 ms later.
                                int scrollToPos = Functions.findEpisodeIndex(currentSeason, position);
                                recyclerView.i0(scrollToPos);
                                recyclerView.postDelayed(new ScrollRunnable(recyclerView, scrollToPos, 1), 500L);
                            }
                        } catch (Exception e) {
                            return;
                        }
                    }
                }
                break;
            default:
                androidx.leanback.widget.H_2 rowHolder = (androidx.leanback.widget.H_2) target;
                // The item is forwarded only while the holder's s field is null, and a null
                // listener on the adapter also drops the click.
                if (rowHolder.s == null) {
                    androidx.leanback.widget.A_2 rowAdapter = (androidx.leanback.widget.A_2) rowHolder.b.getAdapter();
                    androidx.leanback.widget.G_2 item = (androidx.leanback.widget.G_2) payload;
                    androidx.leanback.app.g listener = rowAdapter.k;
                    if (listener != null) {
                        listener.a(item.u);
                    }
                }
                break;
        }
    }
}
