/*
 * Handles the result of an HTTP call for a WebPreviewFragment, with kind choosing the behaviour.
 * Failures are ignored in every mode. Kind 0 reads the body as text and posts it to the host's
 * delayHandler as a HomeLoadTask with code 9. Any other kind parses the body as JSON, takes the
 * first title with a positive aggregate rating, formats it to one decimal and posts that with code
 * 10. The response is closed on every path before anything is posted.
 */
package app.tv;

import app.home.HomeLoadTask;

import B5.E_2;
import B5.G_2;

import app.player.StreamItem;

import F5.i_2;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RatingCallback implements B5.j_2 {
    /**
     * Only 0 is singled out; every other value takes the rating path in both n and j.
     */
    public final int kind;
    public final StreamItem item;
    public final WebPreviewFragment host;

    public RatingCallback(WebPreviewFragment host, StreamItem item, int kind) {
        this.kind = kind;
        this.host = host;
        this.item = item;
    }

    private final void onError(i_2 call, IOException error) {
    }

    @Override
    public final void n(i_2 call, IOException error) {
        switch (this.kind) {
            case 0:
                onError(call, error);
                break;
            default:
                onErrorSilently(call, error);
                break;
        }
    }

    private final void onErrorSilently(i_2 call, IOException error) {
    }

    // Kind 0 forwards the raw body; otherwise the first positive aggregate rating is forwarded
    @Override
    public final void j(E_2 result) {
        switch (this.kind) {
            case 0: {
                String respBody;
                try {
                    G_2 body = result.p;
                    // A missing body still closes the response and posts nothing.
                    if (body == null) {
                        result.close();
                        return;
                    }
                    try {
                        // Closing in finally releases the response even if reading throws, and the
                        // outer catch then returns without posting.
                        respBody = body.i();
                    } finally {
                        result.close();
                    }
                } catch (Exception ignore) {
                    return;
                }
                host.delayHandler.post(new HomeLoadTask(this, item, respBody, 9));
                return;
            }
            default: {
                String imdbRating = "";
                try {
                    G_2 body2 = result.p;
                    String respBody2;
                    try {
                        // A null body becomes an empty string, which the JSONObject constructor
                        // rejects, so the catch below returns without posting.
                        respBody2 = body2 != null ? body2.i() : "";
                    } finally {
                        result.close();
                    }
                    JSONObject rating = new JSONObject(respBody2);
                    // A missing key anywhere along data, advancedTitleSearch and edges throws and
                    // ends the callback without posting.
                    JSONArray edges = rating.getJSONObject("data").getJSONObject("advancedTitleSearch").getJSONArray("edges");
                    // The loop stops at the first edge that yields a rating, because imdbRating is
                    // then no longer empty.
                    for (int i = 0; i < edges.length() && imdbRating.isEmpty(); i++) {
                        JSONObject node = edges.getJSONObject(i).getJSONObject("node");
                        JSONObject titleObj = node.optJSONObject("title");
                        if (titleObj != null) {
                            JSONObject ratingSummary = titleObj.optJSONObject("ratingsSummary");
                            if (ratingSummary != null) {
                                // Null and non-positive scores are skipped, so the search goes on.
                                // Locale.US keeps a dot separator, e.g. 8.04 becomes "8.0".
                                if (!ratingSummary.isNull("aggregateRating")) {
                                    double score = ratingSummary.optDouble("aggregateRating", 0.0d);
                                    if (score > 0.0d) {
                                        imdbRating = String.format(Locale.US, "%.1f", Double.valueOf(score));
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignore) {
                    return;
                }
                // Nothing is posted when no edge had a positive rating.
                if (!imdbRating.isEmpty()) {
                    host.delayHandler.post(new HomeLoadTask(this, item, imdbRating, 10));
                }
                return;
            }
        }
    }
}
