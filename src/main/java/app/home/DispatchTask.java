/*
 * Runs one of many small deferred actions chosen by an integer code, so one Runnable class can be
 * posted to executors, handlers or UI threads for unrelated jobs. Each instance holds two untyped
 * slots, a target and an argument, whose meaning depends on the code. run() switches on taskType
 * and casts both slots to what that branch expects, so a constructor call must pair the code with
 * matching objects or run() throws ClassCastException. Many branches write results into static
 * fields on Functions and into activity fields, and several queue follow-up work or retries. Codes
 * outside 0 to 28 fall to the default branch, which finishes a scheduler job.
 */
package app.home;

import adapters.MediaListAdapter;
import adapters.PosterGridAdapter;
import adapters.PosterListAdapter;
import app.barcode.MetadataKey;
import app.barcode.ScanResult;
import app.components.PendingValues;
import app.components.ValueHolder;
import app.concurrent.PriorityRunnable;
import app.concurrent.SettableResult;
import app.details.SwitchAdapter;
import app.dispatch.Dispatcher;
import app.exec.Releaser;
import app.extractor.SeekMap;
import app.extractor.UnseekableSeekMap;
import app.fonts.FontCallback;
import app.inject.ValueFuture;
import app.listeners.DetailsResponseCallback;
import app.loader.UriLoader;
import app.media.TimelineHolder;
import network.RequestSender;
import app.player.DetailsCallback;
import app.player.ChannelListAdapter;
import app.player.LoginCallback;
import app.player.StreamItem;
import app.scanner.ImageResult;
import app.scanner.PreviewFrame;
import app.scanner.ScanSession;
import app.search.SearchCallback;
import app.support.FragmentUtils;
import app.tv.CategoryGridFragment;
import app.tv.MessageBridge;
import app.tv.WebPreviewFragment;
import app.ui.ActionRunnable;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.selveria.Activity_Detail;
import com.selveria.Functions;
import com.selveria.LiveActivity;
import com.selveria.Login;
import com.selveria.R;
import com.selveria.mobile.DetailsActivity;
import com.selveria.mobile.MoreActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All three fields are final and set only in the constructors, and the instance holds no other
 * state. Everything run() changes lives in the objects it was handed or in static fields
 * elsewhere.
 */
public final class DispatchTask implements Runnable {
    /**
     * Second slot, typed by taskType. For example, it is a JSON string for codes 6, 7, 12 and 18,
     * a Rect for code 24, and the old PIN for code 8.
     */
    public final Object argument;
    /**
     * Selects the branch in run(), and with it the types both slots are cast to.
     */
    public final int taskType;
    /**
     * Usually the object acted on, such as an activity, callback, holder or flag. For code 8 it
     * holds the new PIN string instead.
     */
    public final Object target;

    /**
     * Each case casts the slots, acts and returns, so no case falls through into the next.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Shared by cases 6 and 18, and assigned inside their conditions only when movie_data is
        // present.
        JSONObject movieData;
        switch (this.taskType) {
            case 0:
                // Success path: the activity behind the reference must implement ResultCallback.
                // Case 1 is the matching failure path, with an Exception as argument.
                ActivityRef activityRef = (ActivityRef) this.target;
                ((ResultCallback) activityRef.activity).onSuccess((String) this.argument);
                return;
            case 1:
                ActivityRef failureRef = (ActivityRef) this.target;
                ((ResultCallback) failureRef.activity).onFailure((Exception) this.argument);
                return;
            case 2:
                ((FontCallback) this.target).onFontLoaded((Typeface) this.argument);
                return;
            case 3:
                // The scan session sits behind the Dispatcher's target. The argument pairs the
                // decoded result with the preview frame it came from.
                ScanSession scanSession = (ScanSession) ((Dispatcher) this.target).target;
                ImageResult imageResult = (ImageResult) this.argument;
                String absolutePath = null;
                // The frame is saved only when the session asked for it. Otherwise absolutePath
                // stays null and no image-path extra is added.
                if (scanSession.saveImage) {
                    PreviewFrame previewFrame = imageResult.image;
                    int frameWidth = previewFrame.data.width;
                    int frameHeight = previewFrame.data.height;
                    int frameFormat = previewFrame.format;
                    YuvImage yuvImage = new YuvImage(previewFrame.data.bytes, frameFormat, frameWidth, frameHeight, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The whole frame is encoded to JPEG at quality 90 so BitmapFactory can decode
                    // it, since a YuvImage cannot be turned into a Bitmap directly.
                    yuvImage.compressToJpeg(new Rect(0, 0, frameWidth, frameHeight), 90, byteArrayOutputStream);
                    byte[] jpegBytes = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 2 halves each dimension on decode, so a 1280x720 frame becomes
                    // a 640x360 bitmap with a quarter of the pixels.
                    options.inSampleSize = 2;
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
                    int rotation = previewFrame.rotation;
                    // A rotation of zero skips the extra bitmap copy. Any other value rotates the
                    // decoded bitmap by the frame's degrees.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, false);
                    }
                    try {
                        // The file goes into the activity's cache directory with a generated
                        // unique name. If an IOException occurs, absolutePath stays null and the
                        // scan result is still returned, just without an image path.
                        File imageFile = File.createTempFile("barcodeimage", ".jpg", scanSession.activity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        absolutePath = imageFile.getAbsolutePath();
                    } catch (IOException e) {
                        e.toString();
                    }
                }
                // The result Intent carries the text and format always, and raw bytes and metadata
                // only when they are present.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra("SCAN_RESULT", imageResult.result.text);
                ScanResult scanResult = imageResult.result;
                intent.putExtra("SCAN_RESULT_FORMAT", scanResult.format.toString());
                byte[] rawBytes = scanResult.rawBytes;
                // Raw bytes are attached only when the array exists and is non-empty.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map<MetadataKey, Object> metadata = scanResult.metadata;
                // Each metadata extra is added only when its key has a value. A null map skips all
                // of them.
                if (metadata != null) {
                    MetadataKey extensionKey = MetadataKey.UPC_EAN_EXTENSION;
                    if (metadata.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey).toString());
                    }
                    Number orientation = (Number) metadata.get(MetadataKey.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String errorCorrectionLevel = (String) metadata.get(MetadataKey.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    Iterable byteSegments = (Iterable) metadata.get(MetadataKey.BYTE_SEGMENTS);
                    if (byteSegments != null) {
                        // Segments become numbered extras starting at 0, so two segments yield
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        int segmentIndex = 0;
                        for (byte[] segment : (Iterable<byte[]>) byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                            segmentIndex++;
                        }
                    }
                }
                if (absolutePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", absolutePath);
                }
                // The result is set before the session finishes, so it is in place when the
                // activity closes.
                scanSession.activity.setResult(Activity.RESULT_OK, intent);
                scanSession.finish();
                return;
            case 4:
                Activity_Detail activityDetail = (Activity_Detail) this.target;
                // The rating is shown only while the activity is not closing. A result that
                // arrives later is dropped.
                if (!activityDetail.isClosing()) {
                    activityDetail.ratingOverride = (String) this.argument;
                    activityDetail.binding.ratingLabel.setText(activityDetail.ratingOverride);
                    activityDetail.binding.ratingLabel.setVisibility(View.VISIBLE);
                    activityDetail.binding.ratingBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 5:
                DetailsCallback activityCallback = (DetailsCallback) this.target;
                Activity_Detail castActivity = activityCallback.activity;
                if (!castActivity.isClosing()) {
                    // The cast list is stored in static state. Then an ActionRunnable with code 6
                    // is queued through runWhenAttached with no delay, chaining the next detail
                    // step.
                    Functions.castItems = (ArrayList) this.argument;
                    castActivity.runWhenAttached(new ActionRunnable(activityCallback, 6), 0);
                    return;
                }
                return;
            case 6:
                String infoJsonText = (String) this.argument;
                DetailsCallback infoCallback = (DetailsCallback) this.target;
                Activity_Detail infoActivity = infoCallback.activity;
                if (!infoActivity.isClosing()) {
                    try {
                        // Any parse failure, including a missing info object, jumps to the catch,
                        // which schedules a retry instead of populating the screen.
                        infoActivity.detailJson = new JSONObject(infoJsonText);
                        infoActivity.infoJson = infoActivity.detailJson.getJSONObject("info");
                        // The retry delay is reset to 500 ms only after the info object has
                        // parsed.
                        infoActivity.retryDelay = 500L;
                        // container_extension overwrites the shared current item's key only when
                        // both movie_data and that field exist.
                        if (infoActivity.detailJson.has("movie_data") && (movieData = infoActivity.detailJson.getJSONObject("movie_data")).has("container_extension")) {
                            Functions.currentItem.key = movieData.getString("container_extension");
                        }
                        // The search name is the title cleaned of tags. For example, title "Film
                        // 4K (2020)" with releasedate "2020-05-01" gives year "2020" and, after
                        // the replacements below, name "Film  ()".
                        infoActivity.searchName = Functions.currentItem.title.replace(" 4K", " ");
                        infoActivity.releaseYear = "";
                        // Movies and series spell the release-date key with different casing.
                        String releaseKey = Functions.currentItem.movie.booleanValue() ? "releasedate" : "releaseDate";
                        if (infoActivity.infoJson.has(releaseKey)) {
                            infoActivity.releaseDate = infoActivity.infoJson.getString(releaseKey);
                            if (!infoActivity.releaseDate.isEmpty()) {
                                // Only the part before the first dash is kept as the year.
                                infoActivity.releaseYear = infoActivity.releaseDate.split("-")[0];
                            }
                        }
                        // When no year was found, releaseYear is empty, and replacing the empty
                        // string with an empty string leaves the name unchanged.
                        infoActivity.searchName = infoActivity.searchName.replace(infoActivity.releaseYear, "");
                        infoActivity.searchName = infoActivity.searchName.replace("(Multi Audio)", "");
                        infoActivity.searchName = infoActivity.searchName.replace("(multi audio)", "");
                        infoActivity.searchName = infoActivity.searchName.replace("(multiaudio)", "");
                        infoActivity.populateDetails();
                        return;
                    } catch (Exception ignored) {
                        infoActivity.scheduleRetry();
                        return;
                    }
                }
                return;
            case 7:
                String relatedJsonText = (String) this.argument;
                DetailsCallback relatedCallback = (DetailsCallback) this.target;
                Activity_Detail relatedActivity = relatedCallback.activity;
                if (!relatedActivity.isClosing()) {
                    try {
                        // The related list is created on first use and then appended to, so
                        // repeated runs add to earlier entries rather than replacing them.
                        if (Functions.similarItems == null) {
                            Functions.similarItems = new ArrayList<>();
                        }
                        // In each entry, i is the id and n the title. The mere presence of a c key
                        // sets cast to "a".
                        JSONArray relatedArray = new JSONArray(relatedJsonText);
                        for (int index = 0; index < relatedArray.length(); index++) {
                            JSONObject relatedJson = relatedArray.getJSONObject(index);
                            StreamItem streamItem = new StreamItem();
                            streamItem.seriesId = relatedJson.getInt("i");
                            streamItem.title = relatedJson.getString("n");
                            if (relatedJson.has("c")) {
                                streamItem.cast = "a";
                            }
                            // Items follow the series flag of the current item. For a movie, the
                            // StreamItem default is kept.
                            if (!Functions.currentItem.movie.booleanValue()) {
                                streamItem.movie = Boolean.FALSE;
                            }
                            // The current item itself is excluded from its related list by
                            // comparing ids.
                            if (Functions.currentItem.seriesId != streamItem.seriesId) {
                                Functions.similarItems.add(streamItem);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                    // This runs even when parsing stopped part-way, so the ActionRunnable with
                    // code 8 is queued with whatever items were added.
                    relatedActivity.runWhenAttached(new ActionRunnable(relatedCallback, 8), 0);
                    return;
                }
                return;
            case 8:
                RequestSender.send(Functions.serverUrl, "/thekee_api?action=user_change_pin&pin=" + encodeQueryValue((String) this.argument) + "&pin_new=" + encodeQueryValue((String) this.target) + "&user_id=" + encodeQueryValue(Functions.userId) + "&username=" + encodeQueryValue(Functions.username) + "&password=" + encodeQueryValue(Functions.password));
                return;
            case 9:
                // The shared flag lets only the first task that flips it from false to true act. A
                // later task holding the same flag, such as one of code 10, does nothing.
                if (((AtomicBoolean) this.target).compareAndSet(false, true)) {
                    LoginCallback loginCallback = (LoginCallback) this.argument;
                    if (loginCallback != null) {
                        Login login = loginCallback.login;
                        // Busy state and retry count are cleared before the login is performed
                        // again. Nothing happens if the activity is finishing or destroyed.
                        if (!login.isFinishing() && !login.isDestroyed()) {
                            login.busyFlag = false;
                            login.retryCount = 0;
                            login.performLogin();
                        }
                        return;
                    }
                    return;
                }
                return;
            case 10:
                if (((AtomicBoolean) this.target).compareAndSet(false, true)) {
                    ((LoginCallback) this.argument).handleResult(false);
                    return;
                }
                return;
            case 11:
                ((LiveActivity) this.target).loadChannels((String) this.argument);
                return;
            case 12:
                String liveJson = (String) this.argument;
                ActivityRef liveRef = (ActivityRef) this.target;
                LiveActivity liveActivity = (LiveActivity) liveRef.activity;
                // Nothing is parsed once the activity is finishing or destroyed.
                if (!liveActivity.isFinishingOrDestroyed()) {
                    try {
                        // Any exception in this block, such as a missing list, favorite or
                        // category array, leads to retryLoadChannels with the reference's view
                        // string.
                        JSONObject liveObject = new JSONObject(liveJson);
                        JSONArray channelArray = liveObject.getJSONArray("list");
                        for (int index = 0; index < channelArray.length(); index++) {
                            JSONObject channelJson = channelArray.getJSONObject(index);
                            StreamItem channel = new StreamItem();
                            // index is the position in the JSON list, counted before the group
                            // filter, so it can differ from the channel's position in
                            // Functions.channels.
                            channel.index = index;
                            channel.seriesId = channelJson.getInt("i");
                            channel.title = channelJson.getString("n");
                            if (channelJson.has("c")) {
                                channel.cast = "a";
                            }
                            // The channel's group id is kept in the year field and used again
                            // below to find its category.
                            Integer group = channel.year = channelJson.getInt("g");
                            channel.favourite = Boolean.TRUE;
                            // views is 1 for channels whose group is flagged and 0 otherwise. The
                            // open check further down reads exactly this value.
                            channel.views = Functions.flaggedGroups.contains(group) ? 1 : 0;
                            // Channels whose group is not in allowedGroups are parsed but not
                            // kept.
                            if (Functions.allowedGroups.contains(channel.year)) {
                                Functions.channelsById.put(channel.seriesId, channel);
                                Functions.channels.add(channel);
                            }
                        }
                        // Counts and member lists are reset first, so each category reflects only
                        // this recount.
                        for (StreamItem category : Functions.categories) {
                            category.runtime = 0;
                            category.relatedItems = new ArrayList<>();
                        }
                        for (int index = 0; index < Functions.channels.size(); index++) {
                            StreamItem channel = (StreamItem) Functions.channels.get(index);
                            try {
                                // Members are recorded by their position in Functions.channels. If
                                // a group has no category position, the lookup throws, and the
                                // empty catch leaves that channel uncounted.
                                StreamItem category = (StreamItem) Functions.categories.get((Integer) Functions.categoryPositions.get(channel.year));
                                category.runtime = category.runtime.intValue() + 1;
                                category.relatedItems.add(Integer.valueOf(index));
                            } catch (Exception ignored) {
                            }
                        }
                        Functions.favoriteIds = new ArrayList<>();
                        JSONArray favoriteArray = liveObject.getJSONArray("favorite");
                        for (int index = 0; index < favoriteArray.length(); index++) {
                            Functions.favoriteIds.add(Integer.valueOf(favoriteArray.getInt(index)));
                        }
                        ((StreamItem) Functions.categories.get(0)).runtime = Functions.channels.size();
                        for (StreamItem channel : (ArrayList<StreamItem>) Functions.channels) {
                            Functions.channelCopies.add(channel.clone());
                        }
                        ArrayList categoryList = new ArrayList<>();
                        JSONArray categoryArray = liveObject.getJSONArray("category");
                        // Categories are rebuilt in the server's category order. Ids with no
                        // matching category are skipped, and only the first match for each id is
                        // taken.
                        for (int index = 0; index < categoryArray.length(); index++) {
                            for (StreamItem category : (ArrayList<StreamItem>) Functions.categories) {
                                if (Objects.equals(category.seriesId, Integer.valueOf(categoryArray.getInt(index)))) {
                                    categoryList.add(category.clone());
                                    break;
                                }
                            }
                        }
                        liveActivity.currentCategory = LiveActivity.selectedCategory;
                        liveActivity.pendingCategory = liveActivity.currentCategory;
                        liveActivity.categories = new ArrayList<>();
                        for (StreamItem category : (ArrayList<StreamItem>) categoryList) {
                            liveActivity.categories.add(category.clone());
                        }
                        liveActivity.categoryAdapter = new ChannelListAdapter(liveActivity, liveActivity, 1);
                        liveActivity.categoryAdapter.addAll(liveActivity.categories);
                        liveActivity.categoryList.setAdapter(liveActivity.categoryAdapter);
                        // The stored selection is mapped to a list position. When
                        // findChannelPosition returns null, position 0 is used, and it is saved
                        // back to the static field.
                        Integer position = liveActivity.findChannelPosition(LiveActivity.selectedCategory);
                        int intValue = position != null ? position.intValue() : 0;
                        LiveActivity.selectedCategory = intValue;
                        // The requested channel plays at once unless it is locked and the PIN has not opened it.
                        StreamItem requested = Functions.channelsById.get(liveActivity.requestedIndex);
                        boolean open = requested == null || requested.views == 0 || Functions.pinUnlocked;
                        if (open) liveActivity.loadChannel(liveActivity.requestedIndex);
                        liveActivity.categoryList.setSelection(intValue);
                        liveActivity.categoryAdapter.markSelected(LiveActivity.selectedCategory);
                        liveActivity.categoryAdapter.notifyDataSetChanged();
                        liveActivity.refreshGrid();
                        liveActivity.channelAdapter = new ChannelListAdapter(liveActivity, liveActivity, 0);
                        liveActivity.channelList.setAdapter(liveActivity.channelAdapter);
                        liveActivity.refreshVisibleList();
                        liveActivity.channelList.requestFocus();
                        liveActivity.updateCountLabel();
                        // The last selected id is recorded only when the channel was opened and
                        // the channel list has rows.
                        if (open && liveActivity.channelAdapter.getCount() > 0) {
                            liveActivity.lastSelectedId = liveActivity.requestedIndex;
                        }
                        if (open) liveActivity.showChannelInfo(false);
                        // A successful load resets the retry delay to one second and hides the
                        // root layout.
                        liveActivity.retryDelay = 1000L;
                        liveActivity.rootLayout.setVisibility(View.GONE);
                        return;
                    } catch (Exception ignored) {
                        LiveActivity.retryLoadChannels(liveActivity, (String) liveRef.view);
                        return;
                    }
                }
                return;
            case 13:
                ValueHolder valueHolder = (ValueHolder) this.target;
                ValueFuture valueFuture = (ValueFuture) this.argument;
                // A holder accepts a value once. Any later call finds the value no longer UNSET
                // and throws.
                if (valueHolder.value != ValueHolder.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                synchronized (valueHolder) {
                    // The completer is cleared and the value stored together, under the holder's
                    // lock.
                    valueHolder.completer = null;
                    valueHolder.value = valueFuture;
                }
                return;
            case 14:
                // While values is still null, futures are parked in waiting. Once values exists,
                // each future's value is fetched with get() and appended, all under the same lock.
                synchronized (((PendingValues) this.target)) {
                    PendingValues pendingValues = (PendingValues) this.target;
                    ValueFuture pendingFuture = (ValueFuture) this.argument;
                    if (pendingValues.values == null) {
                        pendingValues.waiting.add(pendingFuture);
                    } else {
                        pendingValues.values.add(pendingFuture.get());
                    }
                }
                return;
            case 15:
                PriorityRunnable priorityRunnable = (PriorityRunnable) this.target;
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable runs, so it runs under both. A null policy leaves the thread's
                // existing policy in place.
                android.os.Process.setThreadPriority(priorityRunnable.priority);
                StrictMode.ThreadPolicy threadPolicy = priorityRunnable.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            case 16:
                Callable callable = (Callable) this.target;
                SettableResult settableResult = (SettableResult) ((SwitchAdapter) this.argument).target;
                try {
                    // The callable's return value completes the result. An Exception it throws
                    // goes to setException instead of escaping run().
                    settableResult.set(callable.call());
                    return;
                } catch (Exception e) {
                    settableResult.setException(e);
                    return;
                }
            case 17:
                DetailsActivity detailsActivity = (DetailsActivity) this.target;
                // Same rating display as code 4, but for DetailsActivity and guarded by isDead().
                if (!detailsActivity.isDead()) {
                    detailsActivity.rating = (String) this.argument;
                    detailsActivity.binding.ratingText.setText(detailsActivity.rating);
                    detailsActivity.binding.ratingText.setVisibility(View.VISIBLE);
                    detailsActivity.binding.ratingBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 18:
                String detailsJsonText = (String) this.argument;
                DetailsResponseCallback detailsCallback = (DetailsResponseCallback) this.target;
                DetailsActivity infoDetails = detailsCallback.activity;
                if (!infoDetails.isDead()) {
                    try {
                        infoDetails.movieInfo = new JSONObject(detailsJsonText);
                        infoDetails.detailsJson = infoDetails.movieInfo.getJSONObject("info");
                        infoDetails.backdropDelayMs = 500L;
                        if (infoDetails.movieInfo.has("movie_data") && (movieData = infoDetails.movieInfo.getJSONObject("movie_data")).has("container_extension")) {
                            Functions.currentItem.key = movieData.getString("container_extension");
                        }
                        infoDetails.searchName = Functions.currentItem.title.replace(" 4K", " ");
                        infoDetails.releaseYear = "";
                        String releaseKey = Functions.currentItem.movie.booleanValue() ? "releasedate" : "releaseDate";
                        // optString with an empty default treats a missing key and an empty date
                        // alike, so no year is taken in either case.
                        String optString = infoDetails.detailsJson.optString(releaseKey, "");
                        infoDetails.releaseDate = optString;
                        if (!optString.isEmpty()) {
                            infoDetails.releaseYear = infoDetails.releaseDate.split("-")[0];
                        }
                        infoDetails.searchName = infoDetails.searchName.replace(infoDetails.releaseYear, "");
                        infoDetails.searchName = infoDetails.searchName.replace("(Multi Audio)", "");
                        infoDetails.searchName = infoDetails.searchName.replace("(multi audio)", "");
                        infoDetails.searchName = infoDetails.searchName.replace("(multiaudio)", "");
                        infoDetails.populateDetails();
                        return;
                    } catch (Exception ignored) {
                        // On any parse failure, a backdrop retry is scheduled instead of
                        // populating the screen.
                        infoDetails.scheduleBackdropRetry();
                        return;
                    }
                }
                return;
            case 19:
                DetailsResponseCallback castCallback = (DetailsResponseCallback) this.target;
                DetailsActivity castDetails = castCallback.activity;
                if (!castDetails.isDead()) {
                    // paused acts as a once-only guard. It is set after the cast section is added,
                    // and later cast results return here without changes.
                    if (castDetails.paused) {
                        return;
                    }
                    // The shared cast list is replaced even when the new list is empty, but no
                    // section is built in that case.
                    Functions.castItems = (ArrayList) this.argument;
                    if (!Functions.castItems.isEmpty()) {
                        castDetails.paused = true;
                        LayoutInflater castInflater = castDetails.getLayoutInflater();
                        ConstraintLayout castSection = (ConstraintLayout) castInflater.inflate(R.layout.layout_section, castDetails.binding.footerView, false);
                        TextView castTitle = (TextView) castSection.findViewById(R.id.item_header);
                        castTitle.setText("Cast");
                        // The larger header text applies only on tablets with the large-screen
                        // flag set.
                        if (Functions.isTablet() && Functions.largeScreen) {
                            castTitle.setTextSize(30.0f);
                        }
                        TextView castMore = (TextView) castSection.findViewById(R.id.show_all);
                        RecyclerView castRecycler = (RecyclerView) castSection.findViewById(R.id.item_list);
                        ArrayList castList = Functions.castItems;
                        MediaListAdapter mediaListAdapter = new MediaListAdapter();
                        mediaListAdapter.items = castList;
                        mediaListAdapter.d();
                        castRecycler.setAdapter(mediaListAdapter);
                        // The show-all link is hidden, since the full cast list is already in the
                        // row.
                        castMore.setVisibility(View.GONE);
                        castDetails.binding.footerView.addView(castSection);
                        castDetails.binding.footerView.requestLayout();
                        return;
                    }
                    return;
                }
                return;
            case 20:
                DetailsResponseCallback similarCallback = (DetailsResponseCallback) this.target;
                DetailsActivity similarDetails = similarCallback.activity;
                // Unlike the cast section there is no once-only flag, so every non-empty result
                // appends another Similar section.
                if (!similarDetails.isDead() && !((ArrayList) this.argument).isEmpty()) {
                    Functions.similarItems = (ArrayList) this.argument;
                    LayoutInflater similarInflater = similarDetails.getLayoutInflater();
                    ConstraintLayout similarSection = (ConstraintLayout) similarInflater.inflate(R.layout.layout_section, similarDetails.binding.footerView, false);
                    TextView similarTitle = (TextView) similarSection.findViewById(R.id.item_header);
                    similarTitle.setText("Similar");
                    if (Functions.isTablet() && Functions.largeScreen) {
                        similarTitle.setTextSize(30.0f);
                    }
                    TextView similarMore = (TextView) similarSection.findViewById(R.id.show_all);
                    ((RecyclerView) similarSection.findViewById(R.id.item_list)).setAdapter(new PosterListAdapter(0, Functions.similarItems));
                    similarMore.setVisibility(View.GONE);
                    similarDetails.binding.footerView.addView(similarSection);
                    similarDetails.binding.footerView.requestLayout();
                    return;
                }
                return;
            case 21:
                // The MoreActivity is reached through three wrappers: the SwitchAdapter's target,
                // that async task's owner reference, and its activity.
                MoreActivity moreActivity = (MoreActivity) ((ActivityRef) ((app.async.DispatchTask) ((SwitchAdapter) this.target).target).owner).activity;
                try {
                    // Items come from the shared responseText, not from the argument, and are
                    // appended to castResults. A parse error keeps whatever was added before it.
                    JSONArray moreArray = new JSONArray(Functions.responseText);
                    for (int index = 0; index < moreArray.length(); index++) {
                        JSONObject moreJson = moreArray.getJSONObject(index);
                        StreamItem moreItem = new StreamItem();
                        moreItem.seriesId = moreJson.getInt("i");
                        moreItem.title = moreJson.getString("n");
                        if (moreJson.has("c")) {
                            moreItem.cast = "a";
                        }
                        if (!Functions.currentItem.movie.booleanValue()) {
                            moreItem.movie = Boolean.FALSE;
                        }
                        Functions.castResults.add(moreItem);
                    }
                } catch (Exception ignored) {
                }
                PosterGridAdapter posterGridAdapter = new PosterGridAdapter(((RelativeLayout) moreActivity.binding.root).getContext(), Functions.castResults);
                ((GridView) this.argument).setAdapter(posterGridAdapter);
                return;
            case 22:
                MessageBridge messageBridge = (MessageBridge) this.target;
                WebPreviewFragment webPreviewFragment = messageBridge.host;
                // Messages are ignored unless the fragment is ready and not paused.
                if (webPreviewFragment.isReady() && !webPreviewFragment.paused) {
                    String message = (String) this.argument;
                    // "ready" only reveals the web view and does not advance. Every other message
                    // moves to the next item.
                    if ("ready".equals(message)) {
                        View webView = webPreviewFragment.webView;
                        if (webView != null) {
                            webView.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    if ("error".equals(message)) {
                        // An "error" message clears the current id before advancing.
                        webPreviewFragment.currentId = "";
                    }
                    webPreviewFragment.showNextItem();
                    return;
                }
                return;
            case 23:
                CategoryGridFragment categoryGridFragment = (CategoryGridFragment) ((SearchCallback) this.target).fragment;
                try {
                    // Items are parsed from the shared responseText and appended to the list
                    // passed as argument, which then goes to the row adapter. A failure skips that
                    // hand-off but keeps the items already added.
                    JSONArray itemArray = new JSONArray(Functions.responseText);
                    for (int index = 0; index < itemArray.length(); index++) {
                        JSONObject itemJson = itemArray.getJSONObject(index);
                        StreamItem gridItem = new StreamItem();
                        gridItem.seriesId = itemJson.getInt("i");
                        gridItem.title = itemJson.getString("n");
                        if (itemJson.has("c")) {
                            gridItem.cast = "a";
                        }
                        String categoryName = categoryGridFragment.category;
                        if (categoryName.equalsIgnoreCase("series")) {
                            gridItem.movie = Boolean.FALSE;
                        }
                        if (categoryName.equalsIgnoreCase("live")) {
                            gridItem.movie = Boolean.FALSE;
                            gridItem.favourite = Boolean.TRUE;
                            // Live items carry the fragment's category index in year, the same
                            // field channels use for their group.
                            gridItem.year = categoryGridFragment.categoryIndex;
                        }
                        // Live and movie items take the lock marker (views 1) from the fragment's
                        // selected item.
                        if ((categoryName.equalsIgnoreCase("live") || categoryName.equalsIgnoreCase("movie")) && categoryGridFragment.selectedItem.views.intValue() == 1) {
                            gridItem.views = 1;
                        }
                        ((ArrayList) this.argument).add(gridItem);
                    }
                    categoryGridFragment.rowAdapter.b((ArrayList) this.argument);
                } catch (Exception ignored) {
                }
                return;
            case 24:
                h0_2.j((Rect) this.argument, (View) this.target);
                return;
            case 25:
                o_2 controller = (o_2) this.target;
                ViewGroup container = (ViewGroup) this.argument;
                // Operations whose view field is null are skipped. The rest get
                // FragmentUtils.applyVisibility applied against the container.
                for (p_2 operation : (ArrayList<p_2>) controller.c) {
                    l0_2 operationInfo = (l0_2) operation.b;
                    View operationView = operationInfo.c.P_3;
                    if (operationView != null) {
                        FragmentUtils.applyVisibility(operationInfo.a, operationView, container);
                    }
                }
                return;
            case 26:
                TimelineHolder timelineHolder = (TimelineHolder) this.target;
                SeekMap seekMap = (SeekMap) this.argument;
                // When a time source is set, the extractor's seek map is replaced by an unseekable
                // one. The duration and seekability below still come from the extractor's map.
                timelineHolder.seekMap = timelineHolder.timeSource == null ? seekMap : new UnseekableSeekMap(-9223372036854775807L);
                timelineHolder.durationUs = seekMap.getDurationUs();
                // The stream counts as live only when no earlier duration was recorded (-1) and
                // the map's duration equals Long.MIN_VALUE + 1. That is the same value the
                // unseekable map is built with.
                timelineHolder.isLive = timelineHolder.lastDurationUs == -1 && seekMap.getDurationUs() == -9223372036854775807L;
                timelineHolder.streamType = timelineHolder.isLive ? 7 : 1;
                timelineHolder.timeline.update(timelineHolder.durationUs, seekMap.isSeekable(), timelineHolder.isLive);
                // publish() runs only while ready is false. Once ready is set, later seek maps
                // update the timeline without publishing.
                if (!timelineHolder.ready) {
                    timelineHolder.publish();
                    return;
                }
                return;
            case 27:
                Releaser releaser = (Releaser) this.target;
                Runnable runnable = (Runnable) this.argument;
                try {
                    // finally releases the releaser whether the runnable returns or throws, and
                    // any throwable still propagates.
                    runnable.run();
                    return;
                } finally {
                    releaser.release();
                }
            case 28:
                UriLoader uriLoader = (UriLoader) this.target;
                // The loading flag is cleared before load is called with the new Uri.
                uriLoader.loading = false;
                uriLoader.load((Uri) this.argument);
                return;
            default:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
        }
    }

    /**
     * Encodes one query value as UTF-8 form data. String.valueOf turns null into the text "null",
     * and since UTF-8 is always supported, the checked exception is only rethrown unchecked.
     */
    private static String encodeQueryValue(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds a code 24 task with the view as target and the rect as argument. The first parameter
     * is not stored.
     */
    public DispatchTask(h0_2 transitionImpl, View view, Rect rect) {
        this.taskType = 24;
        this.target = view;
        this.argument = rect;
    }

    /**
     * General form: the caller must pick slot objects that match the casts of the chosen case.
     */
    public DispatchTask(Object target, int taskType, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Code 8 task: the old PIN goes in argument and the new PIN in target, so here target does not
     * hold the object acted on.
     */
    public DispatchTask(String pin, String newPin) {
        this.taskType = 8;
        this.argument = pin;
        this.target = newPin;
    }
}
