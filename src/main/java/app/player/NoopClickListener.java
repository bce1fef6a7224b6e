/*
 * A click listener whose handler only copies Player.memoryTier into a local and has no other
 * effect.
 */
package app.player;

import android.view.View;

import com.selveria.Player;

public final class NoopClickListener implements View.OnClickListener {
    public NoopClickListener() {
    }

    @Override
    public final void onClick(View view) {
        int tier = Player.memoryTier;
    }
}
