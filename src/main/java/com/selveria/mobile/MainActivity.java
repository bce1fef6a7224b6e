package com.selveria.mobile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import app.player.DelayedStartTimer;
import app.player.StreamItem;
import com.selveria.Functions;
import com.selveria.Users;

// Phone main screen: tabs, drawer and the account dialog (the full screen comes later).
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FrameLayout root = new FrameLayout(this);
        binding.drawer = root;
        setContentView(root);
        if (Functions.profileIndex < Functions.profiles.size()) {
            mainState = (StreamItem) Functions.profiles.get(Functions.profileIndex);
        }
        pendingSequence = mainState.name;
        loadingDialog = new Dialog(this);
    }

    public void highlightTab(View tab) {
        if (selectedTab != null) selectedTab.setSelected(false);
        selectedTab = tab;
        tab.setSelected(true);
    }

    // Saves the avatar 3 s after the last change.
    public void restartTimer() {
        if (timer != null) timer.cancel();
        timer = new DelayedStartTimer(this, 2).start();
        timerRunning = true;
    }

    public void onAvatarChanged() {
        restartTimer();
    }

    public void logout() {
        Functions.userId = 0;
        Functions.preferencesEditor.putInt("user_id", 0);
        Functions.preferencesEditor.commit();
        Intent intent = new Intent(this, Users.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishAffinity();
    }
}
