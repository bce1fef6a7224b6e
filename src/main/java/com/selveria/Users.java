/*
 * Builds the profile picker in code: one focusable row per entry of Functions.profiles, each with
 * an avatar from the assets and the profile name. A row click first records the row's position in
 * Functions.profileIndex. It then hands over to an ActionClickListener2 in mode 10 that holds the
 * row and the profile.
 */
package com.selveria;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.player.ActionClickListener2;
import app.player.StreamItem;
import java.io.IOException;

// Profile list: avatar and name of each profile; a pick opens the main screen.
public class Users extends FragmentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setGravity(Gravity.CENTER);
        // The avatar is 72 dp, and the row padding and name offset are fractions of it. For
        // example, 72 / 6 gives 12 dp around each row and 72 / 4 gives 18 dp before the name.
        int size = Functions.dpToPx(72, this);
        for (int i = 0; i < Functions.profiles.size(); i++) {
            // This final copy lets each click lambda keep its own row position.
            final int index = i;
            StreamItem profile = (StreamItem) Functions.profiles.get(i);
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(size / 6, size / 6, size / 6, size / 6);
            ImageView avatar = new ImageView(this);
            try {
                // The file name comes from the profile's page field. If the file is missing, the
                // IOException is swallowed and the row still shows, with an empty image.
                avatar.setImageBitmap(BitmapFactory.decodeStream(getAssets().open("avatar/" + profile.page + ".png")));
            } catch (IOException e) {
            }
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(this);
            name.setText(profile.name);
            name.setPadding(size / 4, 0, 0, 0);
            row.addView(name);
            row.setFocusable(true);
            final ActionClickListener2 pick = new ActionClickListener2(row, 10, profile);
            row.setOnClickListener(v -> {
                // This is set before pick.onClick so whatever that click starts already sees the
                // chosen index.
                Functions.profileIndex = index;
                pick.onClick(v);
            });
            list.addView(row);
        }
        setContentView(list);
    }
}
