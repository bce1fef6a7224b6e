/*
 * All the work happens in afterTextChanged; the other two callbacks do nothing. It reads and
 * writes LiveActivity state. suppressText lets the activity change the text without filtering,
 * visibleChannels is the source list, and filteredItems and channelAdapter receive the matches.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.player.StreamItem;

import com.selveria.LiveActivity;

import java.util.ArrayList;
import java.util.Locale;

/** Live TV search box: narrows the channel list of the current category to names holding the text. */
public final class SearchTextWatcher implements TextWatcher {
    public final LiveActivity activity;
    public final int kind;

    public SearchTextWatcher(LiveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        LiveActivity a = this.activity;
        // While suppressText is true, or before an adapter exists, edits are ignored.
        if (a.suppressText || a.channelAdapter == null) return;
        // The query is trimmed and lower-cased with Locale.ROOT, so matching ignores case the same
        // way on any device. For example, "  News " matches "World NEWS".
        String query = s.toString().trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            // An empty box restores the full list through refreshVisibleList instead of filtering.
            a.refreshVisibleList();
            return;
        }
        ArrayList<StreamItem> found = new ArrayList<>();
        for (StreamItem item : a.visibleChannels) {
            // Items with a null title never match.
            if (item.title != null && item.title.toLowerCase(Locale.ROOT).contains(query)) found.add(item);
        }
        // filteredItems is replaced rather than edited, then the adapter is emptied and refilled
        // with the same matches.
        a.filteredItems = found;
        a.channelAdapter.clear();
        a.channelAdapter.addAll(found);
        a.channelAdapter.notifyDataSetChanged();
    }
}
