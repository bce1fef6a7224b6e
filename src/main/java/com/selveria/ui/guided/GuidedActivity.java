/*
 * Builds a vertical column from the intent extras: the title, the description and one button per
 * entry of the "actions" array. Results go through the static listener, not an activity result. A
 * button closes the page and calls listener.onAction with its position in the array. With no
 * actions extra, only the two texts are shown.
 */
package com.selveria.ui.guided;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.player.ExitConfirmListener;

// Guided confirmation page: title, description and one button per action; a click hands the
// action's index to the static listener and closes the page.
public class GuidedActivity extends FragmentActivity {
    /**
     * This field is static, so every instance shares it and it must be set before a button is
     * pressed. A null listener only closes the page.
     */
    public static ExitConfirmListener listener;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        TextView description = new TextView(this);
        description.setText(getIntent().getStringExtra("description"));
        root.addView(title);
        root.addView(description);
        String[] actions = getIntent().getStringArrayExtra("actions");
        if (actions != null) {
            for (int i = 0; i < actions.length; i++) {
                final int which = i;
                Button button = new Button(this);
                button.setText(actions[i]);
                button.setOnClickListener(v -> {
                    finish();
                    // The index is the button's array position; for example, the second action
                    // passes 1.
                    if (listener != null) listener.onAction(which);
                });
                root.addView(button);
            }
        }
        setContentView(root);
    }
}
