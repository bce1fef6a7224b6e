/*
 * Exercises the phone MainActivity and MoreActivity with Robolectric against a Server started on a
 * free port for the class. Before each test, Functions.serverUrl and the selveria.hostmap property
 * are pointed at that server; tests then build MainActivity for the second profile and click tabs,
 * posters, the search field, drawer entries and dialogs. Results are checked through the visible
 * text, the next started Intent, or shared Functions state such as currentItem, responseText,
 * profiles and preferences. The helpers texts, showTab, poster and gridTitles reduce view trees to
 * lists of shown text and find posters by the title beside them. Loading is asynchronous, so
 * checks wait through LoginTest.waitFor.
 */
package com.selveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapters.MovieViewHolder;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import app.player.ActionClickListener2;
import app.player.StreamItem;
import com.selveria.mobile.MainActivity;
import com.selveria.mobile.MoreActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stub.Server;

// The phone main screen (tabs filled from the stand-in server, poster click, search, drawer and account
// dialog) and the phone More grid (a locked category behind the PIN, an actor's filmography).
@RunWith(RobolectricTestRunner.class)
public class PhoneMainTest {
    static Server server;

    /**
     * Port 0 lets the Server take any free port, which the tests read back through port().
     */
    @BeforeClass
    public static void startServer() { server = Server.start(0); }

    @AfterClass
    public static void stopServer() { server.stop(); }

    @Before
    public void pointAtServer() {
        Functions.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        // The property holds the server's origin with no trailing slash, while serverUrl ends with
        // "/".
        System.setProperty("selveria.hostmap", "http://127.0.0.1:" + server.port());
    }

    static MainActivity openMain() throws Exception {
        return Robolectric.buildActivity(MainActivity.class, LoginTest.pickSecondProfile()).setup().get();
    }

    /**
     * isShown is false when the view or any ancestor is not visible, so a hidden subtree is
     * skipped whole; that is how tests tell which tab's rows are actually on screen.
     */
    static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * Returns a fresh list per call, so each snapshot reflects the views at that moment.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    // Shows the tab and waits until its rows hold the title.
    static List<String> showTab(MainActivity main, int tab, String title) throws Exception {
        // The click switches the fragment, and rows load asynchronously, so the snapshot is taken
        // only after the title appears among the shown texts.
        main.findViewById(tab).performClick();
        View screen = main.findViewById(R.id.fragment_container);
        LoginTest.waitFor(() -> texts(screen).contains(title));
        return texts(screen);
    }

    /**
     * Returns the first touchable with id movie_poster whose parent also holds a movie_title with
     * exactly the given text; if none matches, the AssertionError names the missing title.
     */
    static View poster(View screen, String title) {
        for (View v : screen.getTouchables()) {
            // findViewById searches the parent and its descendants, and returns null for
            // touchables outside a poster cell; the null check skips those.
            View title2 = ((View) v.getParent()).findViewById(R.id.movie_title);
            if (v.getId() == R.id.movie_poster && title2 != null && ((TextView) title2).getText().toString().equals(title)) return v;
        }
        throw new AssertionError("no poster " + title);
    }

    @Test
    public void eachTabShowsTheServersRows() throws Exception {
        MainActivity main = openMain();
        // a favourite kept by the server for this profile (as the details page's heart sends it) makes its own home row
        new java.net.URL(Functions.serverUrl + "acmetv_api?action=user_add_favourite&movie=true&id_stream=204&user_id=2&username=demo&password=demo123").openStream().close();
        assertTrue(main.findViewById(R.id.tabHome).isSelected());
        // Waiting for the favourite row means the home rows have finished loading, including the
        // one built from the favourite just sent.
        List<String> home = showTab(main, R.id.tabHome, "Movies Favorite");
        assertTrue(home.contains("Movies") && home.contains("Series") && home.contains("The Iron Harbor") && home.contains("Harbor Precinct"));
        List<String> live = showTab(main, R.id.tabLive, "News");
        assertTrue(live.contains("Sports"));
        List<String> movies = showTab(main, R.id.tabMovies, "Action");
        assertTrue(movies.contains("The Iron Harbor") && movies.contains("Drama"));
        // Selection follows the clicked tab, so exactly the Movies tab is expected selected here
        // and Home no longer.
        assertTrue(main.findViewById(R.id.tabMovies).isSelected());
        assertFalse(main.findViewById(R.id.tabHome).isSelected());
        List<String> series = showTab(main, R.id.tabSeries, "Crime");
        assertTrue(series.contains("Harbor Precinct"));
    }

    @Test
    public void moviesTabLoadsForPasswordWithReservedCharacters() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LoginTest.pickSecondProfile("rana", "sun&sea+1")).setup().get();
        assertTrue(showTab(main, R.id.tabMovies, "Action").contains("The Iron Harbor"));
    }

    @Test
    public void posterClickOpensDetails() throws Exception {
        MainActivity main = openMain();
        showTab(main, R.id.tabMovies, "The Iron Harbor");
        poster(main.findViewById(R.id.fragment_container), "The Iron Harbor").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.selveria.mobile.DetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("The Iron Harbor", Functions.currentItem.title);
        assertTrue(Functions.currentItem.movie);
    }

    @Test
    public void liveTabWithEveryLiveCategoryHiddenShowsNoRows() throws Exception {
        // what the settings screen sends to hide the three live categories; the next login reads them hidden
        String hide = Functions.serverUrl + "thekee_api.php?action=settings_live&user_id=2&username=demo&password=demo123&hide=";
        // The server keeps this setting across tests, so the finally block sends an empty hide
        // list to restore all live categories even when an assertion fails.
        LoginTest.read(hide + "1,2,3");
        try {
            MainActivity main = openMain();
            View screen = main.findViewById(R.id.fragment_container);
            // Waiting for the home rows first keeps their response from being taken for the live
            // tab's.
            LoginTest.waitFor(() -> texts(screen).contains("The Iron Harbor"));
            // Cleared so the wait below sees only the response the live tab triggers.
            Functions.responseText = null;
            main.findViewById(R.id.tabLive).performClick();
            // "[]" is an empty JSON array: the server returned no live rows at all.
            LoginTest.waitFor(() -> "[]".equals(Functions.responseText));
            assertEquals("[]", Functions.responseText);
            assertFalse(texts(screen).contains("News"));
        } finally {
            LoginTest.read(hide);
        }
    }

    /**
     * Sets the query and fires IME_ACTION_SEARCH as the keyboard would, then waits for any
     * response; responseText is cleared first so a previous search's reply does not end the wait.
     */
    static void search(MainActivity main, String query) throws Exception {
        EditText field = main.findViewById(R.id.et1);
        field.setText(query);
        Functions.responseText = null;
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LoginTest.waitFor(() -> Functions.responseText != null);
    }

    @Test
    public void searchFindsTitlesAndNoMatchShowsNoRows() throws Exception {
        MainActivity main = openMain();
        LoginTest.waitFor(() -> texts(main.findViewById(R.id.fragment_container)).contains("The Iron Harbor"));
        main.findViewById(R.id.tabSearch).performClick();
        View results = main.findViewById(R.id.secondary_rv);
        search(main, "harbor");
        assertTrue(texts(results).contains("The Iron Harbor"));
        assertTrue(texts(results).contains("Harbor Precinct"));
        search(main, "zzqx");
        // The list is empty because texts skips hidden views and a search with no match leaves no
        // rows shown.
        assertTrue(texts(results).isEmpty());
    }

    @Test
    public void drawerOpensSettingsAndTheAccountDialogLogsOutToUsers() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.menuButton).performClick();
        // The menu button opens the drawer, which is why its account entry now counts as shown.
        assertTrue(main.findViewById(R.id.navAccount).isShown());
        main.findViewById(R.id.navSettings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Choosing Settings both starts SettingsActivity and closes the drawer.
        assertFalse(main.findViewById(R.id.navAccount).isShown());
        // performClick works on a view that is not shown, so the account dialog is opened without
        // reopening the drawer.
        main.findViewById(R.id.navAccount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Index 1 of Functions.profiles is the second profile, the one pickSecondProfile chose.
        assertEquals(((StreamItem) Functions.profiles.get(1)).name, ((TextView) dialog.findViewById(R.id.categoryTextView)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.username)).getText().toString().contains("demo"));
        dialog.findViewById(R.id.buttonAccount).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Users.class.getName(), next.getComponent().getClassName());
        // The -1 default tells a missing key apart from the 0 that logging out writes.
        assertEquals(0, Functions.preferences.getInt("user_id", -1));
    }

    @Test
    public void accountDialogRenamesAndSavesTheAvatarPick() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.navAccount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.categoryTextView);
        // Clicking the name reveals the editText, and IME_ACTION_DONE commits the new name to the
        // TextView.
        name.performClick();
        EditText field = dialog.findViewById(R.id.editText);
        field.setText("Lena");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Lena", name.getText().toString());
        // mainState.page is read before the click as the current avatar index, so the saved value
        // can be compared with avatar + 1.
        int avatar = main.mainState.page;
        dialog.findViewById(R.id.accountImage).performClick();
        // Idling four seconds lets delayed tasks, such as saving the pick, run on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        StreamItem profile = null;
        // The save reaches the server asynchronously, so up to 10 logins 200 ms apart re-read the
        // profiles from the server until profile 1's page differs from the old avatar.
        for (int tries = 0; tries < 10 && (profile == null || profile.page == avatar); tries++, Thread.sleep(200)) {
            LoginTest.logIn("demo", "demo123");
            profile = (StreamItem) Functions.profiles.get(1);
        }
        assertEquals("Lena", profile.name);
        assertEquals(avatar + 1, profile.page);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void accountDialogTextTakesItsDimensionOnADenseScreen() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.navAccount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getDimension returns pixels; Math.round and the 0.5 tolerance allow for getTextSize
        // returning a rounded pixel size.
        assertEquals(Math.round(main.getResources().getDimension(R.dimen._15sdp)), ((TextView) dialog.findViewById(R.id.categoryTextView)).getTextSize(), 0.5f);
        assertEquals(Math.round(main.getResources().getDimension(R.dimen.searchIconLen)), ((TextView) dialog.findViewById(R.id.editText)).getTextSize(), 0.5f);
    }

    /**
     * Builds MoreActivity from the Intent and waits until its grid has an adapter with items; the
     * grid is then measured and laid out at 1080 by 1920 px, because a GridView creates child
     * views only during layout and texts would otherwise find nothing.
     */
    static List<String> gridTitles(Intent intent) throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        GridView grid = more.findViewById(R.id.grid);
        LoginTest.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return texts(grid);
    }

    @Test
    public void homeRowMoreListsAllTheServersTitles() throws Exception {
        MainActivity main = openMain();
        View screen = main.findViewById(R.id.fragment_container);
        LoginTest.waitFor(() -> texts(screen).contains("The Iron Harbor"));
        // Clicks the showMore control of the row whose categoryTitle is exactly "Movies"; its
        // Intent is then read from main's shadow.
        for (View v : screen.getTouchables())
            if (v.getId() == R.id.showMore && ((TextView) ((View) v.getParent()).findViewById(R.id.categoryTitle)).getText().toString().equals("Movies")) v.performClick();
        List<String> titles = gridTitles(shadowOf(main).getNextStartedActivity());
        assertTrue(titles.toString(), titles.contains("The Iron Harbor") && titles.contains("Quiet Orchard") && titles.contains("Camp Maple"));
        // A series title must be absent, which shows the grid lists only the Movies category.
        assertFalse(titles.toString(), titles.contains("Harbor Precinct"));
    }

    @Test
    public void lockedCategoryMoreAsksPinThenListsItsChannels() throws Exception {
        MainActivity main = openMain();
        showTab(main, R.id.tabLive, "Late Night");
        poster(main.findViewById(R.id.fragment_container), "More").performClick();
        // The locked category starts nothing on click; it shows a PIN dialog instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog pin = ShadowDialog.getLatestDialog();
        // The PIN form is found by position: the content's first child, with the field at child 1
        // and the confirm button at child 3, so reordering that layout breaks this test.
        ViewGroup form = (ViewGroup) ((ViewGroup) pin.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("1234");
        form.getChildAt(3).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), next.getComponent().getClassName());
        List<String> titles = gridTitles(next);
        assertTrue(titles.toString(), titles.contains("Midnight Cinema") && titles.contains("After Hours"));
        // A title from another live category must be absent, so only the unlocked category's
        // channels are listed.
        assertTrue(titles.toString(), !titles.contains("North Wire News"));

        // Reusing the same Intent after logging in as another account checks that the grid's
        // requests still succeed with '&' and '+' in the password.
        LoginTest.logIn("rana", "sun&sea+1"); // a password with '&' and '+'
        assertTrue(gridTitles(next).contains("Midnight Cinema"));
    }

    @Test
    public void actorFilmographyListsThePanelsTitles() throws Exception {
        MainActivity main = openMain();
        showTab(main, R.id.tabMovies, "The Iron Harbor");
        poster(main.findViewById(R.id.fragment_container), "The Iron Harbor").performClick();
        // The details Intent is consumed so that the next read returns the filmography's Intent.
        shadowOf(main).getNextStartedActivity();
        StreamItem actor = new StreamItem();
        actor.seriesId = 9001;
        actor.title = "Mara Velden";
        // The listener is built directly with the holder, 6 and the actor, and onClick gets a null
        // view, so the test passes only if the click needs nothing from that view.
        new ActionClickListener2(new MovieViewHolder(new View(main)), 6, actor).onClick(null);
        List<String> titles = gridTitles(shadowOf(main).getNextStartedActivity());
        // One of the panel's titles must be listed and an unrelated movie must not, so the grid
        // follows the actor's id.
        assertTrue(titles.toString(), titles.contains("Last Signal") && !titles.contains("Red Canyon Run"));
    }
}
