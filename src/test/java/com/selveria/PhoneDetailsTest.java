/*
 * Opens the phone DetailsActivity with Robolectric and checks what it shows and starts, against an
 * HTTP Server started once for the class through LoginTest.startMapped. Each test logs in by
 * building MainActivity for the second profile. clickPoster turns a simulated poster click into
 * the Intent the app would start, and open builds DetailsActivity from it and waits for the
 * asynchronous load. Tests then read the bound views, click buttons, and check either the next
 * started Intent or the shared Functions fields (currentItem, castItem) that the page fills before
 * it leaves. Functions.serverUrl is static and shared, so the @Before sets it again for every
 * test.
 */
package com.selveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapters.PosterListAdapter;
import adapters.PosterViewHolder;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.player.ActionClickListener3;
import app.player.StreamItem;
import com.selveria.mobile.DetailsActivity;
import java.util.ArrayList;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stub.Server;

// The phone details, opened by a phone poster click, against the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class PhoneDetailsTest {
    /**
     * Started once before the first test and stopped after the last, so its port stays the same
     * for the whole class.
     */
    static Server server;

    @BeforeClass
    public static void startServer() { server = LoginTest.startMapped(); }

    @AfterClass
    public static void stopServer() { LoginTest.stopMapped(server); }

    android.app.Activity main;

    @Before
    public void logIn() throws Exception {
        // Reset for each test because failedDetailRequestIsRetried points the URL at a closed port
        // for part of its run.
        Functions.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        // main is the activity whose shadow records the Intent that clickPoster's listener starts;
        // the second profile comes from LoginTest.pickSecondProfile.
        main = Robolectric.buildActivity(com.selveria.mobile.MainActivity.class, LoginTest.pickSecondProfile()).setup().get();
    }

    // The phone poster click (PosterListAdapter's listener) on an item of a home row.
    Intent clickPoster(int id, String title, boolean movie) {
        // Only seriesId, title and movie are set, so anything else the page shows, such as plot,
        // year or cast, cannot come from this item.
        StreamItem item = new StreamItem();
        item.seriesId = id;
        item.title = title;
        item.movie = movie;
        ArrayList<StreamItem> row = new ArrayList<>();
        row.add(item);
        // A plain View created on main serves both as the poster wrapped by the holder and as the
        // view passed to onClick, so no list has to be laid out.
        View poster = new View(main);
        new ActionClickListener3(new PosterListAdapter(0, row), item, new PosterViewHolder(poster), 3).onClick(poster);
        // Robolectric's getNextStartedActivity removes the Intent it returns, so each call yields
        // only what this click started, or null if it started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Shared with other tests, which is why it is static and takes the Intent rather than an id.
     */
    static DetailsActivity open(Intent intent) throws Exception {
        DetailsActivity page = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The details arrive asynchronously, so the page is returned only once the title is filled
        // and the footer has at least two children; tests index footer child 0 as the cast row and
        // child 1 as the similar row.
        LoginTest.waitFor(() -> page.binding.titleView.getText().length() > 0 && page.binding.footerView.getChildCount() >= 2);
        return page;
    }

    /**
     * Collects the text of every TextView depth-first, each followed by "\n", so a list can be
     * compared exactly, as in "Season 1\nSeason 2\n". Hidden views are included, unlike
     * PhoneMainTest's texts, and a view that is neither TextView nor ViewGroup adds "".
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    @Test
    public void moviePageShowsServerDataAndPlayStartsPlayer() throws Exception {
        DetailsActivity page = open(clickPoster(207, "Pebble and the Moon", true));
        assertEquals("Pebble and the Moon", page.binding.titleView.getText().toString());
        assertEquals("A small stone dreams of flying.", page.binding.plotView.getText().toString());
        // The whole page's text is also passed as the assertion message, so a failure shows what
        // was actually on screen.
        String shown = texts(page.binding.rootView);
        assertTrue(shown, shown.contains("2017") && shown.contains("Animation") && shown.contains("Family") && shown.contains("1h 25min"));
        assertTrue(shown, shown.contains("Cast") && shown.contains("Ines Calloway") && shown.contains("Similar"));
        assertEquals("Play", page.binding.playButton.getText().toString());

        // Each click is followed by a read of the Intent it started, so later reads are not
        // polluted by earlier launches.
        page.binding.trailerButton.performClick();
        assertEquals("vnd.youtube:aaaaaaaa207", shadowOf(page).getNextStartedActivity().getDataString());
        page.binding.playButton.performClick();
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        // The fields that Player's stream URL is made of (movie/USER/PASS/seriesId.key).
        assertTrue(Functions.currentItem.movie);
        assertEquals(Integer.valueOf(207), Functions.currentItem.seriesId);
        assertEquals("mp4", Functions.currentItem.key);
        // The back icon finishes the page rather than starting anything.
        page.binding.backIcon.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageAndSimilarRowLoadForPasswordWithReservedCharacters() throws Exception {
        // The password holds '&' and '+', which must be percent-encoded in a query string; the
        // test passes only if the details and similar requests still succeed with these
        // credentials.
        main = Robolectric.buildActivity(com.selveria.mobile.MainActivity.class, LoginTest.pickSecondProfile("rana", "sun&sea+1")).setup().get();
        DetailsActivity page = open(clickPoster(207, "Pebble and the Moon", true));
        assertEquals("A small stone dreams of flying.", page.binding.plotView.getText().toString());
        // Idling the main looper runs posted work, so the similar row's list has its children
        // before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ViewGroup) page.binding.footerView.getChildAt(1).findViewById(R.id.item_list)).getChildCount() > 0);
    }

    @Test
    public void castCardOpensFilmographyAndSimilarPosterOpensItsPage() throws Exception {
        DetailsActivity page = open(clickPoster(207, "Pebble and the Moon", true));
        ViewGroup cast = page.binding.footerView.getChildAt(0).findViewById(R.id.item_list);
        // Without this idle the cast list may have no child views yet, and getChildAt(0) would
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        cast.getChildAt(0).findViewById(R.id.movie_poster).performClick();
        assertEquals(com.selveria.mobile.MoreActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The cast click both starts MoreActivity and leaves the clicked member in
        // Functions.castItem.
        assertEquals("Ines Calloway", Functions.castItem.title);

        ViewGroup similar = page.binding.footerView.getChildAt(1).findViewById(R.id.item_list);
        similar.getChildAt(0).findViewById(R.id.movie_poster).performClick();
        // The similar poster's Intent is fed back into open, which proves that the row carries an
        // item good enough to build a full details page.
        DetailsActivity next = open(shadowOf(page).getNextStartedActivity());
        assertEquals("Camp Maple", next.binding.titleView.getText().toString());
    }

    @Test
    public void favouriteToggleReachesServer() throws Exception {
        DetailsActivity page = open(clickPoster(202, "Red Canyon Run", true));
        // getCreatedFromResId tells which drawable resource the icon was built from, here the off
        // state for a title that starts out not favourite.
        assertEquals(R.drawable.favourite_off, shadowOf(page.binding.favouriteIcon.getDrawable()).getCreatedFromResId());
        page.binding.favouriteLayout.performClick();
        // The icon flips at once, but the server write is asynchronous, so the next step polls the
        // server's own detail response until it reports favorite true.
        assertEquals(R.drawable.favourite_on, shadowOf(page.binding.favouriteIcon.getDrawable()).getCreatedFromResId());
        String detail = Functions.serverUrl + "thekee_api?action=user_get_vod_detail&movie=true&id_stream=202&user_id=2&username=demo&password=demo123";
        LoginTest.waitFor(() -> LoginTest.read(detail).contains("\"favorite\":true"));
        // Reopening the same title checks that the page reads the favourite state back from the
        // server, not from the earlier page.
        DetailsActivity again = open(clickPoster(202, "Red Canyon Run", true));
        assertEquals(R.drawable.favourite_on, shadowOf(again.binding.favouriteIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void resumedMovieContinuesFromItsPosition() throws Exception {
        // Seeds a resume of 60000 ms out of 5400000 ms for 208 directly on the server, so the page
        // must offer Continue instead of Play.
        LoginTest.read(Functions.serverUrl + "acmetv_api?action=user_add_resume&movie=true&id_stream=208&user_id=2&position=60000&duration=5400000&username=demo&password=demo123");
        DetailsActivity page = open(clickPoster(208, "Camp Maple", true));
        assertEquals("Continue", page.binding.playButton.getText().toString());
        page.binding.playButton.performClick();
        assertEquals(Player.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The stored position is carried into currentItem, where Player reads it when it starts.
        assertEquals(Long.valueOf(60000), Functions.currentItem.position);
    }

    @Test
    public void failedDetailRequestIsRetried() throws Exception {
        String server = Functions.serverUrl;
        // A ServerSocket on port 0 takes a free port, and closing it at the end of the try leaves
        // a port nothing listens on, so the first detail requests fail.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) { Functions.serverUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/"; }
        DetailsActivity page = Robolectric.buildActivity(DetailsActivity.class, clickPoster(207, "Pebble and the Moon", true)).setup().get();
        // The page is built without open because its title never fills while requests fail; the
        // test waits until backdropDelayMs exceeds 500 and then expects the loader still shown.
        LoginTest.waitFor(() -> page.backdropDelayMs > 500);
        assertEquals(View.VISIBLE, page.binding.loaderLayout.getVisibility());
        // Restoring the URL lets the next attempt, run by idling the main looper for 500 ms, reach
        // the server and fill the title.
        Functions.serverUrl = server;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        LoginTest.waitFor(() -> page.binding.titleView.getText().length() > 0);
        assertEquals("Pebble and the Moon", page.binding.titleView.getText().toString());
    }

    @Test
    public void seasonPickListsThatSeasonsEpisodesAndPlaysOne() throws Exception {
        DetailsActivity page = open(clickPoster(301, "Harbor Precinct", false));
        // A series shows Select instead of Play, and its click opens page.dialog with the season
        // list.
        assertEquals("Select", page.binding.playButton.getText().toString());
        page.binding.playButton.performClick();
        ViewGroup seasons = page.dialog.findViewById(R.id.seriesListView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Season 1\nSeason 2\n", texts(seasons));
        // Child 1 is the second season, so the episode list must hold only season 2's episodes.
        seasons.getChildAt(1).performClick();
        RecyclerView episodes = page.episodeList;
        shadowOf(Looper.getMainLooper()).idle();
        String listed = texts(episodes);
        assertTrue(listed, listed.contains("New Cargo") && listed.contains("Breakwater") && !listed.contains("Low Tide"));

        // nextButton switches the dialog back from episodes to seasons, shown by seasons becoming
        // visible and episodes GONE.
        page.dialog.findViewById(R.id.nextButton).performClick();
        assertEquals(View.VISIBLE, seasons.getVisibility());
        assertEquals(View.GONE, episodes.getVisibility());
        seasons.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Row index 1 of season 2 must start Player with season 2 and streamId 3022 in
        // currentItem.
        episodes.getChildAt(1).performClick();
        assertEquals(Player.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Functions.currentItem.movie);
        assertEquals(Integer.valueOf(2), Functions.currentItem.season);
        assertEquals(Integer.valueOf(3022), Functions.currentItem.streamId);
    }
}
