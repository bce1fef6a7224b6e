/*
 * Dispatches D-pad and Enter keys for several screens, with the mode deciding how target and view
 * are cast. Mode 0 confirms a four-character PIN. Mode 1 and the default mode cycle through 18
 * avatar images from the assets on two main screens. Mode 2 runs a Player action on Enter, and
 * mode 3 reorders category rows in move mode. Each mode expects its own pair of objects, so a
 * listener built with the wrong pair throws ClassCastException on its first key. Avatar steps and
 * reorders are written into shared StreamItem and adapter state.
 */
package app.player;

import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selveria.Functions;
import com.selveria.MainActivity;
import com.selveria.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class KeyNavigationListener implements View.OnKeyListener {

    /**
     * Chooses the branch of onKey; target and view are untyped and each branch casts them to what
     * it needs.
     */
    public final int mode;
    public final Object target;
    public final Object view;

    public KeyNavigationListener(Object target, int mode, Object view) {
        this.mode = mode;
        this.target = target;
        this.view = view;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;

        switch (mode) {
            case 0: {
                // Acts on key down only. Enter or center is consumed whether or not the field
                // holds exactly four characters, so a short entry does nothing.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    if (((EditText) target).length() == 4) {
                        ((Button) view).performClick();
                    }
                    handled = true;
                }
                return handled;
            }
            case 1: {
                // Avatar keys act on key up, so a held direction steps once instead of once per
                // key repeat.
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return handled;
                }

                CircleImageView avatarImage = (CircleImageView) view;

                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    StreamItem activityRef = ((MainActivity) target).user;
                    // page is the avatar number from 1 to 18 and wraps around: Left from 1 gives
                    // 18, and Right from 18 gives 1.
                    activityRef.page -= 1;
                    if (activityRef.page < 1) {
                        activityRef.page = 18;
                    }

                    // Loads avatar/<page>.png from the app assets. try-with-resources closes the
                    // stream, and a missing or unreadable file leaves the previous image in place.
                    try (InputStream avatarStream = ((MainActivity) target).getAssets().open("avatar/" + ((MainActivity) target).user.page + ".png")) {
                        avatarImage.setImageBitmap(BitmapFactory.decodeStream(avatarStream));
                    } catch (IOException e) {
                    }

                    // ready means a DelayedStartTimer is already running, so the old timer is
                    // cancelled and the delay restarts on every step.
                    if (((MainActivity) target).ready) {
                        ((MainActivity) target).pendingTask.cancel();
                    }
                    ((MainActivity) target).pendingTask = new DelayedStartTimer((MainActivity) target, 1);
                    ((MainActivity) target).pendingTask.start();
                    ((MainActivity) target).ready = true;

                    handled = true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    StreamItem activityRef = ((MainActivity) target).user;
                    activityRef.page += 1;
                    // Same as Left, stepping forward.
                    if (activityRef.page > 18) {
                        activityRef.page = 1;
                    }

                    try (InputStream avatarStream = ((MainActivity) target).getAssets().open("avatar/" + ((MainActivity) target).user.page + ".png")) {
                        avatarImage.setImageBitmap(BitmapFactory.decodeStream(avatarStream));
                    } catch (IOException e) {
                    }

                    if (((MainActivity) target).ready) {
                        ((MainActivity) target).pendingTask.cancel();
                    }

                    ((MainActivity) target).pendingTask = new DelayedStartTimer((MainActivity) target, 1);
                    ((MainActivity) target).pendingTask.start();
                    ((MainActivity) target).ready = true;

                    handled = true;
                }

                return handled;
            }
            case 2: {
                // Runs the Player's pending action, passed in as view, on Enter or center key up.
                // It still returns false, so the key also reaches the default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    ((Player) target).runPendingAction((Runnable) view);
                }
                return false;
            }
            case 3: {
                // Reordering only works on key down while editMode is "move"; otherwise the key
                // passes through.
                if (event.getAction() != KeyEvent.ACTION_DOWN || !Functions.editMode.equals("move")) {
                    return false;
                }

                int adapterPosition = ((ItemViewHolder) view).getAdapterPosition();
                // A row that is being removed or not yet laid out has no adapter position, so it
                // is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return false;
                }

                CategoryListAdapter categoryListAdapter = (CategoryListAdapter) target;
                List items = categoryListAdapter.items;
                C0.O_2 updater = categoryListAdapter.updater;

                // Keys other than Enter or center only matter while a row is picked up. Up and
                // Down move the row, Back drops it, and any other key passes through.
                if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                    if (!categoryListAdapter.selectionActive) {
                        return false;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        int selectedIndex = categoryListAdapter.selectedIndex;
                        // Up swaps the picked row with the one above and keeps selectedIndex on
                        // it. For items A, B, C with B at index 1, Up gives B, A, C and
                        // selectedIndex 0. At index 0 nothing moves, but the key is still
                        // consumed.
                        if (selectedIndex > 0) {
                            Collections.swap(items, selectedIndex, selectedIndex - 1);
                            int movedIndex = categoryListAdapter.selectedIndex;
                            updater.c(movedIndex, movedIndex - 1);
                            categoryListAdapter.selectedIndex--;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // Down mirrors Up and stops at the last index, items.size() - 1.
                        if (categoryListAdapter.selectedIndex < items.size() - 1) {
                            int selectedIndex = categoryListAdapter.selectedIndex;
                            Collections.swap(items, selectedIndex, selectedIndex + 1);
                            int movedIndex = categoryListAdapter.selectedIndex;
                            updater.c(movedIndex, movedIndex + 1);
                            categoryListAdapter.selectedIndex++;
                        }
                    } else {
                        if (keyCode != KeyEvent.KEYCODE_BACK) {
                            return false;
                        }

                        // Back while a row is picked up ends the move and is consumed, so it goes
                        // no further.
                        categoryListAdapter.selectionActive = false;
                        // Store the new order as 1-based positions.
                        int itemsIdx = 0;
                        while (itemsIdx < items.size()) {
                            StreamItem movedItem = (StreamItem) items.get(itemsIdx);
                            itemsIdx++;
                            // Because itemsIdx is incremented before it is assigned, the first
                            // item gets 1. B, A, C become B 1, A 2, C 3.
                            movedItem.number = itemsIdx;
                        }

                        updater.d("FULL_REFRESH", 0, items.size());
                    }
                } else if (!categoryListAdapter.selectionActive) {
                    // The first Enter on a row picks it up at its adapter position.
                    categoryListAdapter.selectionActive = true;
                    categoryListAdapter.selectedIndex = adapterPosition;
                    updater.d(null, adapterPosition, 1);
                } else {
                    // A second Enter drops the row and renumbers exactly as Back does.
                    categoryListAdapter.selectionActive = false;
                    int itemsIdx = 0;
                    while (itemsIdx < items.size()) {
                        StreamItem movedItem = (StreamItem) items.get(itemsIdx);
                        itemsIdx++;
                        movedItem.number = itemsIdx;
                    }

                    updater.d("FULL_REFRESH", 0, items.size());
                }

                // Every path that reaches this point consumes the key.
                return true;
            }
            default: {
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return handled;
                }

                // Cycles the avatar in the same way for the mobile MainActivity. Its state is
                // mainState, and it is told of each step through onAvatarChanged rather than a
                // restart timer.
                com.selveria.mobile.MainActivity mobileActivity = (com.selveria.mobile.MainActivity) target;
                CircleImageView avatarImage = (CircleImageView) view;

                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    StreamItem user = mobileActivity.mainState;
                    user.page -= 1;
                    if (user.page < 1) {
                        user.page = 18;
                    }

                    try (InputStream avatarStream = mobileActivity.getAssets().open("avatar/" + mobileActivity.mainState.page + ".png")) {
                        avatarImage.setImageBitmap(BitmapFactory.decodeStream(avatarStream));
                    } catch (IOException e) {
                    }
                    mobileActivity.onAvatarChanged();

                    handled = true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    StreamItem user = mobileActivity.mainState;
                    user.page += 1;
                    if (user.page > 18) {
                        user.page = 1;
                    }

                    try (InputStream avatarStream = mobileActivity.getAssets().open("avatar/" + mobileActivity.mainState.page + ".png")) {
                        avatarImage.setImageBitmap(BitmapFactory.decodeStream(avatarStream));
                    } catch (IOException e) {
                    }
                    mobileActivity.onAvatarChanged();

                    handled = true;
                }

                return handled;
            }
        }
    }
}
