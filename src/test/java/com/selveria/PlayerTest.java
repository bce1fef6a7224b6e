/*
 * Tests the Player activity and the FullScreenYouTubeActivity trailer page under a landscape 640
 * by 360 dp configuration, against the server LoginTest starts for the class. Each test puts a
 * StreamItem into Functions.currentItem and builds Player; ready waits until the activity's player
 * exists and its l() returns 3. advance moves Robolectric's main looper clock, which drives
 * playback time, delayed tasks and retries. Checks read Player's views and fields, popup menus via
 * ShadowPopupMenu, dialogs and toasts, and server state fetched through detail.
 */
package com.selveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import app.player.StreamItem;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import java.time.Duration;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

// The player (movie and episodes from the details' Play, controls, tracks, subtitle style and
// translation, continue prompt, resume) and the trailer page, against the stand-in server.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class PlayerTest {
    @BeforeClass
    public static void startServer() { LoginTest.startServer(); }

    @AfterClass
    public static void stopServer() { LoginTest.stopServer(); }

    @Before
    public void logInAndPick() throws Exception {
        // A fresh LoginTest instance reuses its pointAtServer setup to aim Functions.serverUrl at
        // the shared server.
        new LoginTest().pointAtServer();
        LoginTest.pickSecondProfile();
    }

    // As the details screen fills Functions.currentItem for its Play button.
    static StreamItem movie(long position) {
        StreamItem item = new StreamItem();
        item.movie = true;
        item.seriesId = 201;
        item.title = "The Iron Harbor";
        item.key = "mkv";
        item.position = position;
        return item;
    }

    static ActivityController<Player> start(StreamItem item) {
        // The Intent carries no extras, so currentItem must be set before setup() runs the
        // activity's creation.
        Functions.currentItem = item;
        return Robolectric.buildActivity(Player.class, new Intent(RuntimeEnvironment.getApplication(), Player.class)).setup();
    }

    static Player ready(Player player) throws InterruptedException {
        // The assertion repeats the wait's condition, so a wait that ends without it still fails
        // the test.
        LoginTest.waitFor(() -> player.player != null && player.player.l() == 3);
        assertEquals(3, player.player.l());
        return player;
    }

    static void advance(long millis) {
        // idleFor advances the looper's clock and runs every task due within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static JSONObject detail(String query) throws Exception {
        // The query is appended after the fixed user 2 credentials, so callers pass only the
        // item's own parameters.
        return new JSONObject(LoginTest.read(Functions.serverUrl + "thekee_api?action=user_get_vod_detail&user_id=2&username=demo&password=demo123&" + query));
    }

    static ArrayList<String> titles(Menu menu) {
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) out.add(menu.getItem(i).getTitle().toString());
        return out;
    }

    /**
     * Invokes the popup's click listener directly with the item found by title; a missing title
     * gives index -1 and getItem then fails.
     */
    static void pick(PopupMenu popup, String title) {
        Menu menu = popup.getMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(titles(menu).indexOf(title)));
    }

    @Test
    public void moviePlaysAndLeavingSendsTheResume() throws Exception {
        ActivityController<Player> controller = start(movie(0));
        Player player = ready(controller.get());
        assertEquals("The Iron Harbor (Multiple Audio Tracks)", player.titleView.getText().toString());
        // 01:42:00 is 102 minutes, or 6120000 ms, the same duration the server must store when the
        // player is left.
        assertEquals("01:42:00", player.durationText.getText().toString());
        advance(5000);
        assertEquals("00:00:05", player.currentTimeText.getText().toString());
        player.forwardButton.performClick(); // +10 s
        advance(1000);
        assertEquals(15000, player.player.getCurrentPosition(), 100);
        // closeImage toggles the resize mode; one click from the initial fill mode gives fit.
        player.closeImage.performClick(); // resize: fill -> fit
        assertEquals(com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT, player.playerView.resizeMode);
        player.playPauseToggle.performClick(); // pause
        long paused = player.player.getCurrentPosition();
        advance(3000);
        // While paused, advancing the clock 3 s must not move the position.
        assertEquals(paused, player.player.getCurrentPosition());
        // Leaving through pause, stop and destroy sends the resume asynchronously; the wait treats
        // any request or parse failure as not yet done.
        controller.pause().stop().destroy();
        LoginTest.waitFor(() -> {
            try { return detail("movie=true&id_stream=201").getLong("position") == paused; } catch (Exception e) { return false; }
        });
        JSONObject resume = detail("movie=true&id_stream=201");
        assertEquals(paused, resume.getLong("position"));
        assertEquals(6120000, resume.getLong("duration"));
    }

    @Test
    public void leavingSendsTheResumeForPasswordWithReservedCharacters() throws Exception {
        LoginTest.pickSecondProfile("rana", "sun&sea+1");
        ActivityController<Player> controller = start(movie(0));
        ready(controller.get());
        advance(5000);
        controller.pause().stop().destroy();
        // The password appears percent-encoded as sun%26sea%2B1, and user_id 7 is that account's
        // id.
        String detail = Functions.serverUrl + "thekee_api?action=user_get_vod_detail&user_id=7&username=rana&password=sun%26sea%2B1&movie=true&id_stream=201";
        LoginTest.waitFor(() -> LoginTest.read(detail).contains("\"duration\":6120000"));
        // Five seconds were advanced before leaving, so the stored position must be 5000 ms within
        // 500.
        assertEquals(5000, new JSONObject(LoginTest.read(detail)).getLong("position"), 500);
    }

    @Test
    public void seekBarDragToTheEndRunsTheEndAction() throws Exception {
        Player player = ready(start(movie(0)).get());
        // 6119000 ms is one second before the 6120000 ms end; onProgressChanged is called with
        // fromUser true as a real drag would report.
        player.seekBar.setProgress(6119000);
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 6119000, true);
        advance(1000);
        assertEquals(6119000, player.player.getCurrentPosition(), 100);
        advance(1500);
        // After the remaining time runs out, l() must return 4 and the end action shows the
        // back-to-exit toast.
        assertEquals(4, player.player.l());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unplayableStreamIsRetriedThenShowsTheError() throws Exception {
        StreamItem missing = movie(0);
        // With seriesId 999 the stream cannot be played, which starts the retry path.
        missing.seriesId = 999;
        Player player = start(missing).get();
        // Each pass waits for retryCount to reach the attempt number and then advances 3 s to let
        // the next retry run; after the fifth, the error toast is expected.
        for (int tries = 1; tries <= 5; tries++) {
            int expected = tries;
            LoginTest.waitFor(() -> player.retryCount == expected);
            assertEquals(tries, player.retryCount);
            advance(3000);
        }
        LoginTest.waitFor(() -> ShadowToast.showedToast("Playback error, please try again"));
        assertTrue(ShadowToast.showedToast("Playback error, please try again"));
    }

    @Test
    public void continuePromptYesResumesAndNoRestarts() throws Exception {
        Player yes = start(movie(60000)).get();
        // The prompt appears shortly after start, so 100 ms of looper time is enough for it to
        // show.
        advance(100);
        assertTrue(yes.continueDialog.isShowing());
        assertEquals("Continue Watching?", ((TextView) yes.continueDialog.findViewById(R.id.questionText)).getText().toString());
        yes.continueDialog.findViewById(R.id.yesButton).performClick();
        assertFalse(yes.continueDialog.isShowing());
        // Yes seeks to the stored 60000 ms, while No on a second player starts from 0.
        assertEquals(60000, ready(yes).player.getCurrentPosition(), 100);

        Player no = start(movie(60000)).get();
        advance(100);
        no.continueDialog.findViewById(R.id.noButton).performClick();
        assertFalse(no.continueDialog.isShowing());
        assertEquals(0, ready(no).player.getCurrentPosition(), 100);
    }

    @Test
    public void nextAndPreviousEpisodeCrossTheSeason() throws Exception {
        StreamItem series = new StreamItem();
        series.movie = false;
        series.seriesId = 301;
        series.title = "Harbor Precinct";
        series.seasons = new ArrayList();
        // Two seasons of three and two episodes; each id becomes an episode's seriesId, numbered
        // from 1 within its season.
        int[][] ids = {{3011, 3012, 3013}, {3021, 3022}};
        for (int s = 0; s < ids.length; s++) {
            StreamItem season = new StreamItem();
            season.number = s + 1;
            season.episodes = new ArrayList();
            for (int e = 0; e < ids[s].length; e++) {
                StreamItem episode = new StreamItem();
                episode.seriesId = ids[s][e];
                episode.episode = e + 1;
                episode.key = "mkv";
                season.episodes.add(episode);
            }
            series.seasons.add(season);
        }
        // Starting at season 1 episode 3, the last of its season, makes next cross into season 2
        // episode 1 (3021) and previous cross back to 3013.
        series.season = 1;
        series.episode = 3;
        series.streamId = 3013;
        series.key = "mkv";
        Player player = ready(start(series).get());
        // The URL ends with series, user, password and stream id plus the key as extension.
        assertTrue(player.playbackUrl.endsWith("series/demo/demo123/3013.mkv"));

        player.nextButton.performClick();
        advance(1000);
        ready(player);
        assertEquals("Season 2 | Episode 1", player.seasonLabel.getText().toString());
        assertTrue(player.playbackUrl.endsWith("series/demo/demo123/3021.mkv"));

        player.previousButton.performClick();
        advance(1000);
        ready(player);
        assertEquals("Season 1 | Episode 3", player.seasonLabel.getText().toString());
        assertTrue(player.playbackUrl.endsWith("/3013.mkv"));
    }

    @Test
    public void trackMenusListTheStreamsTracksAndPickThem() throws Exception {
        Player player = ready(start(movie(0)).get());
        player.audioButton.performClick();
        PopupMenu audio = ShadowPopupMenu.getLatestPopupMenu();
        // Disable is always listed first, followed by the stream's audio tracks in order.
        assertEquals(java.util.List.of("Disable", "English", "Arabic"), titles(audio.getMenu()));
        pick(audio, "Arabic");
        // The chosen track must appear as the first preferred audio language in the track
        // selector's parameters; any other parameters type yields null and fails.
        assertEquals("ar", player.trackSelector.parametersReference.get() instanceof DefaultTrackSelector.Parameters
                ? ((DefaultTrackSelector.Parameters) player.trackSelector.parametersReference.get()).preferredAudioLanguages.get(0) : null);

        advance(1500); // the first cue, on the Arabic text track that the player prefers
        assertEquals("Who left the gate open?", player.subtitleView.getText().toString());
        player.captionsButton.performClick();
        PopupMenu subtitles = ShadowPopupMenu.getLatestPopupMenu();
        // Find Subtitle and Disable come before the stream's text tracks.
        assertEquals(java.util.List.of("Find Subtitle", "Disable", "Arabic"), titles(subtitles.getMenu()));
        pick(subtitles, "Disable");
        advance(4000);
        // After disabling, a later cue must leave the subtitle view empty.
        assertEquals("", player.subtitleView.getText().toString());
        player.captionsButton.performClick();
        pick(ShadowPopupMenu.getLatestPopupMenu(), "Arabic");
        advance(4000);
        assertEquals("Nobody follows us.", player.subtitleView.getText().toString());
    }

    @Test
    public void subtitleStyleStepsAreShownAndSaved() throws Exception {
        Player player = ready(start(movie(0)).get());
        // The size is read before the click so the check does not depend on the saved default.
        int size = player.subtitleTextSize;
        player.findViewById(R.id.menuButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.textSizeUpBtn).performClick();
        assertEquals(String.valueOf(size + 1), ((TextView) dialog.findViewById(R.id.textSizeNum)).getText().toString());
        advance(1000);
        // The new size is saved to preferences after a delay, hence the one-second advance before
        // reading it.
        assertEquals(size + 1, Functions.preferences.getInt("sub_textsize", 0));
        dialog.findViewById(R.id.subtitleColorBtn).performClick();
        // One click on each button steps to index 1 of subtitleColors and of subtitleFonts.
        assertEquals(Color.parseColor(Functions.subtitleColors.get(1)), player.subtitleView.getCurrentTextColor());
        dialog.findViewById(R.id.subtitleFontBtn).performClick();
        assertEquals(Functions.subtitleFonts.get(1), ((TextView) dialog.findViewById(R.id.fontText)).getText().toString());
    }

    @Test
    public void translationShowsTheTranslatedCue() throws Exception {
        // The property routes translation requests to the test server; the finally block clears it
        // so later tests run without it.
        System.setProperty("selveria.hostmap", "http://127.0.0.1:" + LoginTest.server.port());
        try {
            Player player = ready(start(movie(0)).get());
            player.findViewById(R.id.translatorArea).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            advance(1000); // the spinners' first selections are ignored for a second
            ((Spinner) dialog.findViewById(R.id.destinationTxt)).setSelection(2);
            advance(100);
            assertEquals("fr", player.englishCode);
            dialog.findViewById(R.id.enabler).performClick();
            assertTrue(player.subtitlesEnabled);
            advance(4000); // the second cue, of two lines
            LoginTest.waitFor(() -> player.subtitleView.getText().toString().contains("[fr]"));
            // trim drops surrounding whitespace, so only the two translated lines are compared.
            assertEquals("[fr] THE SHIP SAILS AT DAWN.\nBE READY.", player.subtitleView.getText().toString().trim());
        } finally {
            System.clearProperty("selveria.hostmap");
        }
    }

    @Test
    public void trailerPageLoadsTheIdAndClosesOnPause() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenYouTubeActivity.class).putExtra("id", "aaaaaaaa201");
        ActivityController<FullScreenYouTubeActivity> controller = Robolectric.buildActivity(FullScreenYouTubeActivity.class, intent).setup();
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(controller.get().webView).getLastLoadDataWithBaseURL();
        // The page is loaded with loadDataWithBaseURL; its base URL must match the origin
        // parameter inside the page data, and the data must embed the id from the Intent.
        assertEquals("https://www.bbc.com/", page.baseUrl);
        assertTrue(page.data.contains("embed/aaaaaaaa201?") && page.data.contains("origin=https://www.bbc.com\""));
        // Pausing the trailer page finishes it.
        controller.pause();
        assertTrue(controller.get().isFinishing());
    }
}
