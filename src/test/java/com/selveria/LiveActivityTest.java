/*
 * Robolectric tests that drive LiveActivity on a landscape TV-sized screen, using a stub.Server
 * that LoginTest's helpers start once for the class. Each test logs in and picks the second
 * profile, then starts the activity with "index" (channel id) and "category" extras. It then
 * clicks, long-clicks and presses keys, and advances the main looper by set amounts so that
 * delayed work runs. Results are read from the activity's adapters and views. Changes that must
 * reach the server are checked by polling its live_all reply until the JSON shows them. Functions
 * holds static state such as serverUrl and pinUnlocked that outlives each activity, so the server
 * URL is reset before every test.
 */
package com.selveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import app.player.StreamItem;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowPopupMenu;

// Live TV, opened as the TV Live tab's channel click opens it (extras index = channel id, category = its category id).
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class LiveActivityTest {
    /**
     * The server lifecycle is delegated to LoginTest so both classes use its one static server,
     * which must be running before pointAtServer reads its port.
     */
    @BeforeClass
    public static void startServer() { LoginTest.startServer(); }

    @AfterClass
    public static void stopServer() { LoginTest.stopServer(); }

    /**
     * This runs before every test because failedChannelListIsRetriedUntilItLoads points
     * Functions.serverUrl at a closed port partway through.
     */
    @Before
    public void pointAtServer() { new LoginTest().pointAtServer(); }

    /**
     * Logs in as demo and picks the second profile before starting the activity. Tests that reopen
     * the screen call start alone so they reuse the login already made.
     */
    static LiveActivity open(int channel, int category) throws Exception {
        LoginTest.pickSecondProfile();
        return start(channel, category);
    }

    /**
     * Runs create, start and resume with the extras LiveActivity reads, then waits until
     * channelAdapter is set, which marks the channel list as loaded. waitFor gives up after ten
     * seconds without failing, so a list that never loads shows up as a failed assertion in the
     * caller.
     */
    static LiveActivity start(int channel, int category) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("index", channel).putExtra("category", category);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        LoginTest.waitFor(() -> live.channelAdapter != null);
        return live;
    }

    /**
     * Moves the main looper's clock forward by ms and runs every Handler callback that falls due
     * in that time, which is how the delayed zap and delayed saves are made to fire.
     */
    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /**
     * Sends both edges of a key press, because a handler may react to either the down event or the
     * up event.
     */
    static void press(LiveActivity live, int keyCode) {
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    static String titles(LiveActivity live) { return titles(live.channelAdapter); }

    /**
     * Joins the item titles, each followed by ';', so three items give "A;B;C;" and an empty
     * adapter gives "". Tests compare these whole strings, so item order counts. Every item must
     * be a StreamItem or the cast throws.
     */
    static String titles(android.widget.ArrayAdapter list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) s.append(((StreamItem) list.getItem(i)).title).append(';');
        return s.toString();
    }

    @Test
    public void opensRequestedChannelPlaysItAndZapsToNext() throws Exception {
        // Channel 102 in News is second in the list "North Wire News;City Report 24;Globe Desk;",
        // and its name label reads "2 City Report 24".
        LiveActivity live = open(102, 1);
        assertEquals(View.GONE, live.rootLayout.getVisibility());
        assertEquals("News", ((StreamItem) live.categoryAdapter.getItem(LiveActivity.selectedCategory)).title);
        assertEquals("North Wire News;City Report 24;Globe Desk;", titles(live));
        assertTrue(live.streamUrl.endsWith("/live/demo/demo123/102"));
        // programText is filled in only after playback starts, so the test waits for it before
        // reading it. Here it shows the stream's resolution.
        LoginTest.waitFor(() -> live.programText.getText().length() > 0);
        assertEquals("2 City Report 24", live.channelNameText.getText().toString());
        assertEquals("1280 x 720", live.programText.getText().toString());

        // BACK first hides the channel panel. With the panel gone, DPAD_UP moves to the next
        // channel in the list, Globe Desk (103).
        press(live, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, live.channelPanel.getVisibility());
        press(live, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("3 Globe Desk", live.channelNameText.getText().toString());
        // The name label changes at once, but the stream URL switches only after the looper has
        // advanced 2200 ms.
        idle(2200);
        assertTrue(live.streamUrl.endsWith("/live/demo/demo123/103"));
    }

    @Test
    public void favouriteToggleReachesServerAndShowsAfterReload() throws Exception {
        LiveActivity live = open(101, 1);
        assertFalse(((StreamItem) live.channelAdapter.getItem(2)).favorite);
        // A long-click on position 2 (Globe Desk) toggles its favourite flag. The 1000 ms idle
        // lets the toggle run.
        live.channelList.getOnItemLongClickListener().onItemLongClick(live.channelList, null, 2, 0);
        idle(1000);
        assertTrue(((StreamItem) live.channelAdapter.getItem(2)).favorite);
        // The save goes out in the background, so the reply is polled until 103 closes the
        // favourite array just before the "category" key.
        String all = Functions.serverUrl + "portal_api.php?username=demo&password=demo123&action=live_all";
        LoginTest.waitFor(() -> LoginTest.read(all).contains(",103],\"category\""));

        // Reopening reloads the data from the server, so the flag and the Favorites entry's
        // runtime of 3 both come from what the server stored.
        LiveActivity reloaded = start(101, 1);
        assertTrue(((StreamItem) reloaded.channelAdapter.getItem(2)).favorite);
        assertEquals(Integer.valueOf(3), ((StreamItem) reloaded.categoryAdapter.getItem(1)).runtime);
        // Position 1 is Favorites, and the channel just added is listed last there.
        reloaded.categoryList.performItemClick(null, 1, 0);
        idle(200);
        assertTrue(titles(reloaded).endsWith(";Globe Desk;"));
    }

    @Test
    public void movedCategoryAndFavouriteKeepTheirPlaceAfterReload() throws Exception {
        LiveActivity live = open(101, 1);
        assertEquals("ALL;Favorites;News;Sports;Late Night;", titles(live.categoryAdapter));
        // A long-click on Late Night (position 4), then a click on position 2, moves it up, so
        // News and Sports each shift down one place.
        live.categoryList.getOnItemLongClickListener().onItemLongClick(live.categoryList, null, 4, 0);
        idle(1000);
        live.categoryList.performItemClick(null, 2, 0);
        assertEquals("ALL;Favorites;Late Night;News;Sports;", titles(live.categoryAdapter));

        live.categoryList.performItemClick(null, 1, 0);
        idle(200);
        // A split limit of 3 keeps every title after the second as one string. For example,
        // "A;B;C;D;" gives [A, B, "C;D;"] and the expected order after the move is "B;A;C;D;".
        String[] before = titles(live).split(";", 3);
        // In Favorites, the first channel is long-clicked, Move is chosen from the popup menu, and
        // a click on position 1 drops it there, which swaps the first two channels.
        live.channelList.getOnItemLongClickListener().onItemLongClick(live.channelList, live.channelList.getChildAt(0), 0, 0);
        idle(1000);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.move_channel));
        live.channelList.performItemClick(null, 1, 0);
        String moved = before[1] + ";" + before[0] + ";" + before[2];
        assertEquals(moved, titles(live));
        // Builds the comma-joined seriesIds in the new order so the server's favourite array can
        // be matched exactly, followed by the new category order at the end of the reply.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < live.channelAdapter.getCount(); i++) ids.append(i == 0 ? "" : ",").append(((StreamItem) live.channelAdapter.getItem(i)).seriesId);
        String all = Functions.serverUrl + "portal_api.php?username=demo&password=demo123&action=live_all";
        LoginTest.waitFor(() -> LoginTest.read(all).endsWith("\"favorite\":[" + ids + "],\"category\":[-1,-2,3,1,2]}"));

        // A fresh activity must show both the moved category and the moved favourite, which proves
        // the server kept both orders.
        LiveActivity reloaded = start(101, 1);
        assertEquals("ALL;Favorites;Late Night;News;Sports;", titles(reloaded.categoryAdapter));
        reloaded.categoryList.performItemClick(null, 1, 0);
        idle(200);
        assertEquals(moved, titles(reloaded));
    }

    @Test
    @Config(qualifiers = "+xhdpi")
    public void rowTextTakesItsDimensionOnADenseScreen() throws Exception {
        LiveActivity live = open(101, 1);
        assertEquals(live.getResources().getDimension(Functions.largeScreen ? R.dimen.channel_text_large : R.dimen.channel_text_size),
                ((TextView) live.channelList.getChildAt(0).findViewById(R.id.tv_channel_name)).getTextSize(), 0.5f);
        assertEquals(live.getResources().getDimension(Functions.largeScreen ? R.dimen.category_text_large : R.dimen.category_text_size),
                ((TextView) live.categoryList.getChildAt(0).findViewById(R.id.name_text)).getTextSize(), 0.5f);
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-xhdpi")
    public void phoneInfoBarTextTakesItsDimensionOnADenseScreen() throws Exception {
        LiveActivity live = open(101, 1);
        assertEquals(live.getResources().getDimension(R.dimen.bottom_panel_text_size), live.channelNameText.getTextSize(), 0.5f);
        assertEquals(live.getResources().getDimension(R.dimen.bottom_panel_text_size), live.programText.getTextSize(), 0.5f);
    }

    @Test
    public void lockedChannelWaitsAndLockedCategoryAsksPinThatOnlyTheRightOneOpens() throws Exception {
        // Category -1 with locked channel 107 starts no stream, so streamUrl stays null.
        LiveActivity live = open(107, -1); // a locked channel, as a TV search result card opens it
        assertNull(live.streamUrl);
        // Picking News loads its channels. Picking Late Night then opens the PIN dialog instead of
        // switching the list.
        pick(live, "News");
        idle(200);
        pick(live, "Late Night");
        EditText pin = live.pinDialog.findViewById(R.id.editTextText2);
        TextView message = live.pinDialog.findViewById(R.id.textView25);
        // A wrong PIN shows "Wrong PIN.", keeps the dialog open and leaves the News channels in
        // place.
        pin.setText("0000");
        live.pinDialog.findViewById(R.id.button2).performClick();
        assertEquals("Wrong PIN.", message.getText().toString());
        assertTrue(live.pinDialog.isShowing());
        idle(200);
        assertEquals("North Wire News;City Report 24;Globe Desk;", titles(live));

        // The right PIN closes the dialog and loads the Late Night channels.
        pin.setText("1234");
        live.pinDialog.findViewById(R.id.button2).performClick();
        assertFalse(live.pinDialog.isShowing());
        idle(200);
        assertEquals("Midnight Cinema;After Hours;", titles(live));
        // After the test moves back to News, Functions.pinUnlocked is false, so the unlock is not
        // kept once the locked category is left.
        pick(live, "News");
        assertFalse(Functions.pinUnlocked);
    }

    /**
     * Finds the category's position by title in the joined list. A title that is not there gives
     * -1, and -1 is what gets clicked.
     */
    static void pick(LiveActivity live, String category) {
        live.categoryList.performItemClick(null, java.util.Arrays.asList(titles(live.categoryAdapter).split(";")).indexOf(category), 0);
    }

    // An account whose password holds '&' and '+'; the retry that waits while the screen is stopped runs when it starts again.
    @Test
    public void failedChannelListIsRetriedUntilItLoads() throws Exception {
        // Only logs in, with no profile pick, because the activity is started directly further
        // down.
        LoginTest.logIn("rana", "sun&sea+1");
        String good = Functions.serverUrl;
        // Binding port 0 yields a free port. Closing the socket right away leaves nothing
        // listening there, so every channel-list request to it is refused.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            Functions.serverUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class).putExtra("index", 104).putExtra("category", 2);
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        LiveActivity live = controller.get();
        // retryDelay reads 2000 after the first failure and 4000 after the next one, doubling each
        // time. The loading layout stays visible while no list has loaded.
        LoginTest.waitFor(() -> live.retryDelay == 2000L);
        assertNull(live.channelAdapter);
        assertEquals(View.VISIBLE, live.rootLayout.getVisibility());
        // The looper is idled inside the condition so that the delayed retry can fire while the
        // test waits.
        LoginTest.waitFor(() -> { idle(100); return live.retryDelay == 4000L; });

        // While the activity is stopped, restoring the URL and idling 5000 ms loads nothing. Only
        // start and resume run the retry, which loads the Sports channels and sets retryDelay back
        // to 1000.
        controller.pause().stop();
        Functions.serverUrl = good;
        idle(5000);
        assertNull(live.channelAdapter);
        controller.start().resume();
        LoginTest.waitFor(() -> { idle(100); return live.channelAdapter != null; });
        assertEquals(View.GONE, live.rootLayout.getVisibility());
        assertEquals("Pitch One;Court Side;Track and Field TV;", titles(live));
        assertEquals(1000L, live.retryDelay);
    }

    @Test
    public void channelThatFailsToPlayIsRetriedWithBackoff() throws Exception {
        // Channel 999 fails to play. retryCount reaches 1 and is still 1 after 900 ms, and the
        // second retry comes only once another 100 ms has passed.
        LiveActivity live = open(999, 2);
        LoginTest.waitFor(() -> live.retryCount == 1);
        idle(900);
        assertEquals(1, live.retryCount);
        idle(100);
        LoginTest.waitFor(() -> live.retryCount == 2);
        assertEquals(2, live.retryCount);
    }

    @Test
    public void categoryMoveReachesServerForAPasswordThatAQueryMustEncode() throws Exception {
        // The password holds '&' and '+', which the query must send as %26 and %2B. Unencoded, the
        // '&' would split the password into a separate parameter.
        LoginTest.pickSecondProfile("rana", "sun&sea+1");
        LiveActivity live = start(101, 1);
        live.categoryList.getOnItemLongClickListener().onItemLongClick(live.categoryList, null, 4, 0);
        idle(1000);
        live.categoryList.performItemClick(null, 2, 0);
        String all = Functions.serverUrl + "portal_api.php?username=rana&password=sun%26sea%2B1&action=live_all";
        // The check is repeated after polling because waitFor returns on timeout without failing.
        LoginTest.waitFor(() -> LoginTest.read(all).endsWith("\"category\":[-1,-2,3,1,2]}"));
        assertTrue(LoginTest.read(all).endsWith("\"category\":[-1,-2,3,1,2]}"));
    }
}
