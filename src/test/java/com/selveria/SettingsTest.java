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

// J13 Settings, opened with the TV main screen's settings button after log-in and pick.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class SettingsTest {
    Server server;
    SettingsActivity settings;

    @Before
    public void openSettings() throws Exception {
        server = Server.start(0);
        Functions.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        Functions.contentType = "live";
        Functions.editMode = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LoginTest.pickSecondProfile()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        shadowOf(main).getNextStartedActivity();
        main.binding.settingsButton.performClick();
        settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        LoginTest.waitFor(() -> settings.contentView.getVisibility() == View.VISIBLE);
    }

    @After
    public void stopServer() { server.stop(); }

    /** The row texts of the category list, each with "!" when its icon shows. */
    String rows() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < settings.categoryList.getChildCount(); i++) {
            View row = settings.categoryList.getChildAt(i);
            s.append(((Button) row.findViewById(R.id.btn_category)).getText()).append(row.findViewById(R.id.item_icon).getVisibility() == View.VISIBLE ? "!" : "").append(';');
        }
        return s.toString();
    }

    void clickRow(int i) {
        settings.categoryList.getChildAt(i).findViewById(R.id.btn_category).performClick();
    }

    @Test
    public void contentTabListsServerCategoriesAndLockToggleShows() {
        assertEquals("1 News;2 Sports;3 Late Night;", rows());
        settings.tabButton3.performClick();
        assertTrue(settings.tabButton3.isSelected());
        assertEquals("1 News;2 Sports;3 Late Night!;", rows());
        clickRow(1);
        assertEquals("1 News;2 Sports!;3 Late Night!;", rows());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void typeTabLoadsItsCategoriesWhereHideAndMoveAct() throws Exception {
        settings.findViewById(R.id.settingsSeries).performClick();
        LoginTest.waitFor(() -> settings.contentView.getVisibility() == View.VISIBLE);
        assertEquals("1 Crime;2 Comedy;", rows());
        settings.tabButton2.performClick();
        clickRow(0);
        assertEquals("1 Crime!;2 Comedy;", rows());
        settings.tabButton1.performClick();
        clickRow(1);
        assertTrue(settings.categoryList.getChildAt(1).findViewById(R.id.btn_category).isActivated());
        clickRow(0);
        assertEquals("1 Comedy;2 Crime;", rows());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    String changePin(String current, String next) {
        settings.usernameInput.setText(current);
        settings.passwordInput.setText(next);
        settings.applyButton.performClick();
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void pinChangeIsKeptByServerAndWrongPinRefused() throws Exception {
        assertEquals(settings.getString(R.string.pin_current_empty) + "\n" + settings.getString(R.string.pin_new_empty), changePin("", ""));
        assertEquals(settings.getString(R.string.pin_wrong), changePin("9999", "4321"));
        assertEquals(settings.getString(R.string.msg_pin_changed), changePin("1234", "4321"));
        assertEquals("", settings.usernameInput.getText().toString());
        MainScreenTest.logInAgainUntil(() -> "4321".equals(Functions.pin));
        assertEquals("4321", Functions.pin);
    }

    void clickMenu(int position) {
        ((ViewGroup) settings.menuList).getChildAt(position).performClick();
    }

    @Test
    public void logoutClearsCredentialsAndOpensLogin() {
        clickMenu(2);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertEquals("", Functions.preferences.getString("password", null));
        assertEquals(0, Functions.preferences.getInt("user_id", -1));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void languageSwitchIsStoredAndRestartsScreen() {
        clickMenu(1);
        assertEquals("ar", Functions.preferences.getString("Locale", null));
        assertEquals(SettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        clickMenu(1);
        assertEquals("en", Functions.language);
    }
}
