/*
 * Hosts the main TV screen: a sidebar of tabs and buttons around a single fragment container.
 * onCreate inflates the layout, checks that each required view exists, builds the binding and
 * wires the tabs to onClick. onClick stores the chosen tab's name in Functions.selectedTab and
 * swaps the content through showFragment. dispatchKeyEvent reads that same name to send focus from
 * the content back to the matching tab when D-pad left can go no further. Back opens a guided
 * confirmation screen. The profile button opens a full-screen dialog, which onDestroy dismisses.
 */
package com.selveria;

import app.display.DensityContext;

import app.player.KeyNavigationListener;
import app.player.MainTask;
import app.player.ExitConfirmListener;
import app.player.SearchKeyListener;
import app.player.SearchNavigationKeyListener;
import app.player.SearchEditorActionListener;
import app.player.DialogFocusTask;
import app.player.EmojiInitTask;
import app.player.DelayedStartTimer;
import app.player.ScheduleTask;
import app.player.StreamItem;

import app.details.MainBinding;

import app.tv.LiveFragment;
import app.tv.WebPreviewFragment;
import app.tv.MarginRowFragment;

import app.ui.ClickDispatcher;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.P_2;

import com.selveria.ui.guided.GuidedActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class MainActivity extends FragmentActivity implements View.OnClickListener
{
    /**
     * Value that logout writes to Functions.userId and to the stored user_id preference.
     */
    public static final int DEFAULT_ID = 0;
    /**
     * Created anew by each profile click and dismissed in onDestroy if it is still showing.
     */
    public Dialog profileDialog;
    public DelayedStartTimer pendingTask;
    /**
     * Profile entry shown in the dialog, taken from Functions.profiles at Functions.profileIndex
     * when the profile button is clicked.
     */
    public StreamItem user;
    /**
     * Built only in onCreate. dispatchKeyEvent, onClick and showFragment all read views through
     * it, so they depend on onCreate having completed.
     */
    public MainBinding binding;
    public String currentSection = "";
    public boolean ready = false;

    @Override
    public final void attachBaseContext(Context newBase)
    {
        // The incoming context is first wrapped by Functions.wrapContext and then given a fixed
        // density in attachLocalizedContext.
        attachLocalizedContext(Functions.wrapContext(newBase));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only the first press of D-pad left is examined. Held-key repeats, releases and every
        // other key go straight to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0)
        {
            View currentFocused = getCurrentFocus();
            if (currentFocused != null)
            {
                ViewParent parent = currentFocused.getParent();
                // Walks up from the focused view to see whether it lies inside the fragment
                // container. Focus in the sidebar or top bar never reaches the container, so it
                // keeps the default handling.
                while (parent instanceof View)
                {
                    View parentView = (View) parent;
                    if (parentView.getId() == R.id.fragment_container)
                    {
                        // focusSearch returns the view a left move would reach. Null, or the same
                        // view, means focus already sits at the left edge of the content.
                        View nextFocused = currentFocused.focusSearch(View.FOCUS_LEFT);
                        if (nextFocused == null || nextFocused == currentFocused)
                        {
                            // Nothing further left inside the content: move focus back to the active tab
                            if (Functions.selectedTab.contains("home"))
                                binding.homeTab.requestFocus();
                            else if (Functions.selectedTab.contains("live"))
                                binding.liveTab.requestFocus();
                            else if (Functions.selectedTab.contains("movie"))
                                binding.movieTab.requestFocus();
                            else if (Functions.selectedTab.contains("series"))
                                binding.seriesTab.requestFocus();
                            else if (Functions.selectedTab.contains("search"))
                                binding.searchButton.requestFocus();
                            // The event is consumed here even if selectedTab matches none of the
                            // names and no view takes focus.
                            return true;
                        }
                        else
                        {
                            // Another view lies further left inside the content, so the loop stops
                            // and the default dispatch moves focus to it.
                            break;
                        }
                    }
                    // At the top of the hierarchy getParent returns a parent that is not a View,
                    // which ends the loop without handling.
                    parent = parent.getParent();
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }


    public final void attachLocalizedContext(Context baseContext)
    {
        // Density is 320 dpi by default. It drops to 210 dpi only when reduceDensity is on and the
        // screen height is exactly 720, e.g. a height of 1080 keeps 320 whatever the flag says.
        int densityDpi = 320;
        if (Functions.reduceDensity.booleanValue() && Functions.screenHeight == 720) {
            densityDpi = 210;
        }
        // Calls the superclass directly; going through the overridden attachBaseContext would loop
        // back into this method.
        super.attachBaseContext(DensityContext.applyDensity(baseContext, densityDpi));
    }

    /**
     * Builds two transactions in turn. The first covers each non-null fragment the manager
     * reports, and the second is given fragment_container and the new fragment. The method then
     * queues DialogFocusTask on the frame and schedules EmojiInitTask for five seconds later.
     */
    public final void showFragment(Fragment fragment)
    {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
        // Null entries in the manager's list are skipped.
        for (Fragment existing : (List<Fragment>) supportFragmentManager.c.v())
        {
            if (existing != null)
            {
                transaction.i(existing);
            }
        }
        transaction.e();
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        androidx.fragment.app.a_2 replaceTransaction = new androidx.fragment.app.a_2(supportFragmentManager2);
        replaceTransaction.j(R.id.fragment_container, fragment);
        replaceTransaction.e();
        // post queues the task on the main thread after the work already waiting there.
        this.binding.frame.post(new DialogFocusTask(this, 1));
        // Each call schedules its own delayed EmojiInitTask, so switching tabs quickly leaves
        // several pending at once.
        new Handler().postDelayed(new EmojiInitTask(0), 5000);
    }

    @Override
    public void onClick(View view)
    {
        // Profile and settings open a dialog or another screen, so they leave the current tab
        // highlight alone. Any other clicked view becomes the only selected item in the sidebar.
        if (view.getId() != R.id.profile && view.getId() != R.id.settings) {
            binding.profileButton.setSelected(false);
            binding.homeTab.setSelected(false);
            binding.liveTab.setSelected(false);
            binding.movieTab.setSelected(false);
            binding.seriesTab.setSelected(false);
            binding.searchButton.setSelected(false);
            binding.settingsButton.setSelected(false);
            view.setSelected(true);
        }
        if (view.getId() == R.id.profile) {
            // Functions.profileIndex has to be a valid index into Functions.profiles. The entry
            // supplies the name and avatar shown in the dialog.
            user = (StreamItem) Functions.profiles.get(Functions.profileIndex);
            Dialog dialog = new Dialog(this);
            profileDialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            profileDialog.setContentView(R.layout.customdialog_profile);
            profileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            CircleImageView avatarImage = (CircleImageView) profileDialog.findViewById(R.id.profile_image);
            TextView nameText = (TextView) profileDialog.findViewById(R.id.username);
            EditText nameInput = (EditText) profileDialog.findViewById(R.id.username_update);
            Button saveButton = (Button) profileDialog.findViewById(R.id.saveButton);
            nameText.setText(user.name);
            // The label and the input each get listeners built with both views. The input's key
            // listener also gets the avatar and the save button.
            nameText.setOnKeyListener(new SearchKeyListener(this, nameInput, nameText));
            nameInput.setOnKeyListener(new SearchNavigationKeyListener(this, nameInput, nameText, avatarImage, saveButton));
            nameInput.setOnEditorActionListener(new SearchEditorActionListener(this, nameInput, nameText, 0));
            // The asset path comes from the profile's page value, e.g. a page of 3 gives
            // avatar/3.png. If the asset cannot be opened, the image view keeps its layout
            // default.
            try (InputStream avatar = getAssets().open("avatar/" + user.page + ".png")) {
                avatarImage.setImageBitmap(BitmapFactory.decodeStream(avatar));
            } catch (IOException e) {
            }
            TextView infoText = (TextView) profileDialog.findViewById(R.id.profileInfo);
            // The avatar's key listener and the save button's click dispatcher both receive this
            // activity, with selectors 1 and 3.
            avatarImage.setOnKeyListener(new KeyNavigationListener(this, 1, avatarImage));
            saveButton.setOnClickListener(new ClickDispatcher(this, 3));
            // There are two text forms. With no days-remaining value, localized labels show the
            // name and expiry. Otherwise fixed English labels show all three values.
            if (Functions.daysRemaining == null) {
                infoText.setText(getString(R.string.tab_alias) + " : " + Functions.username + "\n" + getString(R.string.tab_expire) + " : " + Functions.expireDate);
            } else {
                infoText.setText("Username : " + Functions.username + "\nExpire Date : " + Functions.expireDate + "\nDays Remaining : " + Functions.daysRemaining);
            }
            // Focus goes to the save button before the dialog appears, so a D-pad user starts on
            // it.
            saveButton.requestFocus();
            profileDialog.show();
            WindowManager.LayoutParams attributes = profileDialog.getWindow().getAttributes();
            // Both sizes are set to MATCH_PARENT on the window's attributes after show().
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            // setAttributes applies the new size to the window that is already showing.
            profileDialog.getWindow().setAttributes(attributes);
        } else if (view.getId() == R.id.tab_search) {
            // Each tab stores its exact name before the swap. dispatchKeyEvent matches on these
            // names to pick the tab that gets focus back.
            Functions.selectedTab = "search";
            showFragment(new MarginRowFragment());
        } else if (view.getId() == R.id.home) {
            Functions.selectedTab = "home";
            // Home, movie and series all show a new WebPreviewFragment. Only the stored
            // selectedTab tells the three apart.
            showFragment(new WebPreviewFragment());
        } else if (view.getId() == R.id.live) {
            Functions.selectedTab = "live";
            showFragment(new LiveFragment());
        } else if (view.getId() == R.id.movie) {
            Functions.selectedTab = "movie";
            showFragment(new WebPreviewFragment());
        } else if (view.getId() == R.id.series) {
            Functions.selectedTab = "series";
            showFragment(new WebPreviewFragment());
        } else if (view.getId() == R.id.settings) {
            // Settings opens a separate activity and leaves selectedTab and the content fragment
            // unchanged.
            startActivity(new Intent(this, SettingsActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Inflated without a parent, so the root FrameLayout itself becomes the content view
        // below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // i always holds the id being checked, so the exception at the end names the first
        // required view that is missing.
        int i = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_container);
        // Each check runs only if every earlier view was found. The guidelines, sidebar, scroll
        // view and top bar are checked but not stored in the binding.
        if (frameLayout != null)
        {
            i = R.id.guideline1;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.guideline1)) != null)
            {
                i = R.id.leftGuideline;
                if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.leftGuideline)) != null)
                {
                    i = R.id.rightGuideline;
                    if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.rightGuideline)) != null)
                    {
                        i = R.id.profile;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.profile);
                        if (imageView != null)
                        {
                            i = R.id.sidebar;
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.sidebar)) != null)
                            {
                                i = R.id.tab_search;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.tab_search);
                                if (appCompatImageView != null)
                                {
                                    i = R.id.settings;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.settings);
                                    if (appCompatImageView2 != null)
                                    {
                                        i = R.id.tabCustomer;
                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.tabCustomer)) != null)
                                        {
                                            i = R.id.home;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.home);
                                            if (textView != null)
                                            {
                                                i = R.id.live;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.live);
                                                if (textView2 != null)
                                                {
                                                    i = R.id.movie;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.movie);
                                                    if (textView3 != null)
                                                    {
                                                        i = R.id.scrollView;
                                                        if (((HorizontalScrollView) ViewBindings.findChildViewById(inflate, R.id.scrollView)) != null)
                                                        {
                                                            i = R.id.series;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.series);
                                                            if (textView4 != null)
                                                            {
                                                                i = R.id.topBar;
                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.topBar)) != null)
                                                                {
                                                                    // The binding keeps the root, the container, the
                                                                    // profile image, the search and settings icons and
                                                                    // the four tab labels.
                                                                    this.binding = new MainBinding((FrameLayout) inflate, frameLayout, imageView, appCompatImageView, appCompatImageView2, textView, textView2, textView3, textView4);
                                                                    setContentView((FrameLayout) inflate);
                                                                    Configuration configuration = getResources().getConfiguration();
                                                                    // Applies the stored language to the resources, on
                                                                    // top of the context already wrapped in
                                                                    // attachBaseContext.
                                                                    configuration.setLocale(new Locale(Functions.language));
                                                                    getResources().updateConfiguration(configuration, null);
                                                                    // Starting on home agrees with the home tab being
                                                                    // marked selected at the end of onCreate.
                                                                    Functions.selectedTab = "home";
                                                                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                                                                    supportFragmentManager.x(new P_2(supportFragmentManager, -1), false);
                                                                    // Two delayed tasks are queued: MainTask with
                                                                    // selector 0 after 100 ms, and ScheduleTask with
                                                                    // selector 1 after 20 seconds.
                                                                    new Handler().postDelayed(new MainTask(this, 0), 100);
                                                                    new Handler().postDelayed(new ScheduleTask(1), 20000);
                                                                    // The process ends at once unless Functions.appTag
                                                                    // contains exampleapp, and then none of the listener
                                                                    // setup below runs.
                                                                    if (!Functions.appTag.contains("exampleapp"))
                                                                    {
                                                                        Process.killProcess(Process.myPid());
                                                                    }
                                                                    this.binding.profileButton.setOnClickListener(this);
                                                                    this.binding.homeTab.setOnClickListener(this);

                                                                    // When hideLive is set, the live tab is removed from
                                                                    // the layout and gets no click listener, so a click
                                                                    // can never select it.
                                                                    if (!Functions.hideLive) {
                                                                        this.binding.liveTab.setOnClickListener(this);
                                                                    } else {
                                                                        this.binding.liveTab.setVisibility(View.GONE);
                                                                    }
                                                                    this.binding.movieTab.setOnClickListener(this);
                                                                    this.binding.seriesTab.setOnClickListener(this);
                                                                    this.binding.searchButton.setOnClickListener(this);
                                                                    this.binding.settingsButton.setOnClickListener(this);

                                                                    // Home starts highlighted, matching the selectedTab
                                                                    // value set above.
                                                                    this.binding.homeTab.setSelected(true);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent. For example, if the live label is missing,
        // i holds R.id.live and the message ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // A dialog that was never created or is already hidden is left alone.
        Dialog dialog = profileDialog;
        if (dialog != null)
        {
            if (dialog.isShowing())
            {
                profileDialog.dismiss();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent)
    {
        // BACK on its down action is consumed here. The default handling never runs for it,
        // and a confirmation screen is opened instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN)
        {
            // The title, the description and two button labels, cancel first and ok second, go to
            // GuidedActivity as intent extras.
            String string = getString(R.string.exit);
            String string2 = getString(R.string.sure);
            String[] strArr = {getString(R.string.cancel), getString(R.string.ok)};
            ExitConfirmListener exitConfirmListener = new ExitConfirmListener(this);
            Intent intent = new Intent(this, GuidedActivity.class);
            intent.putExtra("title", string);
            intent.putExtra("description", string2);
            intent.putExtra("actions", strArr);
            startActivity(intent);
            // The confirm listener reaches GuidedActivity through its static listener field
            // instead of the intent. Each back press replaces it with a new one.
            GuidedActivity.listener = exitConfirmListener;
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Each resume records the current language setting as the active one.
        Functions.activeLanguage = Functions.language;
    }

    /**
     * Resets the user to DEFAULT_ID and writes it to preferences with commit. It then starts Users
     * as a new task with the stack cleared and finishes this activity with its affinity.
     */
    public final void logout() {
        Functions.userId = DEFAULT_ID;
        Functions.preferencesEditor.putInt("user_id", Functions.userId);
        Functions.preferencesEditor.commit();
        Intent intent = new Intent(this, Users.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finishAffinity();
        // When logout runs on the UI thread, runOnUiThread runs MainTask with selector 2 at once,
        // because finishAffinity has only requested the close.
        runOnUiThread(new MainTask(this, 2));
    }
}
