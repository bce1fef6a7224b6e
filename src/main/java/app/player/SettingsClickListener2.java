package app.player;

import android.content.Intent;
import android.view.View;

import app.home.ActivityRef;

import com.selveria.Functions;
import com.selveria.Login;
import com.selveria.SettingsActivity;

/**
 * Click handler for one settings entry; index selects the action.
 */
public final class SettingsClickListener2 implements View.OnClickListener {

    public final ContentAdapter settings;

    public final int index;

    public SettingsClickListener2(ContentAdapter adapter, int index) {
        this.settings = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ActivityRef binder = (ActivityRef) this.settings.context;
        // Without a bound context the click does nothing.
        if (binder != null) {
            String[] options = (String[]) binder.options;
            int position = this.index;
            // The label is read before any branch, so index must lie inside options in every case,
            // including 1324.
            String label = options[position];
            SettingsActivity activity = (SettingsActivity) binder.activity;
            if (position == 0) {
                activity.headerLayout.setVisibility(View.VISIBLE);
                activity.dialogLayout.setVisibility(View.GONE);
                activity.bottomLayout.setVisibility(View.GONE);
            } else if (position == 11) {
                activity.buttonRowLayout.setVisibility(View.VISIBLE);
                activity.rootLayout.setVisibility(View.GONE);
                activity.headerLayout.setVisibility(View.GONE);
                activity.dialogLayout.setVisibility(View.VISIBLE);
                Functions.largeScreen.booleanValue();
            } else if (position == 1324) {
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.headerLayout.setVisibility(View.GONE);
                activity.dialogLayout.setVisibility(View.GONE);
            } else if (position == 1) {
                // Language switch toggles en <-> ar and restarts activity.
                if (Functions.locale.equals("en")) {
                    Functions.locale = "ar";
                } else if (Functions.locale.equals("ar")) {
                    Functions.locale = "en";
                }
                // Any other locale is left unchanged, yet it is still saved and the screen still
                // restarts.
                Functions.prefsEditor.putString("Locale", Functions.locale);
                // commit writes synchronously, so the locale is stored before the activity is
                // restarted.
                Functions.prefsEditor.commit();
                Intent intent = activity.getIntent();
                // The zero transition and the NO_ANIMATION flag make the restart with the same
                // intent appear instant.
                activity.overridePendingTransition(0, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(intent);
                activity.finish();
            } else if (position == 2) {
                // Logout: clear local credentials and return to Login screen.
                Functions.prefsEditor.putString("username", "");
                Functions.prefsEditor.commit();
                Functions.prefsEditor.putString("password", "");
                Functions.prefsEditor.commit();
                // userId is reset both in memory and in prefs, so the two agree on 0.
                Functions.userId = 0;
                Functions.prefsEditor.putInt("user_id", Functions.userId);
                Functions.prefsEditor.commit();
                Intent intent = new Intent(activity, Login.class);
                // CLEAR_TOP with NEW_TASK, followed by finish, leaves Login in front without this
                // screen behind it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
