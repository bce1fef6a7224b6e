package com.selveria;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.player.ActionClickListener2;
import app.player.StreamItem;

// Profile list: picking a profile opens the main screen (the full screen comes later).
public class Users extends FragmentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < Functions.profiles.size(); i++) {
            final int index = i;
            StreamItem profile = (StreamItem) Functions.profiles.get(i);
            TextView row = new TextView(this);
            row.setText(profile.name);
            row.setFocusable(true);
            final ActionClickListener2 pick = new ActionClickListener2(row, 10, profile);
            row.setOnClickListener(v -> {
                Functions.profileIndex = index;
                pick.onClick(v);
            });
            list.addView(row);
        }
        setContentView(list);
    }
}
