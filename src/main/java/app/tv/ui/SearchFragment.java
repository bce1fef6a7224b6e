/*
 * Shows the search screen. It inflates fragment_search, adjusts the display density on tablets,
 * enlarges the search box on large tablets, and attaches a SearchActionListener that runs queries
 * and hides the result list.
 */
package app.tv.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selveria.Functions;
import com.selveria.R;

public class SearchFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        if (Functions.isTablet()) {
            if (Functions.largeScreen) {
                // The view's context must be an Activity or this cast throws. Large tablets get
                // density 230; other tablets get the stored Functions.screenDensity.
                Activity hostActivity = (Activity) view.getContext();
                Functions.applyDensity(230, hostActivity);
            } else {
                Activity hostActivity = (Activity) view.getContext();
                Functions.applyDensity(Functions.screenDensity, hostActivity);
            }
        }
        EditText editText = view.findViewById(R.id.et1);
        recyclerView = view.findViewById(R.id.secondary_rv);
        if (Functions.isTablet() && Functions.largeScreen) {
            editText.setTextSize(40f);
            Drawable searchbar = l().getDrawable(R.drawable.black_search_button, null);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set
            // first; 60 by 60 px sizes the icon to sit beside the 40 sp text.
            searchbar.setBounds(0, 0, 60, 60);
            editText.setCompoundDrawables(searchbar, null, null, null);
        }
        editText.setOnEditorActionListener(
                new SearchActionListener(this, inflater, editText));
        return view;
    }

}
