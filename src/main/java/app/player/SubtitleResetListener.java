/*
 * Restores the subtitle style to its defaults: the first font and colour in the lists, the base
 * text size, and the pendingUiUpdates value as the bottom margin. It updates the player's subtitle
 * view and the four label views, and removes the four stored preference keys so later loads also
 * start from the defaults.
 */
package app.player;

import android.util.TypedValue;

public final class SubtitleResetListener implements android.view.View.OnClickListener {

    public final com.selveria.Player player;
    public final android.widget.TextView fontView;
    public final android.view.View colorView;
    public final android.widget.TextView sizeView;
    public final android.widget.TextView marginView;

    public SubtitleResetListener(com.selveria.Player player, android.widget.TextView fontView, android.view.View colorView, android.widget.TextView sizeView, android.widget.TextView marginView) {
        this.player = player;
        this.fontView = fontView;
        this.colorView = colorView;
        this.sizeView = sizeView;
        this.marginView = marginView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View v) {
        com.selveria.Player player = this.player;
        player.getClass();
        // The defaults are the first entries of the same lists the cycling buttons step through.
        com.selveria.Functions.subtitleFont = com.selveria.Functions.subtitleFonts.get(0);
        android.graphics.Typeface createFromAsset = android.graphics.Typeface.createFromAsset(player.getAssets(), "fonts/" + com.selveria.Functions.subtitleFont + ".ttf");
        player.subtitleView.setTypeface(createFromAsset);
        this.fontView.setText(com.selveria.Functions.subtitleFont);
        com.selveria.Functions.subtitleColor = com.selveria.Functions.subtitleColors.get(0);
        this.colorView.setBackgroundColor(android.graphics.Color.parseColor(com.selveria.Functions.subtitleColor));
        player.subtitleView.setTextColor(android.graphics.Color.parseColor(com.selveria.Functions.subtitleColor));
        player.subtitleTextSize = player.subtitleBaseSize;
        this.sizeView.setText(String.valueOf(player.subtitleTextSize));
        // The size is set in sp, the same unit the stepper uses.
        player.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, player.subtitleBaseSize);
        // All four keys are removed in one edit, written in the background by apply().
        com.selveria.Functions.preferences.edit().remove("sub_position").remove("sub_textsize").remove("subtitleColor").remove("subtitleFont").apply();
        player.subtitlePosition = player.pendingUiUpdates;
        this.marginView.setText(String.valueOf(player.subtitlePosition));
        player.subtitleLayoutParams.bottomMargin = player.subtitlePosition;
        // setLayoutParams is needed after changing bottomMargin so the view is laid out again.
        player.subtitleView.setLayoutParams(player.subtitleLayoutParams);
    }
}
