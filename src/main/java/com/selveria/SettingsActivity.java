package com.selveria;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.player.CategoryListAdapter;
import app.player.ExportListRunnable;

// Settings: content tabs (lock / hide / order categories), PIN change, language (the full screen comes later).
public class SettingsActivity extends FragmentActivity {
    public static final int DEFAULT_VALUE = 0;

    public EditText usernameInput;
    public EditText passwordInput;
    public Button applyButton;
    public View tabButton1, tabButton2, tabButton3;
    public View headerLayout, dialogLayout, bottomLayout, buttonRowLayout, rootLayout;
    public View loadingView, contentView;
    public RecyclerView categoryList;
    public CategoryListAdapter categoryAdapter;
    public final Handler systemUiHandler = new Handler(Looper.getMainLooper());
    public final Handler exitHandler = new Handler(Looper.getMainLooper());
    public final Runnable systemUiTask = new ExportListRunnable(this, 0);
    public final Runnable exitTask = new ExportListRunnable(this, 1);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tabButton1 = new TextView(this);
        tabButton2 = new TextView(this);
        tabButton3 = new TextView(this);
        headerLayout = new LinearLayout(this);
        dialogLayout = new LinearLayout(this);
        bottomLayout = new LinearLayout(this);
        buttonRowLayout = new LinearLayout(this);
        rootLayout = new LinearLayout(this);
        loadingView = new View(this);
        usernameInput = new EditText(this);
        passwordInput = new EditText(this);
        applyButton = new Button(this);
        categoryList = new RecyclerView(this);
        contentView = categoryList;
        for (View v : new View[]{headerLayout, tabButton1, tabButton2, tabButton3, dialogLayout, usernameInput, passwordInput, applyButton, bottomLayout, buttonRowLayout, rootLayout, loadingView, categoryList}) root.addView(v);
        setContentView(root);
    }

    // Shows the chosen tab as selected and the others not.
    public void selectTab(View selected, View tab1, View tab2, View tab3) {
        tab1.setSelected(tab1 == selected);
        tab2.setSelected(tab2 == selected);
        tab3.setSelected(tab3 == selected);
    }

    // The category list of Functions.contentType is loaded again; the list shows once it arrives.
    public void fetchCategories() {
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public void showToast(String message, int textColor, int backgroundColor, boolean success) {
        TextView text = new TextView(this);
        text.setText(message);
        text.setTextColor(textColor);
        text.setBackgroundColor(backgroundColor);
        Toast toast = new Toast(this);
        toast.setView(text);
        toast.setDuration(success ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.show();
    }
}
