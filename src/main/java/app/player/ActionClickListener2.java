/*
 * Handles ten kinds of click with one listener class, choosing the behaviour by the integer action
 * fixed at construction. The source and payload fields are untyped, and each branch casts them to
 * the types it expects, so a caller must pair an action code with matching objects or onClick
 * throws ClassCastException. Most branches write static fields on Functions (the current item,
 * subtitle style, profile, section) and then either restyle a view, schedule delayed work, or
 * start another activity. One branch edits a category adapter's list in place for the move, hide
 * and lock edit modes.
 */
package app.player;

import app.dispatch.Dispatcher;
import app.home.ActivityRef;
import app.ui.ContextHolder;
import adapters.MovieViewHolder;
import adapters.SeasonsViewHolder;
import parser.PlaylistParser;
import app.listeners.ScheduledAction;
import androidx.recyclerview.widget.RecyclerView;

public final class ActionClickListener2 implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 9 each have their own case, and any other value,
     * negative ones included, falls through to the default profile-switch branch.
     */
    public final int action;
    public final java.lang.Object payload;
    public final java.lang.Object source;

    /**
     * Stores a StreamItem as the payload; note the argument order differs from the other
     * constructor, which takes the action before the payload.
     */
    public ActionClickListener2(StreamItem streamItem, java.lang.Object source, int action) {
        this.action = action;
        this.payload = streamItem;
        this.source = source;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View v) {
        switch (this.action) {
            case 0: {
                ContentAdapter adapter = (ContentAdapter) this.source;
                ContextHolder holder = (ContextHolder) adapter.context;
                ActivityRef fragment = (ActivityRef) holder.ref;
                // getClass() here only forces a NullPointerException when the reference is null,
                // before any static state is changed.
                fragment.getClass();
                // The episode, the seriesId (stored as streamId) and the key of the clicked item
                // are written to the static current item before the timer is created and started.
                com.selveria.Functions.currentItem.episode = ((StreamItem) this.payload).episode;
                com.selveria.Functions.currentItem.streamId = ((StreamItem) this.payload).seriesId;
                com.selveria.Functions.currentItem.key = ((StreamItem) this.payload).key;
                com.selveria.Activity_Detail activity = (com.selveria.Activity_Detail) fragment.activity;
                // isPaused marks that a timer was started earlier; cancelling that one first means
                // only the newly created timer stays referenced and running.
                if (activity.isPaused && activity.hideTimer != null) {
                    activity.hideTimer.cancel();
                }
                DelayedStartTimer timer = new DelayedStartTimer(activity);
                activity.hideTimer = timer;
                timer.start();
                activity.isPaused = true;
                return;
            }
            case 1: {
                com.selveria.Player player = (com.selveria.Player) this.source;
                android.widget.Button button = (android.widget.Button) this.payload;
                // The flag is flipped before updateSubtitleToggle so the button shows the new
                // state, even if the reparse below fails.
                player.subtitlesEnabled = !player.subtitlesEnabled;
                player.updateSubtitleToggle(button);
                try {
                    // Reparses only when a subtitle list is already loaded and the pending track
                    // has text; values() of the TreeMap come back in key order. Any exception from
                    // parsing is caught, leaving the toggle change in place.
                    if (player.cachedItems != null && player.pendingItem != null && player.pendingItem.subtitleText != null) {
                        player.controlsLocked = true;
                        player.cachedItems = ((java.util.TreeMap) PlaylistParser.parse(player.pendingItem.subtitleText).result).values();
                        if (player.subtitlesEnabled) {
                            player.controlsLocked = true;
                            // controlsLocked is set even when subtitles were just turned off;
                            // PlayerUpdateTask code 11 is posted only when turning them on, one
                            // second later.
                            player.delayHandler.postDelayed(new PlayerUpdateTask(player, 11), 1000L);
                        }
                    }
                } catch (java.lang.Exception e) {
                }
                return;
            }
            case 2: {
                com.selveria.Player player = (com.selveria.Player) this.source;
                player.getClass();
                // Steps to the next colour and wraps: with three colours and the current one at
                // index 2, index becomes 3, which is not below 3, so index 0 is chosen. A colour
                // missing from the list gives indexOf -1, so index 0 as well.
                int index = com.selveria.Functions.subtitleColors.indexOf(com.selveria.Functions.subtitleColor) + 1;
                java.util.ArrayList<java.lang.String> colorOptions = com.selveria.Functions.subtitleColors;
                com.selveria.Functions.subtitleColor = colorOptions.get(index < colorOptions.size() ? index : 0);
                // apply() writes the preference in the background; the in-memory static value is
                // already updated for this session.
                com.selveria.Functions.preferences.edit().putString("subtitleColor", com.selveria.Functions.subtitleColor).apply();
                ((android.view.View) this.payload).setBackgroundColor(android.graphics.Color.parseColor(com.selveria.Functions.subtitleColor));
                // parseColor throws IllegalArgumentException if a list entry is not a colour
                // string it accepts.
                player.subtitleView.setTextColor(android.graphics.Color.parseColor(com.selveria.Functions.subtitleColor));
                return;
            }
            case 3: {
                com.selveria.Player player = (com.selveria.Player) this.source;
                player.getClass();
                // Same wrap-around cycling as the colour branch, over the font list.
                int index = com.selveria.Functions.subtitleFonts.indexOf(com.selveria.Functions.subtitleFont) + 1;
                java.util.ArrayList<java.lang.String> fontOptions = com.selveria.Functions.subtitleFonts;
                com.selveria.Functions.subtitleFont = fontOptions.get(index < fontOptions.size() ? index : 0);
                com.selveria.Functions.preferences.edit().putString("subtitleFont", com.selveria.Functions.subtitleFont).apply();
                // The font is loaded from the asset path fonts/<name>.ttf, so every entry in
                // subtitleFonts must match an asset file name or createFromAsset fails.
                android.graphics.Typeface createFromAsset = android.graphics.Typeface.createFromAsset(player.getAssets(), "fonts/" + com.selveria.Functions.subtitleFont + ".ttf");
                player.subtitleView.setTypeface(createFromAsset);
                ((android.widget.TextView) this.payload).setText(com.selveria.Functions.subtitleFont);
                return;
            }
            case 4: {
                CategoryListAdapter adapter = (CategoryListAdapter) this.source;
                adapter.getClass();
                // getAdapterPosition returns NO_POSITION while the holder is not bound to a
                // position, and the click is then ignored.
                int position = ((app.player.ItemViewHolder) this.payload).getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Move mode is a two-tap gesture: the first tap records the selected row, the
                    // second tap picks where it goes.
                    if (com.selveria.Functions.editMode.equals("move")) {
                        if (!adapter.selectionActive) {
                            adapter.selectionActive = true;
                            adapter.selectedIndex = position;
                            adapter.updater.notifyState("MOVE_STATE", position, 1);
                            return;
                        }
                        // A selectedIndex of -1 means nothing is selected, so the second tap is
                        // ignored.
                        int sourcePosition = adapter.selectedIndex;
                        if (sourcePosition == -1) {
                            return;
                        }
                        // Tapping the selected row again only clears the selection.
                        if (position == sourcePosition) {
                            adapter.resetAndRefresh();
                        } else {
                            // Removing first shifts later rows up by one, hence the decrement.
                            // Moving from 2 to 5 in [a,b,c,d,e,f] removes c, inserts at 4 and
                            // gives [a,b,d,e,c,f]; moving from 5 to 2 gives [a,b,f,c,d,e], so in
                            // both cases the item lands just before the row that was tapped.
                            StreamItem movedItem = adapter.items.remove(sourcePosition);
                            if (position > sourcePosition) {
                                position--;
                            }
                            adapter.items.add(position, movedItem);
                            // The adapter is told the final index, and selectedIndex follows the
                            // item before the selection is reset.
                            adapter.updater.notifyMove(sourcePosition, position);
                            adapter.selectedIndex = position;
                            adapter.resetAndRefresh();
                        }
                    } else {
                        // Outside move mode the adapter needs an itemListener; without one the
                        // click does nothing.
                        ContextHolder contextHolder = adapter.itemListener;
                        if (contextHolder != null) {
                            StreamItem selected = adapter.items.get(position);
                            Dispatcher dispatcher = (Dispatcher) contextHolder.ref;
                            dispatcher.getClass();
                            // In vod mode the click has no effect here.
                            if (!com.selveria.Functions.editMode.equals("vod")) {
                                boolean hide = com.selveria.Functions.editMode.equals("hide");
                                com.selveria.SettingsActivity settingsActivity = (com.selveria.SettingsActivity) dispatcher.target;
                                if (hide) {
                                    // Toggles index between 0 and 1; any value other than 1
                                    // becomes 1.
                                    if (selected.index == 1) {
                                        selected.index = 0;
                                    } else {
                                        selected.index = 1;
                                    }
                                    settingsActivity.categoryAdapter.notifyDataSetChanged();
                                    // Removing the pending task before posting it again restarts
                                    // the two-second delay, so quick repeated taps run the task
                                    // once, two seconds after the last tap.
                                    settingsActivity.systemUiHandler.removeCallbacks(settingsActivity.systemUiTask);
                                    settingsActivity.systemUiHandler.postDelayed(settingsActivity.systemUiTask, 2000L);
                                    return;
                                }
                                if (com.selveria.Functions.editMode.equals("lock")) {
                                    // Toggles views the same way; views is an Integer, so a null
                                    // value throws on intValue().
                                    if (selected.views.intValue() == 1) {
                                        selected.views = 0;
                                    } else {
                                        selected.views = 1;
                                    }
                                    // Same two-second debounce as hide mode, on the exit task
                                    // instead.
                                    settingsActivity.categoryAdapter.notifyDataSetChanged();
                                    settingsActivity.exitHandler.removeCallbacks(settingsActivity.exitTask);
                                    settingsActivity.exitHandler.postDelayed(settingsActivity.exitTask, 2000L);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            case 5: {
                de.hdodenhof.circleimageview.CircleImageView imageView = (de.hdodenhof.circleimageview.CircleImageView) this.payload;
                com.selveria.mobile.MainActivity activity = (com.selveria.mobile.MainActivity) this.source;
                // The avatar number cycles from 1 to 18: after 18 it becomes 19, which is reset to
                // 1.
                activity.mainState.page = activity.mainState.page + 1;
                if (activity.mainState.page > 18) {
                    activity.mainState.page = 1;
                }
                // try-with-resources closes the stream. A missing asset raises IOException, which
                // is caught so the image stays unchanged while restartTimer still runs.
                try (java.io.InputStream avatarStream = activity.getAssets().open("avatar/" + activity.mainState.page + ".png")) {
                    imageView.setImageBitmap(android.graphics.BitmapFactory.decodeStream(avatarStream));
                } catch (java.io.IOException e2) {
                }
                activity.restartTimer();
                return;
            }
            case 6: {
                com.selveria.Functions.currentSection = "cast";
                // A clone of the item is stored, not the adapter's own instance.
                com.selveria.Functions.castItem = ((StreamItem) this.payload).clone();
                MovieViewHolder viewHolder = (MovieViewHolder) this.source;
                android.content.Intent moreIntent = new android.content.Intent(viewHolder.itemView.getContext(), com.selveria.mobile.MoreActivity.class);
                viewHolder.itemView.getContext().startActivity(moreIntent);
                return;
            }
            case 7: {
                ContentAdapter adapter = (ContentAdapter) this.source;
                ContextHolder holder = (ContextHolder) adapter.context;
                holder.getClass();
                com.selveria.mobile.DetailsActivity activity = (com.selveria.mobile.DetailsActivity) holder.ref;
                // Nothing happens once the activity reports it is dead, so no player is started
                // from a finished screen.
                if (!activity.isDead()) {
                    // The season comes from the seasons list at initialIndex; an index outside
                    // that list throws.
                    com.selveria.Functions.currentItem.season = java.lang.Integer.valueOf(((StreamItem) com.selveria.Functions.currentItem.seasons.get(activity.initialIndex.intValue())).number);
                    com.selveria.Functions.currentItem.episode = ((StreamItem) this.payload).episode;
                    com.selveria.Functions.currentItem.streamId = ((StreamItem) this.payload).seriesId;
                    com.selveria.Functions.currentItem.key = ((StreamItem) this.payload).key;
                    activity.startActivity(new android.content.Intent(activity, com.selveria.Player.class));
                    // ScheduledAction code 3 is posted two seconds after the player activity is
                    // launched.
                    activity.mainHandler.postDelayed(new ScheduledAction(activity, 3), 2000L);
                    return;
                }
                return;
            }
            case 8: {
                com.selveria.Functions.loading = false;
                com.selveria.Functions.selectedPosition = ((StreamItem) this.payload).rank;
                // The item's genre is stored as the current section and its rank as the selected
                // position before MoreActivity opens.
                com.selveria.Functions.currentSection = ((StreamItem) this.payload).genre;
                SeasonsViewHolder seasonsViewHolder = (SeasonsViewHolder) this.source;
                android.content.Intent seasonIntent = new android.content.Intent(seasonsViewHolder.seasonsList.getContext(), com.selveria.mobile.MoreActivity.class);
                seasonsViewHolder.seasonsList.getContext().startActivity(seasonIntent);
                return;
            }
            case 9: {
                androidx.leanback.widget.f0_2 castViewHolder = (androidx.leanback.widget.f0_2) this.source;
                android.content.Intent castIntent = new android.content.Intent(castViewHolder.a.getContext(), com.selveria.MoreActivity.class);
                // The cast page is passed as an extra, and the item's index is sent as the
                // category.
                castIntent.putExtra("page", "cast");
                castIntent.putExtra("category", ((StreamItem) this.payload).index);
                castViewHolder.a.getContext().startActivity(castIntent);
                return;
            }
            default: {
                android.view.View sourceView = (android.view.View) this.source;
                StreamItem profileItem = (StreamItem) this.payload;
                // The profile's tmdbId, seriesId and name become the active category, user id and
                // profile name.
                com.selveria.Functions.category = profileItem.tmdbId;
                com.selveria.Functions.userId = profileItem.seriesId;
                com.selveria.Functions.profileName = profileItem.name;
                com.selveria.Functions.preferencesEditor.putInt("user_id", com.selveria.Functions.userId);
                // commit() writes synchronously, so user_id is stored before the main activity
                // starts.
                com.selveria.Functions.preferencesEditor.commit();
                android.content.Intent mainIntent = new android.content.Intent(sourceView.getContext(), com.selveria.MainActivity.class);
                // isTv chooses between the two main activities; a null isTv throws when unboxed.
                if (!com.selveria.Functions.isTv.booleanValue()) {
                    mainIntent = new android.content.Intent(sourceView.getContext(), com.selveria.mobile.MainActivity.class);
                }
                // The activity is started from this view's context and then every activity in its
                // task affinity is finished, so going back cannot return to the profile screen.
                sourceView.getContext().startActivity(mainIntent);
                ((android.app.Activity) sourceView.getContext()).finishAffinity();
                return;
            }
        }
    }

    /**
     * General constructor taking any payload; onClick casts it according to the action.
     */
    public ActionClickListener2(java.lang.Object source, int action, java.lang.Object payload) {
        this.action = action;
        this.source = source;
        this.payload = payload;
    }
}
