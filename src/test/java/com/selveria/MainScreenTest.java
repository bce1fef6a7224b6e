/*
 * Tests for the profile dialog and the exit confirmation on the TV MainActivity. Each test starts
 * its own stub.Server on a free port, logs in, picks the second profile, builds MainActivity from
 * the intent that pick returns and idles 200 ms. Dialog changes are sent in the background, so
 * tests confirm them by logging in again until Functions.profiles shows the new values. BACK
 * starts a GuidedActivity whose OK and Cancel buttons are found by their labels.
 */
package com.selveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import app.player.StreamItem;
import com.selveria.ui.guided.GuidedActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.Server;

// The TV profile dialog and the exit confirmation, from the TV main screen as the profile pick opens it.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class MainScreenTest {
    /**
     * Started anew for each test, unlike the servers LoginTest and MoreGridTvTest share across a
     * class.
     */
    Server server;
    MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        server = Server.start(0);
        Functions.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        main = Robolectric.buildActivity(MainActivity.class, LoginTest.pickSecondProfile()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @After
    public void stopServer() { server.stop(); }

    /**
     * Opens the profile dialog through profileButton on every call, then returns one of its views.
     */
    TextView dialogView(int id) {
        main.binding.profileButton.performClick();
        return (TextView) main.profileDialog.findViewById(id);
    }

    /** Logs in again until the reply shows the change (the app's requests are sent in the background). */
    static void logInAgainUntil(BooleanSupplier changed) throws Exception { logInAgainUntil("demo", "demo123", changed); }

    /**
     * Logs in at least once, then again every 50 ms for up to 10 s until the condition holds. Each
     * login refreshes Functions.profiles, which the condition reads.
     */
    static void logInAgainUntil(String username, String password, BooleanSupplier changed) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do LoginTest.logIn(username, password); while (!changed.getAsBoolean() && System.currentTimeMillis() < end && sleep());
    }

    /**
     * Always returns true so it can sit at the end of the loop condition, sleeping only after the
     * time check has passed.
     */
    static boolean sleep() throws InterruptedException { Thread.sleep(50); return true; }

    /**
     * The second profile from the most recent login's list.
     */
    static StreamItem second() { return (StreamItem) Functions.profiles.get(1); }

    @Test
    public void renameAndAvatarChangeAreKeptByServer() throws Exception {
        TextView name = dialogView(R.id.username);
        assertEquals("Lina", name.getText().toString());
        String info = ((TextView) main.profileDialog.findViewById(R.id.profileInfo)).getText().toString();
        // The text is passed as the failure message so a mismatch shows what the dialog held.
        assertTrue(info, info.contains("Username : demo") && info.contains("Expire Date : 2030-12-31") && info.contains("Days Remaining : " + Functions.daysRemaining));

        // ENTER on the name opens an edit field filled with the current name. On done, " Lina's
        // Room! " is saved as "Linas Room", with the outer spaces trimmed and the apostrophe and
        // '!' dropped.
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        EditText edit = main.profileDialog.findViewById(R.id.username_update);
        assertEquals("Lina", edit.getText().toString());
        edit.setText(" Lina's Room! ");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Linas Room", name.getText().toString());

        // Two left presses move the avatar page to 5. The 3 s idle then runs pending main-thread
        // work before the server is checked.
        main.profileDialog.findViewById(R.id.profile_image).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        main.profileDialog.findViewById(R.id.profile_image).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(5, main.user.page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        logInAgainUntil(() -> second().page == 5 && second().name.equals("Linas Room"));
        assertEquals("Linas Room", second().name);
        assertEquals(5, second().page);
    }

    @Test
    public void renameAndAvatarChangeReachServerForPasswordWithReservedCharacters() throws Exception {
        // Rebuilds the screen for the account whose password holds '&' and '+'. The saves reach
        // the server only if the password is passed correctly.
        main = Robolectric.buildActivity(MainActivity.class, LoginTest.pickSecondProfile("rana", "sun&sea+1")).setup().get();
        TextView name = dialogView(R.id.username);
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        EditText edit = main.profileDialog.findViewById(R.id.username_update);
        edit.setText("Omar Home");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        main.profileDialog.findViewById(R.id.profile_image).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        logInAgainUntil("rana", "sun&sea+1", () -> second().page == 1 && second().name.equals("Omar Home"));
        assertEquals("Omar Home", second().name);
        assertEquals(1, second().page);
    }

    @Test
    public void avatarWrapsAndSavePendingSavesThenReturnsToUsers() throws Exception {
        dialogView(R.id.username);
        // Seven left presses land on page 18, and one right press then wraps it to 1.
        for (int i = 0; i < 7; i++) main.profileDialog.findViewById(R.id.profile_image).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(18, main.user.page);
        main.profileDialog.findViewById(R.id.profile_image).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(1, main.user.page);
        // With a change pending, Save does not finish the screen at once. Users is started only
        // after the looper has run 500 ms, and the server ends up with page 1.
        main.profileDialog.findViewById(R.id.saveButton).performClick();
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Users.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        logInAgainUntil(() -> second().page == 1);
        assertEquals(1, second().page);
    }

    @Test
    public void saveWithNothingPendingReturnsToUsers() {
        ((Button) dialogView(R.id.saveButton)).performClick();
        assertTrue(main.isFinishing());
        assertEquals(0, Functions.preferences.getInt("user_id", -1));
        assertEquals(Users.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyNameStaysInEditMode() {
        TextView name = dialogView(R.id.username);
        // DPAD_CENTER also opens the edit field. A blank name is refused and the field stays
        // shown. "Lina." is accepted and saved as "Lina".
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        EditText edit = main.profileDialog.findViewById(R.id.username_update);
        edit.setText("   ");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(edit.isShown());
        edit.setText("Lina.");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(edit.isShown());
        assertEquals("Lina", name.getText().toString());
    }

    /**
     * BACK starts a GuidedActivity with the exit title and description. Building it lays out its
     * buttons so they can be clicked.
     */
    GuidedActivity pressBack() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent confirm = shadowOf(main).getNextStartedActivity();
        GuidedActivity guided = Robolectric.buildActivity(GuidedActivity.class, confirm).setup().get();
        assertEquals(main.getString(R.string.exit), confirm.getStringExtra("title"));
        assertEquals(main.getString(R.string.sure), confirm.getStringExtra("description"));
        return guided;
    }

    /**
     * Clicks every Button directly under the content root whose text equals label. If no button
     * has that label, nothing is clicked.
     */
    static void clickAction(GuidedActivity guided, String label) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) guided.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i) instanceof Button && ((Button) root.getChildAt(i)).getText().toString().equals(label)) root.getChildAt(i).performClick();
    }

    @Test
    public void backThenOkLeavesTheApp() {
        // OK finishes both the confirmation and the main screen, while Cancel finishes only the
        // confirmation.
        GuidedActivity guided = pressBack();
        clickAction(guided, main.getString(R.string.ok));
        assertTrue(guided.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backThenCancelKeepsMainScreen() {
        GuidedActivity guided = pressBack();
        clickAction(guided, main.getString(R.string.cancel));
        assertTrue(guided.isFinishing());
        assertFalse(main.isFinishing());
    }
}
