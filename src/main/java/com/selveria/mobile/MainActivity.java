/*
 * Inflates the drawer layout and wires the menu, settings and account entries to
 * NavigationClickListener modes 0 to 2. Each tab gets an ActivityClickListener with its tab index.
 * That index links TABS to MODES, so the two arrays must keep the same length and order.
 * highlightTab sets Functions.currentMode and swaps in the tab's fragment. Avatar changes restart
 * a countdown timer, and logout clears the stored user id before restarting at the profile list.
 */
package com.selveria.mobile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.listeners.ActivityClickListener;
import app.listeners.NavigationClickListener;
import app.player.DelayedStartTimer;
import app.player.StreamItem;
import app.tv.ui.LiveFragment;
import app.tv.ui.MovieFragment;
import app.tv.ui.SearchFragment;
import app.tv.ui.SeriesFragment;
import app.tv.ui.VodHomeFragment;
import com.selveria.Functions;
import com.selveria.R;
import com.selveria.Users;

// Phone main screen: tabs (Home, Live, Movies, Series, Search), the drawer and its account dialog.
public class MainActivity extends FragmentActivity {
    public static final class Views {
        public View drawer;
    }

    public final Views binding = new Views();
    public StreamItem mainState = new StreamItem();
    public Dialog dialog;
    public Dialog loadingDialog;
    public CountDownTimer timer;
    public boolean timerRunning;
    public String pendingSequence = "";
    public View selectedTab;
    /**
     * TABS[i] and MODES[i] describe the same tab, from 0 for home to 4 for search.
     */
    static final int[] TABS = {R.id.tabHome, R.id.tabLive, R.id.tabMovies, R.id.tabSeries, R.id.tabSearch};
    static final String[] MODES = {"home", "live", "movie", "series", "search"};

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding.drawer = getLayoutInflater().inflate(R.layout.activity_main_mobile, null, false);
        setContentView(binding.drawer);
        findViewById(R.id.menuButton).setOnClickListener(new NavigationClickListener(this, 0));
        findViewById(R.id.navSettings).setOnClickListener(new NavigationClickListener(this, 1));
        findViewById(R.id.navAccount).setOnClickListener(new NavigationClickListener(this, 2));
        for (int i = 0; i < TABS.length; i++) findViewById(TABS[i]).setOnClickListener(new ActivityClickListener(this, i));
        // An out-of-range profileIndex keeps the fresh empty StreamItem, and pendingSequence then
        // takes that item's name.
        if (Functions.profileIndex < Functions.profiles.size()) {
            mainState = (StreamItem) Functions.profiles.get(Functions.profileIndex);
        }
        pendingSequence = mainState.name;
        loadingDialog = new Dialog(this);
        highlightTab(findViewById(R.id.tabHome));
    }

    // Marks the tab and shows its screen; the tab's mode tells More and the row builders what they list.
    public void highlightTab(View tab) {
        if (selectedTab != null) selectedTab.setSelected(false);
        selectedTab = tab;
        tab.setSelected(true);
        int i = 0;
        while (TABS[i] != tab.getId()) i++;
        Functions.currentMode = MODES[i];
        // Home and Search change only currentMode, so contentType keeps the last of live, movie or
        // series chosen.
        if (i >= 1 && i <= 3) Functions.contentType = MODES[i];
        Fragment fragment = i == 0 ? new VodHomeFragment() : i == 1 ? new LiveFragment() : i == 2 ? new MovieFragment() : i == 3 ? new SeriesFragment() : new SearchFragment();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(getSupportFragmentManager());
        transaction.j(R.id.fragment_container, fragment);
        transaction.e();
    }

    // Saves the avatar 3 s after the last change.
    public void restartTimer() {
        // Cancelling first keeps a single timer alive, so each call pushes the save back by a full
        // period.
        if (timer != null) timer.cancel();
        timer = new DelayedStartTimer(this, 2).start();
        timerRunning = true;
    }

    public void onAvatarChanged() {
        restartTimer();
    }

    public void logout() {
        Functions.userId = 0;
        // commit writes user_id 0 at once, before the profile list starts.
        Functions.preferencesEditor.putInt("user_id", 0);
        Functions.preferencesEditor.commit();
        Intent intent = new Intent(this, Users.class);
        // NEW_TASK with CLEAR_TASK drops the back stack, so Back cannot return to a logged-out
        // screen; finishAffinity also closes this task's activities.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
    }
}
