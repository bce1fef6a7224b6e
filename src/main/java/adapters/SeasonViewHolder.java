/*
 * Holds the one text view that shows MediaListAdapter's "Season N" label.
 */
package adapters;

import C0.o0_2;

import android.view.View;
import android.widget.TextView;

public final class SeasonViewHolder extends o0_2 {
    public TextView seasonView;

    public SeasonViewHolder(View view) {
        super(view);
    }

}
