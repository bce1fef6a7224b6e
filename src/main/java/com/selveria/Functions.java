/*
 * Process-wide static state read and written by every screen: the application context and
 * preference store, server addresses, the signed-in account and its profiles, the catalogue lists
 * filled after login, and navigation and subtitle settings. Small helpers cover screen density,
 * stream MIME types, duration labels, season and episode lookup and a PIN prompt. init must run
 * before anything uses appContext, preferences or preferencesEditor, since those stay null until
 * then. The fields are plain statics with no synchronization.
 */
package com.selveria;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.player.PinConfirmListener;
import app.player.StreamItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public final class Functions {
    public static final class Settings {
        public boolean stayOnEnd;
        public boolean allowed = true;
    }

    public static Context appContext;
    public static SharedPreferences preferences;
    /**
     * One editor shared by all callers: values put on it reach the store only when commit runs, so
     * a put left without a commit is written by whichever later commit comes next.
     */
    public static SharedPreferences.Editor preferencesEditor;
    public static Settings settings = new Settings();

    /**
     * Empty until init fills it from the server_url string resource; a value set before init is
     * kept.
     */
    public static String serverUrl = "";
    public static String serverHost = "";
    public static String liveUrl = "";
    public static String appTag = "";
    public static String tmdbApiKey = "";
    public static String subscribeContact = "";

    public static String username = "";
    public static String password = "";
    public static int userId;
    public static String profileName = "";
    public static int profileIndex;
    public static ArrayList profiles = new ArrayList();
    public static ArrayList users = new ArrayList();
    public static int currentUser;
    public static String pin = "";
    public static String masterPin = "";
    public static String expireDate = "";
    public static String daysRemaining;
    public static String category = "";
    public static String language = "en";
    public static String activeLanguage = "en";
    public static boolean demoMode;
    public static boolean pinUnlocked;

    public static boolean hideLive;
    public static Boolean isTv = false;
    public static Boolean largeScreen = false;
    public static Boolean reduceDensity = false;
    public static boolean autoDensity;
    public static boolean densityOverride;
    public static boolean largeGridEnabled;
    public static boolean directImages;
    public static boolean longPressDisabled;
    public static boolean fullScreenGrid;
    /**
     * Stays 160 until init copies the device densityDpi.
     */
    public static int screenDensity = 160;
    /**
     * Holds the shorter pixel side whatever the orientation, so a 1280 by 720 screen gives 720
     * either way.
     */
    public static int screenHeight;

    public static StreamItem currentItem = new StreamItem();
    public static StreamItem castItem = new StreamItem();
    public static JSONObject currentInfo = new JSONObject();
    public static JSONObject liveJson = new JSONObject();
    /**
     * Reply body of a list request, set on the main thread just before the follow-up task runs.
     */
    public static String responseText = "";
    public static String lastResponse = "";
    public static String cachedStreamsJson = "";

    /**
     * Live screen list built by Login: ALL at position 0, Favorites at 1, then the shown server
     * categories; categoryPositions and categoriesById use the same ids as keys.
     */
    public static ArrayList<StreamItem> categories = new ArrayList<>();
    public static HashMap<Integer, Integer> categoryPositions = new HashMap<>();
    public static HashMap<Integer, StreamItem> categoriesById = new HashMap<>();
    public static ArrayList<StreamItem> channels = new ArrayList<>();
    public static ArrayList<StreamItem> channelCopies = new ArrayList<>();
    public static HashMap<Integer, StreamItem> channelsById = new HashMap<>();
    public static ArrayList<Integer> favoriteIds = new ArrayList<>();
    public static ArrayList flaggedGroups = new ArrayList();
    public static ArrayList allowedGroups = new ArrayList();
    public static ArrayList<Integer> liveIds = new ArrayList<>();
    public static ArrayList movieList = new ArrayList();
    public static ArrayList seriesList = new ArrayList();
    public static ArrayList<StreamItem> liveCategories = new ArrayList<>();
    /**
     * These per-type lists also keep hidden categories, and each index map gives a category id's
     * position in its list.
     */
    public static ArrayList<StreamItem> movieCategories = new ArrayList<>();
    public static ArrayList<StreamItem> seriesCategories = new ArrayList<>();
    public static HashMap<Integer, Integer> liveCategoryIndexes = new HashMap<>();
    public static HashMap<Integer, Integer> movieCategoryIndexes = new HashMap<>();
    public static HashMap<Integer, Integer> seriesCategoryIndexes = new HashMap<>();
    public static ArrayList<StreamItem> homeCategories = new ArrayList<>();
    public static ArrayList homeLive = new ArrayList();
    public static ArrayList homeMovies = new ArrayList();
    public static ArrayList homeSeries = new ArrayList();
    public static HashMap<String, ArrayList> homeSections = new HashMap<>();
    public static ArrayList settingsCategories = new ArrayList();
    public static ArrayList liveSearchResults = new ArrayList();
    public static ArrayList movieSearchResults = new ArrayList();
    public static ArrayList seriesSearchResults = new ArrayList();
    public static ArrayList castItems = new ArrayList();
    public static ArrayList castResults = new ArrayList();
    public static ArrayList similarItems = new ArrayList();
    public static ArrayList moreItems = new ArrayList();
    public static ArrayList streamItems = new ArrayList();

    public static String selectedTab = "home";
    public static String currentScreen = "";
    public static String currentActivity = "";
    public static String currentMode = "";
    public static String currentSection = "";
    public static int selectedPosition;
    public static String editMode = "";
    public static String contentType = "live";
    public static int selectedIndex;
    public static String pendingNavigation = "";
    public static boolean skipNextSelection;
    public static boolean openPending;
    public static boolean loading;
    public static Boolean playerOpening = false;
    public static Boolean liveActive = false;

    public static String subtitleColor = "#FFFFFF";
    public static String subtitleFont = "";
    public static ArrayList<String> subtitleColors = new ArrayList<>(Arrays.asList("#FFFFFF", "#FFFF00", "#00FFFF", "#00FF00", "#FF0000", "#FFA500"));
    public static ArrayList<String> subtitleFonts = new ArrayList<>(Arrays.asList("Roboto", "Arial", "Tahoma"));
    public static HashMap<String, String> subtitleListMapping = new HashMap<>();
    /**
     * Paired by position with translateCodes, so both arrays must keep the same length and order;
     * the static block maps ar to Arabic this way.
     */
    public static String[] translateLanguages = {"Arabic", "English", "French", "German", "Spanish", "Turkish"};
    public static String[] translateCodes = {"ar", "en", "fr", "de", "es", "tr"};
    public static HashMap<String, String> languageNames = new HashMap<>();

    static {
        for (int i = 0; i < translateCodes.length; i++) languageNames.put(translateCodes[i], translateLanguages[i]);
        subtitleFont = subtitleFonts.get(0);
    }

    // Reads the device, the shipped server setting and the stored preferences; the launcher calls it first.
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        // One private store named after the package; it holds the login fields, the locale and
        // user_id.
        preferences = appContext.getSharedPreferences(appContext.getPackageName(), Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        screenDensity = metrics.densityDpi;
        screenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
        isTv = (appContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
        // Needs both a large or extra-large screen layout and a smallest width of at least 600dp.
        largeScreen = isTablet() && appContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        if (serverUrl.isEmpty()) serverUrl = appContext.getString(R.string.server_url);
        liveUrl = serverUrl + "live";
        // Read after the defaults, so a stored Locale, as written by the settings language switch,
        // replaces en.
        language = preferences.getString("Locale", language);
        // Defaults to 0 when absent, the same value logout stores.
        userId = preferences.getInt("user_id", 0);
    }

    public static Context wrapContext(Context context) {
        // Works on a copy, so the context's own configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // 210 dpi only when reduceDensity is set and the shorter side is exactly 720 px; every
        // other case gets 320, so a 1080 px screen with reduceDensity still gets 320.
        configuration.densityDpi = reduceDensity && screenHeight == 720 ? 210 : 320;
        return context.createConfigurationContext(configuration);
    }

    /**
     * Changes the activity's resources in place rather than returning a new context, so later
     * lookups through them see the new density.
     */
    public static void applyDensity(int densityDpi, Activity activity) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        configuration.densityDpi = densityDpi;
        metrics.densityDpi = densityDpi;
        // Density is dpi over 160, so 320 gives 2.0 and 240 gives 1.5; scaledDensity then
        // multiplies by the user font scale, so 2.0 at 1.15 gives 2.3.
        metrics.density = densityDpi / 160f;
        metrics.scaledDensity = metrics.density * configuration.fontScale;
        resources.updateConfiguration(configuration, metrics);
    }

    public static int dpToPx(int dp, Context context) {
        // Rounds to the nearest pixel: 16dp gives 24 at density 1.5 and 21 at 1.33.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isTablet() {
        // Before init there is no context, so the answer is false.
        if (appContext == null) return false;
        int size = appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getMimeType(String url) {
        // Lowercasing lets MP4 match mp4; null becomes empty text and falls to the default branch.
        String path = url == null ? "" : url.toLowerCase();
        int query = path.indexOf('?');
        // The query is cut first, so video.m3u8?token=x leaves video.m3u8, whose extension is
        // m3u8.
        if (query >= 0) path = path.substring(0, query);
        // With no dot, lastIndexOf gives -1, so the whole path is taken as the extension.
        String ext = path.substring(path.lastIndexOf('.') + 1);
        switch (ext) {
            case "m3u8": return "application/x-mpegURL";
            case "mpd": return "application/dash+xml";
            case "ism": return "application/vnd.ms-sstr+xml";
            case "mp4": case "m4v": return "video/mp4";
            case "mkv": return "video/x-matroska";
            case "webm": return "video/webm";
            case "ts": return "video/mp2t";
            case "avi": return "video/x-msvideo";
            default: return null;
        }
    }

    // "01:25:00" -> "1h 25m"; other text is returned as it is.
    public static String formatLabel(String duration) {
        String[] parts = duration.split(":");
        // Text without a colon, such as 90 min, is returned unchanged.
        if (parts.length < 2) return duration;
        try {
            // Two parts are read as minutes and then seconds, so 45:10 gives 45m; an hour value of
            // 0, as in 00:40:00, gives 40m.
            int h = parts.length == 3 ? Integer.parseInt(parts[0]) : 0;
            int m = Integer.parseInt(parts[parts.length == 3 ? 1 : 0]);
            return h > 0 ? h + "h " + m + "m" : m + "m";
        } catch (NumberFormatException e) {
            return duration;
        }
    }

    /**
     * Returns the position of the first season whose number equals season; a null or unmatched
     * season gives 0, the same as the first season. With seasons 1, 2 and 3, season 2 gives 1.
     */
    public static int findSeasonIndex(Integer season) {
        ArrayList seasons = currentItem.seasons;
        for (int i = 0; i < seasons.size(); i++) {
            if (season != null && season == ((StreamItem) seasons.get(i)).number) return i;
        }
        return 0;
    }

    public static int findEpisodeIndex(Integer episode, int seasonIndex) {
        // A season index past the end gives episode position 0 without reading the list.
        if (seasonIndex >= currentItem.seasons.size()) return 0;
        ArrayList episodes = ((StreamItem) currentItem.seasons.get(seasonIndex)).episodes;
        for (int i = 0; i < episodes.size(); i++) {
            // Compared with equals against each episode; a null or unmatched episode gives 0.
            if (episode != null && episode.equals(((StreamItem) episodes.get(i)).episode)) return i;
        }
        return 0;
    }

    /**
     * Builds the prompt in code: a title, a numeric masked field, an error line and an OK button,
     * stacked vertically with 16dp padding.
     */
    public static void showPinDialog(Context context, Map params) {
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = dpToPx(16, context);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("PIN");
        EditText pinField = new EditText(context);
        pinField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        TextView errorText = new TextView(context);
        Button ok = new Button(context);
        ok.setText("OK");
        // The listener receives the field, context, params, dialog and error view, so everything
        // after the OK press goes through it.
        ok.setOnClickListener(new PinConfirmListener(pinField, context, params, dialog, errorText));
        layout.addView(title);
        layout.addView(pinField);
        layout.addView(errorText);
        layout.addView(ok);
        dialog.setContentView(layout);
        dialog.show();
    }
}
