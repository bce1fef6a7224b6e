package com.selveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.player.StreamItem;
import java.time.Duration;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.Server;

// The TV details page, against the stand-in server (TMDB and IMDb mapped onto it).
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class DetailsTvTest {
    /**
     * This one server is shared by every test in the class.
     */
    static Server server;

    @BeforeClass
    public static void startServer() { server = LoginTest.startMapped(); }

    @AfterClass
    public static void stopServer() { LoginTest.stopMapped(server); }

    @Before
    public void logIn() throws Exception {
        // serverUrl is reset each time because the retry test points it at a closed port.
        Functions.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        LoginTest.pickSecondProfile();
        // Each test starts with playerOpening false; the series test clears it again before its
        // second play click.
        Functions.playerOpening = false;
    }

    // Pages left open would go on answering into Functions.currentItem in the next test.
    @After
    public void closePages() {
        // Each page is driven through pause, stop and destroy, in that order.
        for (org.robolectric.android.controller.ActivityController<Activity_Detail> page : pages) page.pause().stop().destroy();
        pages.clear();
    }

    /**
     * open fills this list and closePages empties it.
     */
    static final java.util.List<org.robolectric.android.controller.ActivityController<Activity_Detail>> pages = new java.util.ArrayList<>();

    // What a TV row's click sets before it starts the page (ActionClickListener3, similar card).
    static Activity_Detail open(int id, boolean movie) {
        StreamItem item = new StreamItem();
        item.seriesId = id;
        item.movie = movie;
        item.cast = "a";
        // The page reads its item from Functions.currentItem while it is set up, so the item must
        // be in place before buildActivity.
        Functions.currentItem = item.clone();
        // setup takes the page through create, start and resume; the controller is kept so
        // closePages can end it.
        pages.add(Robolectric.buildActivity(Activity_Detail.class).setup());
        return pages.get(pages.size() - 1).get();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the text, or
     * null.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void advanceUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds. Each round checks the condition, idles the main looper for 50
        // ms of clock, then sleeps 20 ms so background threads can run. That caps the wait at
        // about 4 s real and 10 s of looper time, and the method returns without failing if the
        // condition never holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    // Clicks the card (the nearest clickable parent) that shows the text.
    static void click(View root, String text) throws Exception {
        LoginTest.waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // 400 ms of looper time lets the work posted by the click run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void moviePageShowsServerDataCastAndSimilarAndPlays() throws Exception {
        Activity_Detail page = open(201, true);
        View root = page.getWindow().getDecorView();
        // The wait is on a similar title, and the assertions below read fields that are already
        // filled by then.
        LoginTest.waitFor(() -> find(root, "Red Canyon Run") != null);
        assertEquals("The Iron Harbor", page.binding.titleText.getText().toString());
        assertEquals("2019", page.binding.yearText.getText().toString());
        assertEquals("7.2", page.binding.ratingLabel.getText().toString());
        assertEquals("7.2", page.ratingOverride); // the IMDb rating
        assertEquals("Action / Thriller", page.binding.genreText.getText().toString());
        assertNotNull(find(root, "Mara Velden"));
        assertEquals("Play", page.binding.playButton.getText().toString());

        page.binding.trailerButton.performClick();
        Intent trailer = shadowOf(page).getNextStartedActivity();
        assertEquals(FullScreenYouTubeActivity.class.getName(), trailer.getComponent().getClassName());
        // This is the trailer id the page passes for item 201.
        assertEquals("aaaaaaaa201", trailer.getStringExtra("id"));

        page.binding.playButton.performClick();
        assertEquals(Player.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Player plays serverUrl + "movie/user/pass/" + seriesId + "." + key
        assertEquals("201.mkv", Functions.currentItem.seriesId + "." + Functions.currentItem.key);
    }

    @Test
    public void castCardOpensTheActorsPanelTitlesAndSimilarCardOpensItsPage() throws Exception {
        Activity_Detail page = open(201, true);
        View root = page.getWindow().getDecorView();
        click(root, "Tomas Reyk");
        // Robolectric records the intent rather than launching it, so MoreActivity is built by
        // hand from that intent.
        Intent cast = shadowOf(page).getNextStartedActivity();
        assertEquals("cast", cast.getStringExtra("page"));
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, cast).setup().get();
        View grid = more.getWindow().getDecorView();
        LoginTest.waitFor(() -> find(grid, "Camp Maple") != null);
        assertNotNull(find(grid, "Tomas Reyk"));
        assertNotNull(find(grid, "Red Canyon Run"));
        // The page's own title 201 must not appear among the actor's titles.
        assertEquals(null, find(grid, "The Iron Harbor"));

        // The click goes back to the still-open details page; its similar card opens another
        // details page, for item 203.
        click(root, "Last Signal");
        assertEquals(Activity_Detail.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Integer.valueOf(203), Functions.currentItem.seriesId);
    }

    @Test
    public void seriesContinuesFromResumeStateAndPlaysAPickedEpisode() throws Exception {
        // Seeds a resume entry for series 301, season 2 episode 2, stream 3022, before the page
        // opens, so its play button can offer to continue.
        new java.net.URL(Functions.serverUrl + "acmetv_api?action=user_add_resume&movie=false&id_stream=3022&user_id=2"
                + "&position=7000&duration=2610000&id_series=301&season=2&episode=2&username=demo&password=demo123").openStream().close();
        Activity_Detail page = open(301, false);
        LoginTest.waitFor(() -> page.binding.playButton.getText().toString().endsWith("Continue"));
        // The label follows the pattern S<season>E<episode> Continue.
        assertEquals("S2E2 Continue", page.binding.playButton.getText().toString());
        page.binding.playButton.performClick();
        assertEquals(Player.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Integer.valueOf(3022), Functions.currentItem.streamId);

        Functions.playerOpening = false;
        View root = page.getWindow().getDecorView();
        // Season 1 is picked first, and then its episode, whose stream 3012 plays with key mkv.
        click(root, "Season 1");
        click(root, "Fog Bank");
        assertEquals(Player.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3012.mkv", Functions.currentItem.streamId + "." + Functions.currentItem.key);
    }

    @Test
    public void favouriteButtonTogglesOnTheServer() throws Exception {
        Activity_Detail page = open(204, true);
        LoginTest.waitFor(() -> page.binding.titleText.length() > 0);
        // Item 204 starts as not a favourite; after the click the icon turns to fav_hover.
        assertEquals(R.drawable.fav_act, shadowOf(page.binding.favoriteIcon.getDrawable()).getCreatedFromResId());
        page.binding.actionLayout.performClick();
        assertEquals(R.drawable.fav_hover, shadowOf(page.binding.favoriteIcon.getDrawable()).getCreatedFromResId());
        // The pause gives the toggle time to reach the server before the page is opened again.
        Thread.sleep(300);

        Activity_Detail again = open(204, true);
        LoginTest.waitFor(() -> again.binding.titleText.length() > 0);
        assertTrue(Functions.currentItem.favorite);
        assertEquals(R.drawable.fav_hover, shadowOf(again.binding.favoriteIcon.getDrawable()).getCreatedFromResId());
        // Clicking again returns the server's favourite state to where it started.
        again.binding.actionLayout.performClick();
    }

    @Test
    public void failedDetailRequestIsRetriedWithBackoff() throws Exception {
        int closedPort;
        // Binds an ephemeral port and closes it at once, leaving a port with no listener so every
        // detail request fails.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) { closedPort = closed.getLocalPort(); }
        Functions.serverUrl = "http://127.0.0.1:" + closedPort + "/";
        Activity_Detail page = open(202, true);
        // retryDelay grows while requests fail; the test waits until it has reached at least 2000
        // ms.
        advanceUntil(() -> page.retryDelay >= 2000L);
        assertEquals("", page.binding.titleText.getText().toString());
        // Pointing back at the server lets the next retry succeed without reopening the page;
        // after that success the delay reads 500 again.
        Functions.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        advanceUntil(() -> page.binding.titleText.length() > 0);
        assertEquals("Red Canyon Run", page.binding.titleText.getText().toString());
        assertEquals(500L, page.retryDelay);
    }
}
