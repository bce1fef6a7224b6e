/*
 * Handles HTTP replies for a details screen, with kind selecting the step. Kind 0 passes a body to
 * the UI and retries the backdrop on failure, 1 turns a TMDB search result into a details request,
 * 2 reads TMDB details to start an IMDb GraphQL request and build the cast list, 3 reads that
 * GraphQL reply for the rating and similar titles, and any other kind parses a compact stream
 * list. Each step reads the body as text, closes the response and stops without reporting on
 * errors. Results reach the activity through runOnUiThread with a numbered DispatchTask, or
 * through fetchUrl and fetchSimilar. Kind 2 creates the kind 3 callback itself, so that step only
 * runs after a details reply.
 */
package app.listeners;

import B1.b_2;

import B5.A_2;
import B5.C_2;
import B5.E_2;
import B5.G_2;
import B5.j_2;

import F5.i_2;

import app.home.DispatchTask;
import app.player.StreamItem;

import com.selveria.Functions;
import com.selveria.mobile.DetailsActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DetailsResponseCallback implements j_2 {
    /**
     * 0 to 3 select specific steps; any other value parses the stream list.
     */
    public final int kind;
    public final DetailsActivity activity;

    public DetailsResponseCallback(DetailsActivity detailsActivity, int kind) {
        this.kind = kind;
        this.activity = detailsActivity;
    }

    private final void ignoreCastFailure(i_2 call, IOException iOException) {
    }

    private final void ignoreMovieDetailsFailure(i_2 call, IOException iOException) {
    }

    private final void ignoreRatingsFailure(i_2 call, IOException iOException) {
    }

    private final void ignoreSimilarFailure(i_2 call, IOException iOException) {
    }

    @Override
    public final void n(i_2 call, IOException iOException) {
        switch (kind) {
            case 0:
                // For kind 0 a network failure schedules a backdrop retry unless the call's v flag
                // is set; every other kind ignores failures.
                if (!call.v) {
                    DetailsActivity detailsActivity = activity;
                    detailsActivity.scheduleBackdropRetry();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void j(E_2 response) {
        switch (kind) {
            case 0: {
                // text stays null unless response.d() is true and a body exists; it also stays
                // null if reading throws, and null leads to a retry instead of a UI update.
                String text = null;
                try {
                    try {
                        if (response.d()) {
                            G_2 body = response.p;
                            if (body != null) {
                                text = body.i();
                            }
                        }
                    } catch (Throwable th) {
                        // Closing here keeps the response from staying open when reading fails; a
                        // close error is attached to the original as suppressed, and the outer
                        // catch swallows both.
                        try {
                            response.close();
                        } catch (Throwable closeError) {
                            th.addSuppressed(closeError);
                        }
                        throw th;
                    }
                    // Reached only when reading succeeded; the failure path already closed the
                    // response in the inner catch.
                    response.close();
                } catch (Exception ignored) {
                }
                if (!activity.isDead()) {
                    if (text == null) {
                        activity.scheduleBackdropRetry();
                        return;
                    } else {
                        // DispatchTask 18 carries the raw body text to the UI thread.
                        activity.runOnUiThread(new DispatchTask(this, 18, text));
                        return;
                    }
                } else {
                    return;
                }
            }
            case 1: {
                // Search result: load the details of the first match
                String text = null;
                try {
                    try {
                        if (response.d()) {
                            G_2 body = response.p;
                            if (body != null) {
                                text = body.i();
                            }
                        }
                    } catch (Throwable th) {
                        try {
                            response.close();
                        } catch (Throwable closeError) {
                            th.addSuppressed(closeError);
                        }
                        throw th;
                    }
                    response.close();
                } catch (Exception ignored) {
                    // Unlike kind 0, a read failure ends this step with no retry.
                    return;
                }
                if (text == null) {
                    return;
                }
                if (activity.isDead()) {
                    return;
                }
                try {
                    JSONArray results = new JSONObject(text).getJSONArray("results");
                    if (results.length() != 0) {
                        int id = results.getJSONObject(0).getInt("id");
                        DetailsActivity detailsActivity = activity;
                        StringBuilder sb = new StringBuilder("https://api.themoviedb.org/3/");
                        // If the movie flag is null, booleanValue throws and the catch below ends
                        // the step.
                        sb.append(Functions.currentItem.movie.booleanValue() ? "movie" : "tv");
                        sb.append("/");
                        sb.append(id);
                        sb.append("?api_key=");
                        sb.append(Functions.tmdbApiKey);
                        // Asks TMDB to include credits and external_ids in the same reply, both of
                        // which kind 2 reads.
                        sb.append("&append_to_response=credits,external_ids");
                        detailsActivity.fetchUrl(sb.toString());
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 2: {
                // Details: request IMDb data and collect the cast
                String text = null;
                try {
                    try {
                        if (response.d()) {
                            G_2 body = response.p;
                            if (body != null) {
                                text = body.i();
                            }
                        }
                    } catch (Throwable th) {
                        try {
                            response.close();
                        } catch (Throwable closeError) {
                            th.addSuppressed(closeError);
                        }
                        throw th;
                    }
                    response.close();
                } catch (Exception ignored) {
                    return;
                }
                if (text == null) {
                    return;
                }
                DetailsActivity detailsActivity = activity;
                if (detailsActivity.isDead()) {
                    return;
                }
                JSONObject details;
                try {
                    // Malformed JSON ends the step before either the IMDb request or the cast
                    // list.
                    details = new JSONObject(text);
                } catch (Exception ignored) {
                    return;
                }
                JSONObject externalIds = details.optJSONObject("external_ids");
                if (externalIds != null) {
                    String imdbId = externalIds.optString("imdb_id", "");
                    // The IMDb request needs an id of tt followed by digits, e.g. tt1234567; an
                    // empty id, a dead activity or a busy flag skips it.
                    if (!detailsActivity.isDead() && imdbId != null && imdbId.matches("tt\\d+") && !detailsActivity.busy) {
                        // Asks for the rating summary and the first 12 similar titles, each with
                        // its display and original title, which kind 3 reads back.
                        String query = "query MoreLikeThis($id: ID!) { title(id: $id) { ratingsSummary { aggregateRating voteCount } moreLikeThisTitles(first: 12) { edges { node { titleText { text } originalTitleText { text } } } } } }";
                        StringBuilder payload = new StringBuilder("{\"operationName\":\"MoreLikeThis\",\"query\":");
                        // JSONObject.quote turns the query into an escaped JSON string literal,
                        // giving a body of the form operationName, query, then variables with the
                        // id.
                        payload.append(JSONObject.quote(query));
                        payload.append(",\"variables\":{\"id\":\"");
                        payload.append(imdbId);
                        payload.append("\"}}");
                        b_2 requestBuilder = new b_2(1);
                        requestBuilder.i("https://api.graphql.imdb.com/");
                        requestBuilder.g("Content-Type", "application/json");
                        requestBuilder.g("Accept", "application/json");
                        requestBuilder.g("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36");
                        requestBuilder.g("Origin", "https://www.imdb.com");
                        requestBuilder.g("Referer", "https://www.imdb.com/");
                        requestBuilder.g("x-imdb-user-country", "US");
                        requestBuilder.g("x-imdb-user-language", "en-US");
                        requestBuilder.h("POST", A2.d.c(payload.toString(), DetailsActivity.JSON));
                        C_2 request = requestBuilder.b();
                        A_2 client = DetailsActivity.getHttp2Client();
                        okhttp3.internal.connection.RealCall call = new okhttp3.internal.connection.RealCall(client, request);
                        // The call is registered with trackCall before e receives the kind 3
                        // callback that parses the reply.
                        detailsActivity.trackCall(call);
                        call.e(new DetailsResponseCallback(detailsActivity, 3));
                    }
                }
                // The cast list is built whether or not the IMDb request was sent.
                ArrayList castList = new ArrayList();
                try {
                    JSONArray cast = details.getJSONObject("credits").getJSONArray("cast");
                    // order counts only kept members, so indexes stay consecutive: for cast A with
                    // a photo, B without and C with, A gets 0 and C gets 1.
                    int order = 0;
                    for (int index = 0; index < cast.length(); index++) {
                        JSONObject member = cast.getJSONObject(index);
                        StreamItem streamItem = new StreamItem();
                        streamItem.index = order;
                        streamItem.seriesId = member.getInt("id");
                        streamItem.title = member.getString("name");
                        // A missing profile_path yields the fallback text null, which the check
                        // below treats as no picture.
                        streamItem.director = member.optString("profile_path", "null");
                        // Only cast members with a profile picture are shown
                        if (!streamItem.director.equals("null")) {
                            castList.add(streamItem);
                            order++;
                        }
                    }
                } catch (Exception ignored) {
                }
                // DispatchTask 19 carries the cast list to the UI thread.
                activity.runOnUiThread(new DispatchTask(this, 19, castList));
                return;
            }
            case 3: {
                // IMDb rating and similar titles
                String text;
                try {
                    // There is no success check here: any body text, or an empty string when there
                    // is no body, goes on to parsing, where a reply without data.title throws and
                    // ends the step.
                    try {
                        G_2 body = response.p;
                        text = body != null ? body.i() : "";
                    } catch (Throwable th) {
                        try {
                            response.close();
                        } catch (Throwable closeError) {
                            th.addSuppressed(closeError);
                        }
                        throw th;
                    }
                    response.close();
                } catch (Exception ignored) {
                    return;
                }
                DetailsActivity detailsActivity = activity;
                if (detailsActivity.isDead()) {
                    return;
                }
                try {
                    JSONObject title = new JSONObject(text).getJSONObject("data").getJSONObject("title");
                    JSONObject ratingsSummary = title.optJSONObject("ratingsSummary");
                    // A missing, null or zero rating shows nothing; e.g. 7.84 becomes 7.8, and
                    // Locale.US makes the separator a dot.
                    if (ratingsSummary != null && !ratingsSummary.isNull("aggregateRating")) {
                        double rating = ratingsSummary.optDouble("aggregateRating", 0.0d);
                        if (rating > 0.0d) {
                            String format = String.format(Locale.US, "%.1f", rating);
                            // Unlike the other dispatches in this class, this DispatchTask
                            // receives the activity rather than this callback.
                            detailsActivity.runOnUiThread(new DispatchTask(detailsActivity, 17, format));
                        }
                    }
                    ArrayList similarTitles = new ArrayList();
                    JSONObject moreLikeThis = title.optJSONObject("moreLikeThisTitles");
                    JSONArray edges = moreLikeThis != null ? moreLikeThis.optJSONArray("edges") : null;
                    if (edges != null) {
                        for (int index = 0; index < edges.length(); index++) {
                            JSONObject node = edges.getJSONObject(index).optJSONObject("node");
                            if (node != null) {
                                JSONObject titleText = node.optJSONObject("titleText");
                                JSONObject originalTitleText = node.optJSONObject("originalTitleText");
                                // Titles are trimmed and lower-cased and duplicates are skipped;
                                // e.g. a display and original title both The Matrix add the single
                                // entry the matrix.
                                String name = (titleText != null ? titleText.optString("text", "").trim() : "").toLowerCase();
                                String originalName = (originalTitleText != null ? originalTitleText.optString("text", "").trim() : "").toLowerCase();
                                if (!name.isEmpty() && !similarTitles.contains(name)) {
                                    similarTitles.add(name);
                                }
                                if (!originalName.isEmpty() && !originalName.equals(name) && !similarTitles.contains(originalName)) {
                                    similarTitles.add(originalName);
                                }
                            }
                        }
                    }
                    // fetchSimilar is called only when at least one title was collected.
                    if (!similarTitles.isEmpty()) {
                        DetailsActivity.fetchSimilar(detailsActivity, similarTitles);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            default: {
                // Related streams list
                String text = null;
                try {
                    try {
                        if (response.d()) {
                            G_2 body = response.p;
                            if (body != null) {
                                text = body.i();
                            }
                        }
                    } catch (Throwable th) {
                        try {
                            response.close();
                        } catch (Throwable closeError) {
                            th.addSuppressed(closeError);
                        }
                        throw th;
                    }
                    response.close();
                } catch (Exception ignored) {
                    return;
                }
                if (text == null) {
                    return;
                }
                DetailsActivity detailsActivity = activity;
                if (detailsActivity.isDead()) {
                    return;
                }
                // The raw body is stored in Functions before parsing, so it is kept even if
                // parsing fails.
                Functions.cachedStreamsJson = text;
                ArrayList streams = new ArrayList();
                try {
                    JSONArray items = new JSONArray(text);
                    for (int index = 0; index < items.length(); index++) {
                        JSONObject item = items.getJSONObject(index);
                        StreamItem streamItem = new StreamItem();
                        // Items use short keys: i becomes seriesId, n the title, and the mere
                        // presence of c sets cast to a, its value unread.
                        streamItem.seriesId = item.getInt("i");
                        streamItem.title = item.getString("n");
                        if (item.has("c")) {
                            streamItem.cast = "a";
                        }
                        // For a series every item is marked as not a movie; for a movie the flag
                        // is left as StreamItem sets it.
                        if (!Functions.currentItem.movie) {
                            streamItem.movie = Boolean.FALSE;
                        }
                        // Skip the item that is currently shown
                        if (Functions.currentItem.seriesId != streamItem.seriesId) {
                            streams.add(streamItem);
                        }
                    }
                } catch (Exception ignored) {
                }
                // DispatchTask 20 carries the stream list, possibly empty after a parse error, to
                // the UI thread.
                detailsActivity.runOnUiThread(new DispatchTask(this, 20, streams));
                return;
            }
        }
    }
}
