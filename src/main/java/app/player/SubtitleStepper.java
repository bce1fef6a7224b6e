/*
 * Changes one subtitle setting by a single unit: kind 0 lowers the bottom margin, 1 raises it, 2
 * shrinks the text and any other kind enlarges it. step() returns true and shows the new value in
 * the label when the change is within bounds; at a bound it returns false and changes nothing.
 */
package app.player;

import android.util.TypedValue;

public final class SubtitleStepper {

    public final int kind;
    public final com.selveria.Player player;
    public final android.widget.TextView label;

    public SubtitleStepper(com.selveria.Player player, android.widget.TextView label, int kind) {
        this.kind = kind;
        this.player = player;
        this.label = label;
    }

    public final boolean step() {
        switch (this.kind) {
            case 0: {
                boolean result;
                com.selveria.Player player = this.player;
                int currentPosition = player.subtitlePosition;
                int updatedPosition = currentPosition - 1;
                // The margin cannot go below 0: at 0 the candidate -1 is rejected.
                if (updatedPosition < 0) {
                    result = false;
                } else {
                    player.subtitlePosition = updatedPosition;
                    this.label.setText(String.valueOf(updatedPosition));
                    player.subtitleLayoutParams.bottomMargin = player.subtitlePosition;
                    player.subtitleView.setLayoutParams(player.subtitleLayoutParams);
                    result = true;
                }
                return result;
            }
            case 1: {
                boolean result2;
                com.selveria.Player player = this.player;
                int currentPosition2 = player.subtitlePosition;
                int updatedPosition2 = currentPosition2 + 1;
                // The margin may reach the screen height in pixels but not exceed it: with a
                // height of 1080, 1079 becomes 1080, and 1080 is refused.
                if (updatedPosition2 > player.displayMetrics.heightPixels) {
                    result2 = false;
                } else {
                    player.subtitlePosition = updatedPosition2;
                    this.label.setText(String.valueOf(updatedPosition2));
                    player.subtitleLayoutParams.bottomMargin = player.subtitlePosition;
                    player.subtitleView.setLayoutParams(player.subtitleLayoutParams);
                    result2 = true;
                }
                return result2;
            }
            case 2: {
                boolean result3;
                com.selveria.Player player = this.player;
                int currentSize = player.subtitleTextSize;
                // Text size stays at 5 or above: a size of 6 shrinks to 5, and 5 is refused.
                if (currentSize <= 5) {
                    result3 = false;
                } else {
                    player.subtitleTextSize = currentSize - 1;
                    this.label.setText(String.valueOf(player.subtitleTextSize));
                    // The size is applied in sp, so its on-screen height follows the user's font
                    // scale.
                    player.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, player.subtitleTextSize);
                    result3 = true;
                }
                return result3;
            }
            default: {
                boolean result4;
                com.selveria.Player player = this.player;
                int currentSize2 = player.subtitleTextSize;
                // Text size stays at 100 or below: 99 grows to 100, and 100 is refused.
                if (currentSize2 >= 100) {
                    result4 = false;
                } else {
                    player.subtitleTextSize = currentSize2 + 1;
                    this.label.setText(String.valueOf(player.subtitleTextSize));
                    player.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, player.subtitleTextSize);
                    result4 = true;
                }
                return result4;
            }
        }
    }
}
