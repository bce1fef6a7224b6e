/*
 * Routes clicks from several screens through one listener. The action value, fixed at
 * construction, picks a branch, and target, payload and extra are cast to whatever that branch
 * expects, so a wrong pairing fails with ClassCastException at click time. Branch 0 debounces a
 * player callback, and branch 1 turns a name label into a focused EditText. The other branches act
 * on a tapped StreamItem: they open a live, detail or more-listing screen, or, in branch 4, post a
 * delayed DispatchTask. Those screens get their input from static Functions fields set just before
 * startActivity, or from intent extras. A More tile whose views equals 1 opens
 * Functions.showPinDialog instead while Functions.pinUnlocked is false.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.async.DispatchTask;
import adapters.PosterGridAdapter;
import adapters.PosterListAdapter;
import adapters.PosterViewHolder;
import adapters.ViewTag;
import app.presenter.ContentCardPresenter;
import app.presenter.PosterCardPresenter;

import com.selveria.Activity_Detail;
import com.selveria.Functions;
import com.selveria.LiveActivity;
import com.selveria.Player;
import com.selveria.mobile.DetailsActivity;
import com.selveria.mobile.MainActivity;
import com.selveria.mobile.MoreActivity;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Branch selector: 0 to 4 pick their own case, and any other value takes the default
     * PosterCardPresenter branch.
     */
    public final int action;
    /**
     * Their types depend on action; in branch 3, for example, they are the PosterListAdapter, the
     * tapped StreamItem and its PosterViewHolder.
     */
    public final Object target, payload, extra;

    public ActionClickListener3(Object target, Object payload, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Player player = (Player)target;
                // Its only effect is a NullPointerException when target is null, thrown before
                // anything else runs.
                player.getClass();
                SubtitleStepper stepper = (SubtitleStepper)payload;
                // Debounce: the Runnable in extra runs once, 1000 ms after the last click whose
                // step() returned true. Clicks at 0 ms and 400 ms leave a single run at 1400 ms. A
                // click whose step() returns false leaves any earlier pending run in place.
                if (stepper.step()) {
                    // The Handler is created lazily on the main looper and kept on the Player, so
                    // every listener built for that Player shares it and its pending Runnable.
                    if (player.delayHandler == null)
                        player.delayHandler = new Handler(Looper.getMainLooper());
                    // Removing the old Runnable before the reference is replaced is what cancels
                    // the earlier run; in the reverse order the handle to it would be lost.
                    if (player.pendingRunnable != null)
                        player.delayHandler.removeCallbacks(player.pendingRunnable);
                    player.pendingRunnable = (Runnable)extra;
                    player.delayHandler.postDelayed(player.pendingRunnable, 1000);
                }
                break;
            case 1:
                // Swaps the label in extra for the EditText in payload, prefilled with
                // mainState.name. The field takes focus before the soft keyboard is requested for
                // it.
                MainActivity mainActivity = (MainActivity)target;
                ((EditText)payload).setText(mainActivity.mainState.name);
                ((TextView)extra).setVisibility(View.GONE);
                ((EditText)payload).setVisibility(View.VISIBLE);
                ((EditText)payload).requestFocus();
                // Records the name as it stood when editing began.
                mainActivity.pendingSequence = mainActivity.mainState.name;
                ((InputMethodManager)mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(((EditText)payload), InputMethodManager.SHOW_IMPLICIT);
                break;
            case 2:
                PosterGridAdapter posterGridAdapter = (PosterGridAdapter)target;
                StreamItem gridItem = (StreamItem)payload;
                // Favourite items open LiveActivity with seriesId and year as extras. Other items
                // go to DetailsActivity, whose intent carries no extras, so Functions.currentItem
                // is set before it starts.
                if (gridItem.favourite) {
                    Intent liveIntent = new Intent(posterGridAdapter.context,
                            LiveActivity.class);
                    liveIntent.putExtra("index", gridItem.seriesId);
                    liveIntent.putExtra("category",
                            gridItem.year);
                    ((ViewTag)extra).posterView.getContext().startActivity(liveIntent);
                } else {
                    Functions.currentItem = gridItem.clone();
                    // Unboxing throws NullPointerException when movie is null, and by then
                    // currentItem has already been replaced.
                    gridItem.movie.booleanValue();
                    Intent intent = new Intent(posterGridAdapter.context,
                            DetailsActivity.class);
                    ((ViewTag)extra).posterView.getContext().startActivity(intent);
                }
                break;
            case 3:
                PosterListAdapter posterListAdapter = (PosterListAdapter)target;
                StreamItem streamItem = (StreamItem) payload;
                PosterViewHolder posterViewHolder = (PosterViewHolder)extra;
                // Titles here are matched case-sensitively by substring, so a title like More
                // channels counts as a More tile. The non-live branch below needs the whole title
                // to equal More, in any case.
                if(streamItem.favourite) //Live TV
                {
                    if(streamItem.title.contains("More")) {

                        // Locked More tile: views equal to 1 with pinUnlocked false opens the PIN
                        // dialog instead of the listing. Once pinUnlocked is true, the listing
                        // opens directly.
                        if (streamItem.views==1 && !Functions.pinUnlocked) {
                            ///Redirects the PIN page instead
                            Context context = posterViewHolder.itemView.getContext();
                            // PinConfirmListener reads the keys act, page and category. It
                            // compares act to show_more and casts category to Integer, so rank
                            // must box to an Integer.
                            Map.Entry[] entries = {new AbstractMap.SimpleEntry<>("act", "show_more"),
                                    new AbstractMap.SimpleEntry<>("page", "live"),
                                    new AbstractMap.SimpleEntry<>("category", streamItem.rank)};
                            // Copying into a HashMap rejects a null key or value with
                            // NullPointerException and a repeated key with
                            // IllegalArgumentException. A null rank therefore ends the click
                            // before the dialog opens.
                            HashMap map = new HashMap<>(3);
                            for (int index = 0; index < 3; index++) {
                                Map.Entry entry = entries[index];
                                Object key = entry.getKey();
                                Objects.requireNonNull(key);
                                Object value = entry.getValue();
                                Objects.requireNonNull(value);
                                if (map.put(key, value) != null) {
                                    throw new IllegalArgumentException("duplicate key: " + key);
                                }
                            }
                            Functions.showPinDialog(context, Collections.unmodifiableMap(map));
                        }
                        else {
                            // The mobile MoreActivity reads its input from these static fields.
                            // Here the category index comes from the adapter's spanCount rather
                            // than from the item's rank.
                            Functions.selectedPosition = posterListAdapter.spanCount;
                            Functions.currentMode = "live";
                            Intent moreIntent =  new Intent(posterViewHolder.itemView.getContext(), com.selveria.mobile.MoreActivity.class);
                            posterViewHolder.itemView.getContext().startActivity(moreIntent);
                        }
                    }
                    else {
                        // Opening a live channel clears the PIN unlock, so the next locked More
                        // tile asks for the PIN again.
                        Functions.pinUnlocked = false;
                        Intent intent = new Intent(posterViewHolder.itemView.getContext(), LiveActivity.class);
                        intent.putExtra("index", streamItem.seriesId);
                        intent.putExtra("category", posterListAdapter.spanCount);
                        posterViewHolder.itemView.getContext().startActivity(intent);
                    }
                }
                else {
                    if(streamItem.title.equalsIgnoreCase("More")) {
                        if (streamItem.views==1 && !Functions.pinUnlocked) {
                            ///Redirects the PIN page instead
                            Functions.currentMode = streamItem.movie ? "movie" : "series";
                            Context context = posterViewHolder.itemView.getContext();
                            Map.Entry[] entries = {new AbstractMap.SimpleEntry<>("act", "show_more"),
                                    new AbstractMap.SimpleEntry<>("page", "movie"),
                                    new AbstractMap.SimpleEntry<>("category", streamItem.rank)};
                            HashMap map = new HashMap<>(3);
                            for (int index = 0; index < 3; index++) {
                                Map.Entry entry = entries[index];
                                Object key = entry.getKey();
                                Objects.requireNonNull(key);
                                Object value = entry.getValue();
                                Objects.requireNonNull(value);
                                if (map.put(key, value) != null) {
                                    throw new IllegalArgumentException("duplicate key: " + key);
                                }
                            }
                            Functions.showPinDialog(context, Collections.unmodifiableMap(map));
                        } else {
                            // Unlike the live branch, selectedPosition here is the item's rank.
                            Functions.selectedPosition = streamItem.rank;
                            Functions.currentMode = streamItem.movie ? "movie" : "series";
                            Intent moreIntent =  new Intent(posterViewHolder.itemView.getContext(), com.selveria.mobile.MoreActivity.class);
                            posterViewHolder.itemView.getContext().startActivity(moreIntent);
                        }
                    }
                    else{
                        // Same unlock reset as the live path. DetailsActivity gets the item only
                        // through Functions.currentItem, because its intent has no extras.
                        Functions.pinUnlocked = false;
                        Functions.currentItem = streamItem.clone();
                        streamItem.movie.booleanValue();
                        Intent intent = new Intent(posterViewHolder.itemView.getContext(), DetailsActivity.class);
                        posterViewHolder.itemView.getContext().startActivity(intent);
                    }
                }
                break;
            case 4:
                ContentCardPresenter contentCardPresenter = (ContentCardPresenter)target;
                StreamItem streamItem1 = (StreamItem)payload;

                // TV rows pass page and category to com.selveria.MoreActivity as extras instead
                // of through the Functions fields.
                if (streamItem1.title.contains("More"))
                {
                    // views is unboxed here, so a null views throws NullPointerException before
                    // anything is shown.
                    int views = streamItem1.views;
                    androidx.leanback.widget.f0_2 cardViewHolder = (androidx.leanback.widget.f0_2)extra;
                    if (views==1 && !Functions.pinUnlocked) {
                        ///Redirects to pin page instead
                        Context context = cardViewHolder.a.getContext();
                        Map.Entry[] entries = {new AbstractMap.SimpleEntry<>("act", "show_more"),
                                new AbstractMap.SimpleEntry<>("page", "live"),
                                new AbstractMap.SimpleEntry<>("category", streamItem1.year)};
                        HashMap map = new HashMap<>(3);
                        for (int index = 0; index < 3; index++) {
                            Map.Entry entry = entries[index];
                            Object key = entry.getKey();
                            Objects.requireNonNull(key);
                            Object value = entry.getValue();
                            Objects.requireNonNull(value);
                            if (map.put(key, value) != null) {
                                throw new IllegalArgumentException("duplicate key: " + key);
                            }
                        }
                        Functions.showPinDialog(context, Collections.unmodifiableMap(map));
                    } else {
                        Intent moreIntent =  new Intent(cardViewHolder.a.getContext(), com.selveria.MoreActivity.class);
                        moreIntent.putExtra("page", "live");
                        moreIntent.putExtra("category", streamItem1.year);
                        cardViewHolder.a.getContext().startActivity(moreIntent);
                        // After the listing starts, views 0 clears the unlock. A views-1 tile
                        // reaches this line only when already unlocked, and it keeps the unlock
                        // for later locked tiles.
                        if (streamItem1.views.intValue() == 0) Functions.pinUnlocked = false;
                    }
                }
                else if (!Functions.liveActive) {
                    // liveActive is raised before posting, so clicks during the 300 ms delay, or
                    // while it stays true, post nothing; this listener never lowers it.
                    Functions.liveActive = true;

                    // Handler() binds to the calling thread's looper, which for a click is the UI
                    // thread. DispatchTask receives the presenter, the item, code 11 and false.
                    new Handler().postDelayed(new DispatchTask(contentCardPresenter, streamItem1, 11, false), 300);
                }
                break;
            default:
                // Same flow as branch 4, except that the listing page comes from
                // presenter.category instead of live, and a non-More tile opens Activity_Detail.
                PosterCardPresenter presenter = (PosterCardPresenter)target;
                StreamItem streamItem2 = (StreamItem)payload;
                boolean hasMore = streamItem2.title.contains("More");
                androidx.leanback.widget.f0_2 rowViewHolder = (androidx.leanback.widget.f0_2)extra;
                if(hasMore)
                {
                    if (streamItem2.views == 1 && !Functions.pinUnlocked) {
                        ///Redirects the PIN page instead
                        Context context = rowViewHolder.a.getContext();
                        Map.Entry[] entries = {new AbstractMap.SimpleEntry<>("act", "show_more"),
                                new AbstractMap.SimpleEntry<>("page", presenter.category),
                                new AbstractMap.SimpleEntry<>("category", streamItem2.year)};
                        HashMap map = new HashMap<>(3);
                        for (int index = 0; index < 3; index++) {
                            Map.Entry entry = entries[index];
                            Object key = entry.getKey();
                            Objects.requireNonNull(key);
                            Object value = entry.getValue();
                            Objects.requireNonNull(value);
                            if (map.put(key, value) != null) {
                                throw new IllegalArgumentException("duplicate key: " + key);
                            }
                        }
                        Functions.showPinDialog(context, Collections.unmodifiableMap(map));
                    } else {
                        Intent moreIntent =  new Intent(rowViewHolder.a.getContext(), com.selveria.MoreActivity.class);
                        moreIntent.putExtra("page", presenter.category);
                        moreIntent.putExtra("category", streamItem2.year);
                        rowViewHolder.a.getContext().startActivity(moreIntent);
                        // As in branch 4, only views 0 clears the unlock.
                        if (streamItem2.views.intValue() == 0) Functions.pinUnlocked = false;
                    }
                }
                else {
                    if(streamItem2.movie) ;
                    Functions.pinUnlocked = false;
                    Functions.currentItem = streamItem2.clone();
                    Intent intent = new Intent(rowViewHolder.a.getContext(), Activity_Detail.class);
                    rowViewHolder.a.getContext().startActivity(intent);
                    // currentScreen is updated only on this path; the More paths above leave it
                    // unchanged.
                    Functions.currentScreen = "Detail";
                }
                break;
        }
    }
}
