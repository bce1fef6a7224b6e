/*
 * Checks the TV main screen's Home, Movies, Live and Search tabs against a stub server that is
 * started once for the class by LoginTest.startMapped. Each test builds MainActivity for the
 * second profile and waits until its frame holds a view. It then clicks a tab or the search button
 * and compares the visible texts under the frame with an expected list. await() moves the main
 * looper on 50 ms at each poll so that delayed tasks run, while texts(), find() and clickCard()
 * walk the view tree. Functions.serverUrl is set before each test, and the search test points it
 * at port 1 for one request and then restores it.
 */
package com.selveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;
import androidx.leanback.widget.SearchEditText;
import app.tv.MarginRowFragment;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.Server;

// The Home / Movies / Series preview, the Live rows and Search: the TV main screen as the app opens it, then the tab click.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class TvTabsTest {
    /**
     * One server serves every test in the class, so a test that changes its lists must undo the
     * change, as the hidden-categories test does in its finally block.
     */
    static Server server;

    @BeforeClass
    public static void startServer() { server = LoginTest.startMapped(); }

    @AfterClass
    public static void stopServer() { LoginTest.stopMapped(server); }

    // The preview's content is set up only behind the "sampleportal" check: this call begins behind it.
    @Before
    public void pointAtServer() { Functions.serverUrl = "http://127.0.0.1:" + server.port() + "/sampleportal/"; }

    static MainActivity openTv() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LoginTest.pickSecondProfile()).setup().get();
        // The frame gets its first child only after the screen has loaded, so tests never read an
        // empty frame.
        await(() -> main.binding.frame.getChildCount() > 0);
        return main;
    }

    // LoginTest.waitFor, with the clock moving on, so that the screens' delayed tasks run.
    static void await(BooleanSupplier condition) throws InterruptedException {
        LoginTest.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * Walks depth-first in pre-order. Visibility is checked only on the TextView itself, so a
     * visible TextView inside an invisible group is still collected, and empty texts are added as
     * "".
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    static List<String> shown(MainActivity main) { return texts(main.binding.frame, new ArrayList<>()); }

    /**
     * Returns the first match in depth-first pre-order, checking the view itself first, or null
     * when no view of that type exists.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    // Clicks the card that shows the text, as the user's OK on it does.
    static void clickCard(MainActivity main, String text) throws Exception {
        View view = main.binding.frame;
        // Breadth-first walk: the list grows while it is read, so each view's children are
        // appended after the views already queued.
        List<View> all = new ArrayList<>(List.of(view));
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            // Later matches overwrite earlier ones, so the last match in breadth-first order is
            // used. If nothing matches, view stays the frame and the climb starts there.
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) view = v;
            for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) all.add(((ViewGroup) v).getChildAt(k));
        }
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // view is now the matching text itself, or its nearest ancestor with a click listener,
        // found by the climb above.
        view.performClick();
        // peekNextStartedActivity leaves the intent queued, so the test can still take it with
        // getNextStartedActivity.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
    }

    @Test
    public void moviesTabListsCategoryItemsAndPreviewsTheFocusedOne() throws Exception {
        MainActivity main = openTv();
        main.binding.movieTab.performClick();
        // Waits for the focused item's description, which appears only once the preview has
        // loaded.
        await(() -> shown(main).contains("A dock worker uncovers a smuggling ring."));
        List<String> texts = shown(main);
        // The list of shown texts is the failure message, so a mismatch prints everything that was
        // visible.
        assertTrue(texts.toString(), texts.containsAll(List.of("Action", "Drama", "The Iron Harbor", "Red Canyon Run", "Last Signal", "2019", "7.2")));
        // "Crime" is a series category (see SettingsTest), so it must not appear on the Movies
        // tab.
        assertTrue(texts.toString(), !texts.contains("Crime"));
        // The items list is the second child of the parent of the first ListView under
        // listFragment, which is the category list.
        ListView items = (ListView) ((ViewGroup) find(main.findViewById(R.id.listFragment), ListView.class).getParent()).getChildAt(1);
        // Clicks position 1, the second item. Functions.currentItem then holds that item, with
        // series id 202.
        items.performItemClick(items.getChildAt(1), 1, 1);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Detail.class.getName(), details.getComponent().getClassName());
        assertEquals(Integer.valueOf(202), Functions.currentItem.seriesId);
    }

    @Test
    public void liveTabShowsChannelRowsAndEachChannelClickOpensLiveTv() throws Exception {
        MainActivity main = openTv();
        main.binding.liveTab.performClick();
        await(() -> shown(main).contains("Late Night"));
        List<String> texts = shown(main);
        // The whole list must match in order, so any extra visible text fails. The order is each
        // category name followed by the channels shown under it.
        assertEquals(List.of("News", "North Wire News", "City Report 24", "Globe Desk", "Sports", "Pitch One", "Court Side",
                "Track and Field TV", "Late Night", "More"), texts);
        clickCard(main, "City Report 24");
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());
        // The index extra carries the channel id (102), and category 1 is the News row it sits in.
        assertEquals(102, live.getIntExtra("index", 0));
        assertEquals(1, live.getIntExtra("category", 0));
        clickCard(main, "Court Side");
        assertEquals(105, shadowOf(main).getNextStartedActivity().getIntExtra("index", 0));
    }

    @Test
    public void liveTabWithEveryLiveCategoryHiddenShowsNoRows() throws Exception {
        // what the settings screen sends to hide the three live categories; the next login reads them hidden
        String hide = Functions.serverUrl + "thekee_api.php?action=settings_live&user_id=2&username=demo&password=demo123&hide=";
        LoginTest.read(hide + "1,2,3");
        try {
            MainActivity main = openTv();
            // Clearing the field first makes the await below see the reply to this tab click, not
            // one left over from opening the screen.
            Functions.responseText = null;
            main.binding.liveTab.performClick();
            // "[]" is an empty JSON array: the server returns no live categories once all three
            // are hidden.
            await(() -> "[]".equals(Functions.responseText));
            assertEquals("[]", Functions.responseText);
            assertTrue(shown(main).toString(), !shown(main).contains("News"));
        } finally {
            // An empty hide= list unhides everything, so the shared server is back to normal for
            // the other tests even if an assertion fails.
            LoginTest.read(hide);
        }
    }

    @Test
    public void searchFindsMoviesAndChannelsAfterAFailedRequestAndANoMatchShowsNoRows() throws Exception {
        MainActivity main = openTv();
        main.binding.searchButton.performClick();
        await(() -> find(main.binding.frame, SearchEditText.class) != null);
        // The fragment is kept so its searchInProgress flag can be polled below.
        MarginRowFragment search = (MarginRowFragment) main.getSupportFragmentManager().c.v().stream()
                .filter(f -> f instanceof MarginRowFragment).findFirst().get();
        SearchEditText query = find(main.binding.frame, SearchEditText.class);
        query.setText("AN");
        // the first request finds no server; the same query sent again is answered
        String serverUrl = Functions.serverUrl;
        // Nothing is expected to answer on port 1, so the first request fails.
        Functions.serverUrl = "http://127.0.0.1:1/sampleportal/";
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting first for the flag to rise and then for it to fall makes sure the failed request
        // has finished before the real URL is restored.
        await(() -> search.searchInProgress);
        await(() -> !search.searchInProgress);
        Functions.serverUrl = serverUrl;
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shown(main).contains("Live"));
        // The search field itself is a TextView, so the query "AN" comes first. The section titles
        // "Movies" and "Live" each precede their results.
        assertEquals(List.of("AN", "Movies", "Red Canyon Run", "Paper Lanterns", "Pebble and the Moon", "Live", "Track and Field TV"), shown(main));
        clickCard(main, "Paper Lanterns");
        assertEquals(Activity_Detail.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Clicking a search card sets Functions.currentItem, just as the Movies tab does, here to
        // the item with series id 205.
        assertEquals(Integer.valueOf(205), Functions.currentItem.seriesId);
        query.setText("zzz");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.searchInProgress);
        await(() -> !search.searchInProgress);
        // With no match, only the field's own text is left visible, so no result rows are shown.
        assertEquals(List.of("zzz"), shown(main));
    }

    @Test
    public void leftFromTheSearchFieldFocusesTheSearchTab() throws Exception {
        MainActivity main = openTv();
        main.binding.searchButton.performClick();
        await(() -> find(main.binding.frame, SearchEditText.class) != null);
        SearchEditText field = find(main.binding.frame, SearchEditText.class);
        field.requestFocus();
        // Robolectric's current focus is set by hand, so the activity's key handling finds the
        // field as the focused view.
        shadowOf(main).setCurrentFocus(field);
        // true means the activity handled the key, which moves focus to the search tab.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertTrue(main.binding.searchButton.isFocused());
    }
}
