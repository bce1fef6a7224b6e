/*
 * Handles a click on one settings menu entry, whose index is fixed when the listener is made. The
 * ActivityRef held by the adapter supplies the options array and the SettingsActivity, and with no
 * ActivityRef nothing happens. Indexes 0, 11 and 1324 switch which panels are visible, 1 switches
 * the language and restarts the screen, and 2 logs out.
 */
package app.player;

import android.content.Intent;
import android.view.View;

import app.home.ActivityRef;

import com.selveria.Functions;
import com.selveria.Login;
import com.selveria.SettingsActivity;

public final class SettingsMenuClickListener implements View.OnClickListener {

    public final ContentAdapter adapter;

    public final int index;

    public SettingsMenuClickListener(ContentAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ActivityRef binder = (ActivityRef) this.adapter.context;
        if (binder != null) {
            String[] options = (String[]) binder.view;
            int position = this.index;
            // The options array must have an entry at index, or this read throws before any branch
            // runs.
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
                if (Functions.language.equals("en")) {
                    Functions.language = "ar";
                } else if (Functions.language.equals("ar")) {
                    Functions.language = "en";
                }
                // A language other than en or ar is left unchanged but is still saved, and the
                // screen still restarts. commit writes synchronously, so the value is stored
                // before the restart.
                Functions.preferencesEditor.putString("Locale", Functions.language);
                Functions.preferencesEditor.commit();
                Intent intent = activity.getIntent();
                // The same intent is relaunched with no animation and this instance is finished,
                // so the screen rebuilds with the new language.
                activity.overridePendingTransition(0, 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(intent);
                activity.finish();
            } else if (position == 2) {
                // Logout: clear local credentials and return to Login screen.
                Functions.preferencesEditor.putString("username", "");
                Functions.preferencesEditor.commit();
                Functions.preferencesEditor.putString("password", "");
                Functions.preferencesEditor.commit();
                // user_id is reset to 0 both in memory and in the preferences.
                Functions.userId = 0;
                Functions.preferencesEditor.putInt("user_id", Functions.userId);
                Functions.preferencesEditor.commit();
                Intent intent = new Intent(activity, Login.class);
                // CLEAR_TOP removes any activities above an existing Login in the task, and finish
                // closes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
