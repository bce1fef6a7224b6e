/*
 * Robolectric tests for the Login activity and the profile pick, plus the static helpers the other
 * test classes share. Those helpers start and stop the server, point Functions.serverUrl at it,
 * poll a condition while running the main looper, read a URL and run the login flow. The server
 * listens on a free port chosen by Server.start(0) and is kept in a static field. logIn launches
 * Login through the launcher intent, fills in and submits the form, and waits for the outcome.
 * pickSecondProfile then builds Users from the intent Login started and clicks its second entry,
 * returning the intent that click starts.
 */
package com.selveria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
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

// Log-in and the profile pick, against the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Started and stopped once per class, here and in LiveActivityTest through the static methods
     * below.
     */
    static Server server;

    @BeforeClass
    public static void startServer() { server = Server.start(0); }

    @AfterClass
    public static void stopServer() { server.stop(); }

    // The stand-in server with the hosts fixed in the code (TMDB, IMDb, images) mapped onto it.
    static Server startMapped() {
        // The selveria.hostmap property points the fixed hosts at this second server's port.
        // stopMapped must clear it, or later tests keep the mapping.
        Server mapped = Server.start(0);
        System.setProperty("selveria.hostmap", "http://127.0.0.1:" + mapped.port());
        return mapped;
    }

    static void stopMapped(Server mapped) {
        System.clearProperty("selveria.hostmap");
        mapped.stop();
    }

    /**
     * Read by Login and the other activities on every request, so it must be set before any
     * activity is built.
     */
    @Before
    public void pointAtServer() { Functions.serverUrl = "http://127.0.0.1:" + server.port() + "/"; }

    /**
     * Polls for up to 10 s, running queued main-looper tasks every 20 ms. It returns on timeout
     * without failing, so callers assert afterwards.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The stand-in server's answer to a GET, or "" when it fails. */
    static String read(String url) {
        // The body is decoded as UTF-8. A refused connection gives "", so a condition polled on it
        // simply stays false.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    static Login logIn(String username, String password) throws InterruptedException {
        // Resolves the launcher activity for the package so the test starts the same component the
        // launcher would.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.selveria");
        launcher.setComponent(launcher.resolveActivity(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()));
        Login login = Robolectric.buildActivity(Login.class, launcher).setup().get();
        login.usernameInput.setText(username);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        // Waits until Login is finishing, after a success, or its button is enabled again, after a
        // failure.
        waitFor(() -> login.isFinishing() || login.loginButton.isEnabled());
        return login;
    }

    @Test
    public void goodCredentialsReachProfileList() throws Exception {
        Login login = logIn("demo", "demo123");
        assertEquals(Users.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The profile list, PIN and flagged groups all come from the login reply.
        assertEquals("Adam", ((app.player.StreamItem) Functions.profiles.get(0)).name);
        assertEquals("1234", Functions.pin);
        assertEquals(Integer.valueOf(3), Functions.flaggedGroups.get(0));
    }

    @Test
    public void wrongPasswordShowsErrorAndKeepsForm() throws Exception {
        Login login = logIn("demo", "wrong");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(login.getString(R.string.login_failed), login.messageText.getText().toString());
        assertEquals("wrong", login.passwordInput.getText().toString());
    }

    @Test
    public void emptyFieldIsRefused() throws Exception {
        Login login = logIn("demo", "");
        assertEquals(login.getString(R.string.login_empty), login.messageText.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unreachableServerIsRetriedThenShowsError() throws Exception {
        int port;
        // The socket is closed as soon as its port is read, so nothing listens there.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) { port = closed.getLocalPort(); }
        Functions.serverUrl = "http://127.0.0.1:" + port + "/";
        Login login = logIn("demo", "demo123");
        assertEquals(login.getString(R.string.login_failed), login.messageText.getText().toString());
        // The test expects the error to show with retryCount back at 0.
        assertEquals(0, login.retryCount);
        assertFalse(login.isFinishing());
    }

    static Intent pickSecondProfile() throws Exception {
        Intent main = pickSecondProfile("demo", "demo123");
        // The profile pick saves the chosen user's id, 2, in preferences.
        assertEquals(2, Functions.preferences.getInt("user_id", 0));
        return main;
    }

    static Intent pickSecondProfile(String username, String password) throws Exception {
        Login login = logIn(username, password);
        // Users is built from the intent Login started. The first child of its content is clicked,
        // then treated as a list whose second entry is clicked.
        Users users = Robolectric.buildActivity(Users.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((ViewGroup) users.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ViewGroup list = (ViewGroup) ((ViewGroup) users.findViewById(android.R.id.content)).getChildAt(0);
        list.getChildAt(1).performClick();
        return shadowOf(users).getNextStartedActivity();
    }

    @Test
    public void pickOpensPhoneMainScreen() throws Exception {
        Intent main = pickSecondProfile();
        assertEquals(com.selveria.mobile.MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(com.selveria.mobile.MainActivity.class, main).setup();
    }

    @Test
    @Config(qualifiers = "television")
    public void pickOpensTvMainScreen() throws Exception {
        Intent main = pickSecondProfile();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(activity.binding.homeTab.isSelected());
        assertTrue(activity.binding.frame.getChildCount() > 0);
    }
}
