/*
 * Spinner adapter for the Player screen that draws each string in black bold text in the
 * subtitle_font typeface, which is loaded once in the constructor. The closed view and the
 * drop-down rows both look up R.id.text_item in the spinner_text_item layout. Drop-down rows get
 * the spinner_item_bg background, while the closed view has its background removed.
 */
package app.player;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selveria.Player;
import com.selveria.R;

import compat.ResourceCompat;

public final class TypefaceArrayAdapter extends ArrayAdapter<String> {
    public final Typeface typeface;

    public TypefaceArrayAdapter(Player context, String[] strings) {
        super(context, R.layout.spinner_text_item, strings);
        this.typeface = ResourceCompat.getFont(context, R.font.subtitle_font);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Styling is set on every call because the returned view may be a recycled row from
        // earlier calls.
        View view = super.getDropDownView(position, convertView, parent);
        TextView textView = view.findViewById(R.id.text_item);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(this.typeface, Typeface.BOLD);
        view.setBackgroundResource(R.drawable.spinner_item_bg);
        return view;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView textView = view.findViewById(R.id.text_item);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(this.typeface, Typeface.BOLD);
        view.setBackground(null);
        return view;
    }
}
