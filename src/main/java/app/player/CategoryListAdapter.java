/*
 * RecyclerView adapter that shows each StreamItem as a numbered button with an icon that depends
 * on the global Functions.editMode. In "hide" mode rows whose index is 1 show the delete icon, and
 * in "lock" mode rows whose views is 1 show the lock icon. While a selection is active the row at
 * selectedIndex is drawn activated. Each bind gives the button a new ActionClickListener2 and
 * KeyNavigationListener built with this adapter and the holder. resetAndRefresh ends the
 * selection, renumbers the rows and notifies the change.
 */
package app.player;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.selveria.Functions;
import com.selveria.R;

import app.ui.ContextHolder;

import java.util.ArrayList;

public final class CategoryListAdapter extends RecyclerView.Adapter {
    /**
     * The list passed in is kept as is, so changes made to it elsewhere appear on the next bind.
     */
    public final ArrayList<StreamItem> items;

    public boolean selectionActive = false;
    /**
     * -1 means no row is selected; the index is used only while selectionActive is true.
     */
    public int selectedIndex = -1;
    public ContextHolder itemListener;

    public CategoryListAdapter(ArrayList<StreamItem> list) {
        this.items = list;
        setHasStableIds(false);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ItemViewHolder holder = (ItemViewHolder) vh;
        StreamItem item = this.items.get(position);

        // number is the displayed row number here, renumbered from 1 by resetAndRefresh.
        String name = item.number + " " + item.title;
        Button button = holder.button;
        button.setText(name);

        // Logika Ikon (Hide vs Lock)
        if (Functions.editMode.equals("hide")) {
            if (item.index == 1) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(android.R.drawable.ic_delete);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
        } else if (Functions.editMode.equals("lock")) {
            if (item.views == 1) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(android.R.drawable.ic_lock_lock);
            } else {
                holder.icon.setVisibility(View.GONE);
            }
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        // Tandai baris terpilih hanya saat mode pilihan aktif
        boolean isSelected = selectionActive && (position == selectedIndex);
        // The activated state is set on every bind, so a recycled button never keeps the highlight
        // of another row.
        button.setActivated(isSelected); 

        button.setOnClickListener(new ActionClickListener2(this, 4, holder));

        button.setOnKeyListener(new KeyNavigationListener(this, 3, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    public final void resetAndRefresh() {
        // The old index is saved before it is cleared so that row can be notified afterwards.
        int previousIndex = this.selectedIndex;
        this.selectionActive = false;
        this.selectedIndex = -1;

        // Reset urutan tmdbId
        for (int i = 0; i < this.items.size(); i++) {
            // Example: rows numbered 3, 1, 2 after a reorder become 1, 2, 3, so the label text
            // follows list order.
            this.items.get(i).number = i + 1;
        }

        int totalItems = this.items.size();
        RecyclerView.AdapterDataObservable updater = this.updater;
        // The whole range is notified first, then the previously selected row on its own when
        // there was one.
        updater.notifyChanged("FULL_REFRESH", 0, totalItems);
        if (previousIndex != -1) {
            updater.notifyChanged("MOVE_STATE", previousIndex, 1);
        }
    }
}
