/*
 * Checks a typed PIN against Functions.pin when the confirm button is pressed. A match hides the
 * keyboard, sets Functions.pinUnlocked and, for act show_more, opens the listing; it then
 * dismisses the dialog and clears the error text. A miss clears the field and shows a red error.
 * params must hold act, and for show_more also a String page and an Integer category.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selveria.Functions;
import com.selveria.MoreActivity;

import java.util.Map;

public final class PinConfirmListener implements View.OnClickListener {
    public final EditText pinField;
    public final Context context;
    public final Map params;
    public final Dialog dialog;
    public final TextView errorText;

    public PinConfirmListener(EditText pinField, Context context, Map params, Dialog dialog, TextView errorText) {
        this.pinField = pinField;
        this.context = context;
        this.params = params;
        this.dialog = dialog;
        this.errorText = errorText;
    }

    @Override
    public void onClick(View view) {
        // Exact, case-sensitive string comparison; Functions.pin must be non-null.
        if (Functions.pin.equals(pinField.getText().toString())) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(pinField.getWindowToken(), 0);
            }

            // Set before launching, so the listing and any later locked tile see the unlock.
            Functions.pinUnlocked = true;
            if (params.get("act").equals("show_more")) {
                // TV passes page and category as extras; mobile passes the category through
                // Functions.selectedPosition.
                if (Functions.isTv) {
                    Intent intent = new Intent(context, MoreActivity.class);
                    intent.putExtra("page", (String) params.get("page"));
                    intent.putExtra("category", ((Integer) params.get("category")).intValue());
                    context.startActivity(intent);
                } else {
                    // Unboxing throws NullPointerException for a missing category before
                    // MoreActivity starts.
                    Integer category = (Integer) params.get("category");
                    category.intValue();
                    Functions.selectedPosition = category;
                    context.startActivity(new Intent(context, com.selveria.mobile.MoreActivity.class));
                }
            }

            // The dialog is dismissed after startActivity. Any act other than show_more only
            // unlocks and closes it.
            dialog.dismiss();
            errorText.setText("");
        } else {
            pinField.setText("");
            errorText.setText("Wrong PIN.");
            errorText.setTextColor(Color.parseColor("#ff0000"));
        }
    }
}
