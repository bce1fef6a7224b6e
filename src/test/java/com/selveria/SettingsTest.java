/*
 * Drives the TV settings screen against the stub server. Each test starts the server, logs in as
 * the second profile, opens Settings with the main screen's settings button and waits for its
 * content to show. Tests then click tabs, category rows and menu entries and check one of four
 * things: row texts from rows(), toast texts from changePin(), stored preferences, or the server's
 * own lists read back through entries(). Functions holds static state (server URL, content type,
 * edit mode, user id, pin, preferences) that the activities read, so setup writes it before
 * MainActivity is built.
 */
package com.selveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stub.Server;

// Settings, opened with the TV main screen's settings button after log-in and pick.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class SettingsTest {
    Server server;
    MainActivity main;
    SettingsActivity settings;

    @Before
    public void openSettings() throws Exception {
        server = Server.start(0);
        // The URL is built from server.port(), so it uses the port the server actually listens on,
        // whatever was asked of start().
        Functions.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        Functions.contentType = "live";
        Functions.editMode = "";
        // These static fields must be written before MainActivity is built, because the screen
        // reads them while it sets up.
        main = Robolectric.buildActivity(MainActivity.class, LoginTest.pickSecondProfile()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Pops whatever MainActivity started during setup. Without this, the next
        // getNextStartedActivity would return that intent instead of the one the settings button
        // starts.
        shadowOf(main).getNextStartedActivity();
        main.binding.settingsButton.performClick();
        // A real Settings activity is built from the intent the button queued, so it gets the same
        // extras the app passes.
        settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The content shows only after the categories arrive from the server. Rows read before
        // that point would be empty.
        LoginTest.waitFor(() -> settings.contentView.getVisibility() == View.VISIBLE);
    }

    @After
    public void stopServer() { server.stop(); }

    /** The row texts of the category list, each with "!" when its icon shows. */
    String rows() {
        // Example: "1 News;2 Sports;3 Late Night!;" means three rows, and only the third shows its
        // icon.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < settings.categoryList.getChildCount(); i++) {
            View row = settings.categoryList.getChildAt(i);
            s.append(((Button) row.findViewById(R.id.btn_category)).getText()).append(row.findViewById(R.id.item_icon).getVisibility() == View.VISIBLE ? "!" : "").append(';');
        }
        return s.toString();
    }

    /**
     * The index is 0-based over the list's current children, so after a move it refers to the new
     * order.
     */
    void clickRow(int i) {
        settings.categoryList.getChildAt(i).findViewById(R.id.btn_category).performClick();
    }

    @Test
    public void contentTabListsServerCategoriesAndLockAndHideAreKeptByServer() throws Exception {
        // The first tab shows no icons, even for a category the server has marked.
        assertEquals("1 News;2 Sports;3 Late Night;", rows());
        settings.tabButton3.performClick();
        assertTrue(settings.tabButton3.isSelected());
        // On the third tab the icon marks Late Night, which the server's list below shows as
        // locked ("3L").
        assertEquals("1 News;2 Sports;3 Late Night!;", rows());
        clickRow(1);
        // Clicking Sports' row on this tab turns its icon on as well.
        assertEquals("1 News;2 Sports!;3 Late Night!;", rows());
        settings.tabButton2.performClick();
        clickRow(1);
        // Moves the main looper's clock on two seconds, so the screen's queued tasks get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The server keeps both lists: its settings list shows them, its live rows leave Sports out,
        // and a fresh Settings screen shows Sports locked.
        LoginTest.waitFor(() -> entries("settings_live").equals("1;2LH;3L;"));
        assertEquals("1;3L;", entries("home_live"));
        // Main is still alive, so its button can start a second Settings screen. That screen must
        // load from the server again before rows are read.
        main.binding.settingsButton.performClick();
        settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        LoginTest.waitFor(() -> settings.contentView.getVisibility() == View.VISIBLE);
        settings.tabButton3.performClick();
        // The lock icons come back on the fresh screen, so the locks were read from the server and
        // not from the old screen.
        assertEquals("1 News;2 Sports!;3 Late Night!;", rows());
    }

    @Test
    public void typeTabLoadsItsCategoriesWhereHideAndMoveAct() throws Exception {
        // Switching to series reloads the list, which hides the content view until the series
        // categories arrive.
        settings.findViewById(R.id.settingsSeries).performClick();
        LoginTest.waitFor(() -> settings.contentView.getVisibility() == View.VISIBLE);
        assertEquals("1 Crime;2 Comedy;", rows());
        settings.tabButton2.performClick();
        clickRow(0);
        // On the second tab the click marks Crime, shown here as "Crime!".
        assertEquals("1 Crime!;2 Comedy;", rows());
        settings.tabButton1.performClick();
        clickRow(1);
        // On the first tab, the first click only marks a row as activated. The second click, on
        // another row, moves the marked row there.
        assertTrue(settings.categoryList.getChildAt(1).findViewById(R.id.btn_category).isActivated());
        clickRow(0);
        // Comedy, picked from position 1 and dropped on position 0, now comes first, so the two
        // numbered labels are swapped.
        assertEquals("1 Comedy;2 Crime;", rows());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The server's live entries of an action for this profile: each id, with L when locked and H when hidden. */
    static String entries(String action) {
        // The ids parameter is sent empty, and the credentials are the demo account's.
        String url = Functions.serverUrl + "thekee_api.php?action=" + action + "&ids=&user_id=" + Functions.userId + "&username=demo&password=demo123";
        try {
            org.json.JSONArray array = new org.json.JSONArray(LoginTest.read(url));
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject entry = array.getJSONObject(i);
                // optInt gives 0 when a key is missing, so an entry without lock or hide gets no
                // letter: {"id":2,"lock":1,"hide":1} gives "2LH;".
                s.append(entry.getInt("id")).append(entry.optInt("lock") == 1 ? "L" : "").append(entry.optInt("hide") == 1 ? "H" : "").append(';');
            }
            return s.toString();
        } catch (org.json.JSONException e) {
            // The exception text is returned instead of thrown, so a waitFor comparing against an
            // expected string keeps polling while the reply is not yet a JSON array.
            return e.toString();
        }
    }

    /**
     * Returns the latest toast's text, which the screen shows in a custom TextView view.
     */
    String changePin(String current, String next) {
        settings.currentPinInput.setText(current);
        settings.newPinInput.setText(next);
        settings.applyButton.performClick();
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void pinChangeIsKeptByServerAndWrongPinRefused() throws Exception {
        // With both fields empty, the two messages appear in one toast, joined by a newline.
        assertEquals(settings.getString(R.string.pin_current_empty) + "\n" + settings.getString(R.string.pin_new_empty), changePin("", ""));
        assertEquals(settings.getString(R.string.pin_wrong), changePin("9999", "4321"));
        // The pin change is accepted with "1234" as the current pin, after "9999" was refused.
        assertEquals(settings.getString(R.string.msg_pin_changed), changePin("1234", "4321"));
        // The current-pin field is emptied once the change is accepted.
        assertEquals("", settings.currentPinInput.getText().toString());
        // Logs in again until the pin read back from the server is the new one, which shows the
        // server stored it.
        MainScreenTest.logInAgainUntil(() -> "4321".equals(Functions.pin));
        assertEquals("4321", Functions.pin);
    }

    /**
     * Positions follow the menu's children in order: 1 is the language switch and 2 is log-out in
     * these tests.
     */
    void clickMenu(int position) {
        ((ViewGroup) settings.menuList).getChildAt(position).performClick();
    }

    @Test
    public void logoutClearsCredentialsAndOpensLogin() {
        clickMenu(2);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        // Log-out leaves an empty password and user id 0 in preferences, rather than removing the
        // keys, which would give the defaults null and -1.
        assertEquals("", Functions.preferences.getString("password", null));
        assertEquals(0, Functions.preferences.getInt("user_id", -1));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void languageSwitchIsStoredAndRestartsScreen() {
        clickMenu(1);
        assertEquals("ar", Functions.preferences.getString("Locale", null));
        // The language switch restarts Settings by starting a new SettingsActivity and finishing
        // this one.
        assertEquals(SettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // A second click on the finishing screen switches back, which leaves Functions.language as
        // "en".
        clickMenu(1);
        assertEquals("en", Functions.language);
    }
}
