/*
 * Shows a menu, a content pane and two PIN fields. Each clickable view is wired to a
 * SettingsClickListener whose mode is its position in a fixed id array. The locale is set from
 * Functions.language before the layout is inflated. fetchCategories hides the list behind the
 * loading view and sends a request for the settings of Functions.contentType; its callback is a
 * Dispatcher in mode 27 holding this activity. Both Handlers run on the main looper, and their
 * tasks are ExportListRunnable instances bound to this activity.
 */
package com.selveria;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.dispatch.Dispatcher;
import app.home.ActivityRef;
import app.player.CategoryListAdapter;
import app.player.ContentAdapter;
import app.player.ExportListRunnable;
import app.player.FocusEditorActionListener;
import app.player.ImmersiveModeListener;
import app.player.SettingsClickListener;
import app.player.SettingsKeyListener;
import java.util.Locale;

// Settings: the menu (content, language, log out), the content pane (lock / hide / order the categories of a type)
// and the PIN change.
public class SettingsActivity extends FragmentActivity {
    public static final int DEFAULT_VALUE = 0;

    public EditText currentPinInput;
    public EditText newPinInput;
    public Button applyButton;
    public View tabButton1, tabButton2, tabButton3;
    public View headerLayout, dialogLayout, bottomLayout, buttonRowLayout, rootLayout;
    public View loadingView, contentView;
    public RecyclerView menuList, categoryList;
    public CategoryListAdapter categoryAdapter;
    public final Handler systemUiHandler = new Handler(Looper.getMainLooper());
    public final Handler exitHandler = new Handler(Looper.getMainLooper());
    /**
     * systemUiTask and exitTask share one Runnable class and differ only in mode, 0 or 1.
     */
    public final Runnable systemUiTask = new ExportListRunnable(this, 0);
    public final Runnable exitTask = new ExportListRunnable(this, 1);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Configuration configuration = getResources().getConfiguration();
        // This must run before setContentView so the inflated layout picks up the strings of the
        // chosen language.
        configuration.setLocale(new Locale(Functions.language));
        getResources().updateConfiguration(configuration, null);
        setContentView(R.layout.activity_settings);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(this, 0));
        menuList = findViewById(R.id.settingsMenu);
        headerLayout = findViewById(R.id.headerLayout);
        dialogLayout = findViewById(R.id.dialogLayout);
        bottomLayout = findViewById(R.id.bottomLayout);
        buttonRowLayout = findViewById(R.id.buttonRowLayout);
        rootLayout = findViewById(R.id.rootLayout);
        loadingView = findViewById(R.id.loadingView);
        // contentView and categoryList are the same view; fetchCategories toggles it through
        // contentView.
        contentView = categoryList = findViewById(R.id.categoryList);
        tabButton1 = findViewById(R.id.tabButton1);
        tabButton2 = findViewById(R.id.tabButton2);
        tabButton3 = findViewById(R.id.tabButton3);
        // The PIN fields reuse the layout's usernameInput and passwordInput ids: the first holds
        // the current PIN, the second the new one.
        currentPinInput = findViewById(R.id.usernameInput);
        newPinInput = findViewById(R.id.passwordInput);
        applyButton = findViewById(R.id.applyButton);

        ContentAdapter menu = new ContentAdapter(2);
        menu.items = getResources().getStringArray(R.array.settings_menu);
        // The ActivityRef in mode 0 gets this activity and the same label array that the adapter
        // shows.
        menu.context = new ActivityRef(this, menu.items, 0, false);
        menuList.setLayoutManager(new LinearLayoutManager(1));
        menuList.setAdapter(menu);
        int[] clickable = {R.id.settingsLive, R.id.settingsMovie, R.id.settingsSeries, R.id.tabButton1, R.id.tabButton2, R.id.tabButton3, R.id.applyButton};
        // The listener mode is the index in clickable: 0 to 2 are the live, movie and series
        // buttons, 3 to 5 the tabs, and 6 the apply button. Reordering the array changes what each
        // click does.
        for (int mode = 0; mode < clickable.length; mode++) findViewById(clickable[mode]).setOnClickListener(new SettingsClickListener(this, mode));
        // Both PIN fields get key listeners that hold menuList: mode 0 for the current PIN, mode 1
        // for the new one.
        currentPinInput.setOnKeyListener(new SettingsKeyListener(this, menuList, 0));
        newPinInput.setOnKeyListener(new SettingsKeyListener(this, menuList, 1));
        currentPinInput.setOnEditorActionListener(new FocusEditorActionListener(this, 0));
        newPinInput.setOnEditorActionListener(new FocusEditorActionListener(this, 1));
        // Categories load at startup, so the list starts hidden and the loading view stays up
        // until the reply.
        fetchCategories();
    }

    // Shows the chosen tab as selected and the others not; the rows show the icons of the new mode.
    public void selectTab(View selected, View tab1, View tab2, View tab3) {
        // Tabs are compared by reference, so exactly one tab is selected when selected is one of
        // the three; otherwise all three end up unselected.
        tab1.setSelected(tab1 == selected);
        tab2.setSelected(tab2 == selected);
        tab3.setSelected(tab3 == selected);
        // A null adapter is skipped, so tabs can be switched before any category list exists.
        if (categoryAdapter != null) categoryAdapter.notifyDataSetChanged();
    }

    // The category list of Functions.contentType is loaded again; the list shows once it arrives (Dispatcher, ActionRunnable 12).
    public void fetchCategories() {
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        B1.b_2 request = new B1.b_2(1);
        request.e();
        ((B5.t_2) request.m).a("accept", "application/json");
        // Username and password are URL-encoded, while contentType and userId go in as they are.
        // For example, contentType "movie" gives action=settings_movie.
        request.i(Functions.serverUrl + "thekee_api.php?action=settings_" + Functions.contentType + "&user_id=" + Functions.userId
                + "&username=" + Uri.encode(Functions.username) + "&password=" + Uri.encode(Functions.password));
        new F5.i_2(new B5.A_2(new B5.z_2()), request.b()).e(new Dispatcher(this, 27));
    }

    public void showToast(String message, int textColor, int backgroundColor, boolean success) {
        TextView text = new TextView(this);
        text.setText(message);
        text.setTextColor(textColor);
        text.setBackgroundColor(backgroundColor);
        Toast toast = new Toast(this);
        toast.setView(text);
        // A failure message stays on screen longer than a success message.
        toast.setDuration(success ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.show();
    }
}
