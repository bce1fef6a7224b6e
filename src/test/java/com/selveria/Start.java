/*
 * Runs the app for a person to look at, rather than checking it. It starts the stub server on the
 * port of the app's server_url string, builds Login from a launcher intent and, if system
 * properties ask, logs in and picks a profile. After each step show() lets the main looper run for
 * half a second, draws the window to target/start/N.png and prints the visible texts. open()
 * follows the activity the previous one started, or shows the same activity again when nothing was
 * started.
 */
package com.selveria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stub.Server;

// The start (README): the stand-in server on the port of the app's setting, then the launcher activity;
// -Dtv=true for the TV face, -Duser/-Dpassword to log in, -Dpick=N to pick profile N. Each screen
// is left as target/start/N.png and its texts are printed.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Numbers the screenshots: the first is 1.png, since the counter is raised before use.
     */
    int shots;

    @Test
    public void start() throws Exception {
        // Sets the TV qualifiers before any activity is built, so every screen uses the 960x540 dp
        // landscape television resources.
        if (Boolean.getBoolean("tv")) RuntimeEnvironment.setQualifiers("+w960dp-h540dp-land-television-xhdpi");
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        // server_url must name an explicit port, because java.net.URI.getPort gives -1 when there
        // is none.
        Server server = Server.start(java.net.URI.create(url).getPort());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.selveria");
            // Resolving the launcher intent fills in the component the manifest declares for
            // MAIN/LAUNCHER in this package.
            launcher.setComponent(launcher.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            Login login = Robolectric.buildActivity(Login.class, launcher).setup().get();
            show(login);
            // Without -Duser, only the login screen is captured.
            if (System.getProperty("user") == null) return;
            login.usernameInput.setText(System.getProperty("user"));
            login.passwordInput.setText(System.getProperty("password", ""));
            login.loginButton.performClick();
            // Waits until login either finishes, which happens on success, or enables its button
            // again, which happens on failure.
            LoginTest.waitFor(() -> login.isFinishing() || login.loginButton.isEnabled());
            Activity next = open(login);
            if (next == null || System.getProperty("pick") == null) return;
            ViewGroup list = (ViewGroup) ((ViewGroup) next.findViewById(android.R.id.content)).getChildAt(0);
            // -Dpick is 1-based: -Dpick=2 clicks child 1 of the content view's first child.
            list.getChildAt(Integer.getInteger("pick") - 1).performClick();
            open(next);
        } finally {
            // The server is stopped even when a step throws, so the port is freed for the next
            // run.
            server.stop();
        }
    }

    Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // When nothing was started, for example after a failed login, the same activity is drawn
        // again as the next shot.
        if (intent == null) return show(from);
        // The activity class is loaded by the name in the intent's component, so any started
        // screen can be built.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return show(Robolectric.buildActivity(type, intent).setup().get());
    }

    Activity show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1x1, because Bitmap.createBitmap rejects a width or
        // height of 0, which a window that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + (++shots) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " -> " + file);
        print(root);
        return activity;
    }

    /**
     * An invisible view is skipped together with its whole subtree. A TextView prints its text, or
     * its hint in parentheses when the text is empty, and prints nothing when both are empty.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
