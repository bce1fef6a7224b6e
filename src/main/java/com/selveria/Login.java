/*
 * Signs the user in. onCreate runs Functions.init before anything reads preferences, and submit
 * checks the fields, stores the credentials in Functions, locks the button and starts ConfigLoader
 * with a LoginCallback. performLogin sends the credentials in the query of a request that accepts
 * JSON and hands the reply to a Dispatcher. onLoginResponse turns the reply into account, profile,
 * favourite and category state in Functions, and only a fully parsed reply saves the username and
 * opens Users.
 */
package com.selveria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import app.dispatch.Dispatcher;
import app.player.ConfigLoader;
import app.player.LoginCallback;
import app.player.StreamItem;
import B5.A_2;
import B5.t_2;
import B5.z_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;

// Launcher: the login form; the reply fills Functions and the profile list opens.
public class Login extends Activity {
    public static final int ZERO_FLAG = 0;
    /**
     * With shouldRetry this allows two retries: the first and second failures return true, and the
     * third returns false.
     */
    public static final int MAX_RETRIES = 2;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a request is out; success and failure both clear it.
     */
    public boolean busyFlag;
    public int retryCount;
    public EditText usernameInput, passwordInput;
    public TextView messageText;
    public Button loginButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come first, because the prefill below reads Functions.preferences, which init
        // creates.
        Functions.init(this);
        setContentView(R.layout.login);
        usernameInput = findViewById(R.id.login_username);
        passwordInput = findViewById(R.id.login_password);
        messageText = findViewById(R.id.login_message);
        loginButton = findViewById(R.id.login_button);
        usernameInput.setText(Functions.preferences.getString("username", ""));
        loginButton.setOnClickListener(this::submit);
    }

    public void submit(View view) {
        // Only the username is trimmed; spaces in a password are kept.
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        if (username.isEmpty() || password.isEmpty()) {
            messageText.setText(R.string.login_empty);
            return;
        }
        Functions.username = username;
        Functions.password = password;
        messageText.setText(R.string.login_progress);
        // The button stays disabled until onLoginFailed re-enables it; on success the screen
        // closes instead.
        loginButton.setEnabled(false);
        busyFlag = true;
        retryCount = 0;
        ConfigLoader.fetchWithTimeout(new LoginCallback(this));
    }

    // A network failure is tried again on the next attempt, at most MAX_RETRIES times.
    public static boolean shouldRetry(Login login, Throwable error) {
        // Only an IOException on a live screen is retried; any other error, such as a parse
        // failure, is not.
        if (!(error instanceof IOException) || login.isFinishing() || login.isDestroyed()) return false;
        // The pre-increment counts this failure before the check, so counts 1 and 2 pass and 3
        // fails.
        return ++login.retryCount <= MAX_RETRIES;
    }

    public void performLogin() {
        busyFlag = true;
        z_2 builder = new z_2();
        builder.a(15, TimeUnit.SECONDS);
        builder.c(30, TimeUnit.SECONDS);
        B1.b_2 request = new B1.b_2(1);
        request.e();
        ((t_2) request.m).a("accept", "application/json");
        // Uri.encode keeps the credentials from breaking the query: a b&c becomes a%20b%26c.
        request.i(Functions.serverUrl + "thekee_api.php?action=login&username=" + android.net.Uri.encode(Functions.username)
                + "&password=" + android.net.Uri.encode(Functions.password));
        new F5.i_2(new A_2(builder), request.b()).e(new Dispatcher(this, 24));
    }

    public void onLoginFailed() {
        // Posted to the UI thread because it can be reached from a network callback; when called
        // on the UI thread it runs at once.
        runOnUiThread(() -> {
            busyFlag = false;
            retryCount = 0;
            messageText.setText(R.string.login_failed);
            loginButton.setEnabled(true);
        });
    }

    /**
     * Needs user_info, profiles, live_categories, movie_categories and series_categories; a
     * missing key or a wrong type throws and ends in onLoginFailed, while favorites,
     * days_remaining and the optString fields may be absent.
     */
    public void onLoginResponse(String body) {
        busyFlag = false;
        retryCount = 0;
        try {
            JSONObject reply = new JSONObject(body);
            JSONObject info = reply.getJSONObject("user_info");
            Functions.expireDate = info.optString("exp_date");
            // An absent value gives null; 30 gives the text 30, and a non-number throws.
            Functions.daysRemaining = info.has("days_remaining") ? String.valueOf(info.getInt("days_remaining")) : null;
            Functions.pin = info.optString("pin");
            // The signed-in account's record (users at currentUser) keeps its PIN in name, as the PIN change writes it.
            StreamItem account = new StreamItem();
            account.name = Functions.pin;
            // Copied into an ArrayList so the one-account list stays mutable; only index 0 exists.
            Functions.users = new ArrayList(java.util.List.of(account));
            Functions.tmdbApiKey = info.optString("tmdb_key");
            Functions.hideLive = info.optBoolean("hide_live");
            Functions.subscribeContact = info.optString("contact");
            // Replaced rather than appended, so a second login does not duplicate the profiles.
            Functions.profiles = new ArrayList();
            JSONArray profiles = reply.getJSONArray("profiles");
            for (int i = 0; i < profiles.length(); i++) {
                JSONObject p = profiles.getJSONObject(i);
                StreamItem profile = new StreamItem();
                profile.seriesId = p.getInt("id");
                profile.name = p.getString("name");
                profile.page = p.optInt("avatar", 1);
                profile.tmdbId = p.optString("category");
                Functions.profiles.add(profile);
            }
            Functions.favoriteIds = new ArrayList<>();
            JSONArray favorites = reply.optJSONArray("favorites");
            // Without favorites the list stays empty, because the null check sits in the loop
            // condition.
            for (int i = 0; favorites != null && i < favorites.length(); i++) Functions.favoriteIds.add(favorites.getInt(i));
            readLiveCategories(reply.getJSONArray("live_categories"));
            // A fresh list and map are assigned to Functions first and then filled; the returned
            // shown categories become movieList.
            Functions.movieList = readCategories(reply.getJSONArray("movie_categories"), Functions.movieCategories = new ArrayList<>(), Functions.movieCategoryIndexes = new HashMap<>());
            Functions.seriesList = readCategories(reply.getJSONArray("series_categories"), Functions.seriesCategories = new ArrayList<>(), Functions.seriesCategoryIndexes = new HashMap<>());
            // Added after the server categories, so with five movie categories Movies sits at 5,
            // the continue-watching entry at 6 and the favourite entry at 7.
            addHomeCategories(Functions.movieCategories, Functions.movieCategoryIndexes, "Movies");
            addHomeCategories(Functions.seriesCategories, Functions.seriesCategoryIndexes, "Series");
        } catch (Exception e) {
            onLoginFailed();
            return;
        }
        Functions.preferencesEditor.putString("username", Functions.username).commit();
        startActivity(new Intent(this, Users.class));
        // Finishing removes the login screen, so back from Users does not return here.
        finish();
    }

    // Fills the category list and its id -> position map; returns the categories that are not hidden.
    static ArrayList readCategories(JSONArray array, ArrayList<StreamItem> list, HashMap<Integer, Integer> indexes) throws Exception {
        ArrayList shown = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject c = array.getJSONObject(i);
            StreamItem category = new StreamItem();
            category.index = i;
            category.seriesId = c.getInt("id");
            category.title = c.getString("name");
            category.views = c.optInt("lock");
            category.votes = 0;
            category.runtime = 0;
            indexes.put(category.seriesId, list.size());
            list.add(category);
            if (c.optInt("hide") == 0) shown.add(category);
        }
        return shown;
    }

    // The phone Home rows' "More" opens these: all titles (-1), the resumed (-3) and the favourite ones (-4); no tab lists them.
    static void addHomeCategories(ArrayList<StreamItem> list, HashMap<Integer, Integer> indexes, String kind) {
        String[] titles = {kind, kind + " Continue Watching", kind + " Favorite"};
        int[] ids = {-1, -3, -4};
        for (int i = 0; i < titles.length; i++) {
            StreamItem category = new StreamItem();
            category.seriesId = ids[i];
            category.title = titles[i];
            indexes.put(category.seriesId, list.size());
            list.add(category);
        }
    }

    // Live categories also make the live screen's list, led by "ALL" and favourites, and its allowed and locked groups.
    static void readLiveCategories(JSONArray array) throws Exception {
        ArrayList<StreamItem> shown = readCategories(array, Functions.liveCategories = new ArrayList<>(), Functions.liveCategoryIndexes = new HashMap<>());
        Functions.liveIds = new ArrayList<>();
        Functions.allowedGroups = new ArrayList();
        Functions.flaggedGroups = new ArrayList();
        Functions.categories = new ArrayList<>();
        Functions.categoriesById = new HashMap<>();
        Functions.categoryPositions = new HashMap<>();
        StreamItem all = new StreamItem();
        all.seriesId = -1;
        all.title = "ALL";
        all.views = 0;
        all.votes = 1;
        all.runtime = 0;
        // ALL and Favorites go in front: shown server ids 10 and 12 give categories -1, -2, 10, 12
        // at positions 0 to 3.
        shown.add(0, all);
        StreamItem favourites = new StreamItem();
        favourites.seriesId = -2;
        favourites.title = "Favorites";
        shown.add(1, favourites);
        for (StreamItem category : shown) {
            // Only positive ids enter liveIds and allowedGroups, so ALL and Favorites are left out
            // of both.
            if (category.seriesId > 0) {
                Functions.liveIds.add(category.seriesId);
                Functions.allowedGroups.add(category.seriesId);
                if (category.views == 1) Functions.flaggedGroups.add(category.seriesId);
            }
            Functions.categoryPositions.put(category.seriesId, Functions.categories.size());
            Functions.categoriesById.put(category.seriesId, category);
            Functions.categories.add(category);
        }
    }
}
