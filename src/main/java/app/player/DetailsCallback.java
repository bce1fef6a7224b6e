/*
 * Handles the results of the detail screen's HTTP calls. The kind given to each instance decides
 * which branch of j and n runs. A body with a results array (any kind other than 0 to 3) gives the
 * first hit's id, which is built into a TMDB details URL and passed to fetchUrl. A details body
 * (kind 0) gives the cast list for the UI and, when it carries an IMDb id, starts a GraphQL
 * request whose answer a new kind-2 instance reads for the rating and similar titles. Kinds 1 and
 * 3 hand the raw body to the UI thread, and only kind 1 calls scheduleRetry.
 */
package app.player;

import com.selveria.Activity_Detail;
import com.selveria.Functions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.home.DispatchTask;

public final class DetailsCallback implements B5.j_2
{
    /**
     * Screen that receives every outcome. Each branch of j checks isClosing on it after reading
     * the body and stops there if it is true.
     */
    public final Activity_Detail activity;
    /**
     * Chooses the branch in j and n: 0 a body with credits and external_ids, 2 the GraphQL answer,
     * 1 and 3 bodies passed on as text, any other value a body with a results array.
     */
    public final int kind;

    public DetailsCallback(Activity_Detail activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    private final void handleCallFailure1(F5.i_2 call, IOException ignored)
    {
    }

    private final void handleCallFailure2(F5.i_2 call, IOException ignored)
    {
    }

    private final void handleCallFailure3(F5.i_2 call, IOException ignored)
    {
    }

    private final void handleCallFailure4(F5.i_2 call, IOException ignored)
    {
    }

    @Override
    public final void j(B5.E_2 loadResult)
    {
        // Each case reads the body inside try-with-resources, so result is closed before any
        // parsing starts. An exception during the read ends the call silently, except in case 1,
        // where it leads to a retry.
        switch (this.kind)
        {
            case 0:
                {
                    String responseBody;

                    try (B5.E_2 result = loadResult)
                    {
                        // A false d() or a null body ends the call with no UI dispatch and no
                        // retry.
                        if (!result.d())
                        {
                            return;
                        }

                        B5.G_2 body = result.p;
                        if (body == null)
                        {
                            return;
                        }

                        responseBody = body.i();
                    }
                    catch (Exception e)
                    {
                        return;
                    }

                    Activity_Detail activity = this.activity;

                    // Checked only once the body is in hand, so a screen that began closing during
                    // the read gets neither a list nor a follow-up request.
                    if (activity.isClosing())
                    {
                        return;
                    }

                    JSONObject root;
                    try
                    {
                        root = new JSONObject(responseBody);
                    }
                    catch (Exception e)
                    {
                        // Unparsable text ends the call here, before the cast list is built, so
                        // the UI gets no list at all in that case.
                        return;
                    }

                    JSONObject externalIds = root.optJSONObject("external_ids");

                    if (externalIds != null)
                    {
                        // The "" default for a missing imdb_id fails the pattern check below, so
                        // no request is sent for it.
                        String imdbId = externalIds.optString("imdb_id", "");
                        // matches() needs the whole string to fit: "tt0137523" passes, while "" or
                        // "nm123" is skipped. The request is also skipped while
                        // activity.isFetching is set.
                        if (activity.isClosing() || imdbId == null ||
                            !imdbId.matches("tt\\d+") || activity.isFetching)
                        {
                            // skip
                        }
                        else
                        {
                            // The query asks for the rating summary and up to 12 similar titles
                            // with their display and original names. These are the fields that
                            // case 2 reads.
                            String query = "query MoreLikeThis($id: ID!) { title(id: $id) { ratingsSummary { aggregateRating voteCount } moreLikeThisTitles(first: 12) { edges { node { titleText { text } originalTitleText { text } } } } } }";

                            // The query text is escaped by JSONObject.quote, but imdbId is pasted
                            // in raw. The tt-plus-digits check above leaves it free of quotes and
                            // backslashes. For tt0137523 the variables part reads
                            // {"id":"tt0137523"}.
                            String requestJson = "{\"operationName\":\"MoreLikeThis\",\"query\":"
                                    + JSONObject.quote(query)
                                    + ",\"variables\":{\"id\":\"" + imdbId + "\"}}";

                            B1.b_2 requestBuilder = new B1.b_2(1);
                            requestBuilder.i("https://api.graphql.imdb.com/");

                            requestBuilder.g("Content-Type", "application/json");
                            requestBuilder.g("Accept", "application/json");
                            requestBuilder.g(
                                    "User-Agent",
                                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36");
                            requestBuilder.g("Origin", "https://www.imdb.com");
                            requestBuilder.g("Referer", "https://www.imdb.com/");
                            requestBuilder.g("x-imdb-user-country", "US");
                            requestBuilder.g("x-imdb-user-language", "en-US");

                            requestBuilder.h("POST", A2.d.c(requestJson, Activity_Detail.jsonMediaType));

                            B5.C_2 request = requestBuilder.b();

                            B5.A_2 client = Activity_Detail.getHttp2Client();
                            F5.i_2 call = new F5.i_2(client, request);

                            // The call is registered with trackCall, and call.e then gets a kind-2
                            // DetailsCallback, whose j runs the case 2 branch on the answer.
                            activity.trackCall(call);
                            call.e(new DetailsCallback(activity, 2));
                        }
                    }

                    // The cast list is built whether or not the IMDb request was sent, and it goes
                    // to the UI even when it is empty.
                    ArrayList<StreamItem> items = new ArrayList<>();

                    // Cast members without a profile image are left out.
                    try
                    {
                        // getJSONObject and getJSONArray throw when a key is missing, which lands
                        // in the empty catch. The list then keeps whatever members were added
                        // before the error, and a missing credits or cast key leaves it empty.
                        JSONObject credits = root.getJSONObject("credits");
                        JSONArray cast = credits.getJSONArray("cast");

                        // count advances only for kept members, so index has no gaps. If cast
                        // entries 0 and 2 have a profile_path and entry 1 has none, they get index
                        // 0 and 1.
                        int count = 0;

                        for (int i = 0; i < cast.length(); i++)
                        {
                            JSONObject member = cast.getJSONObject(i);

                            StreamItem castMember = new StreamItem();
                            castMember.index = count;
                            castMember.seriesId = member.getInt("id");
                            castMember.title = member.getString("name");
                            // A missing profile_path gives the "null" default, and a JSON null
                            // value also comes back as "null", so both cases are dropped below.
                            // The path itself is stored in the director field.
                            castMember.director = member.optString("profile_path", "null");

                            if (!castMember.director.equals("null"))
                            {
                                items.add(castMember);
                                count++;
                            }
                        }
                    }
                    catch (Exception ignored)
                    {
                    }

                    // The list is handed to the UI thread through a DispatchTask built with this
                    // callback and code 5.
                    activity.runOnUiThread(new DispatchTask(this, 5, items));
                    return;
                }

            case 2:
                {
                    String titleBody;

                    try (B5.E_2 result = loadResult)
                    {
                        // This branch does not check d(). A null body becomes "", which fails to
                        // parse below and ends the branch with nothing done.
                        B5.G_2 body = result.p;
                        titleBody = body != null ? body.i() : "";
                    }
                    catch (Exception e)
                    {
                        return;
                    }

                    Activity_Detail activity = this.activity;

                    if (activity.isClosing())
                    {
                        return;
                    }

                    try
                    {
                        // Any missing key or wrongly typed element throws into the empty catch and
                        // ends the branch. A rating already dispatched stays dispatched, but
                        // titles gathered so far are lost, because loadSimilar runs last.
                        JSONObject parsed = new JSONObject(titleBody);

                        JSONObject data = parsed.getJSONObject("data");

                        JSONObject title = data.getJSONObject("title");
                        JSONObject ratingsSummary = title.optJSONObject("ratingsSummary");

                        if (ratingsSummary != null && !ratingsSummary.isNull("aggregateRating"))
                        {
                            double rating = ratingsSummary.optDouble("aggregateRating", 0.0D);

                            if (rating > 0.0D)
                            {
                                // Only a positive rating is shown. Locale.US keeps the dot as the
                                // decimal mark, so 7.86 becomes "7.9" whatever the device locale.
                                String formatted = String.format(
                                        Locale.US,
                                        "%.1f",
                                        rating);

                                // Here the activity, not this callback, is the first DispatchTask
                                // argument, with code 4.
                                activity.runOnUiThread(
                                        new DispatchTask(activity, 4, formatted));
                            }
                        }

                        // Titles are trimmed, lowercased and kept once each, in the order first
                        // seen across all edges.
                        ArrayList<String> names = new ArrayList<>();

                        JSONObject connection = title.optJSONObject("moreLikeThisTitles");
                        JSONArray edges = connection != null ? connection.optJSONArray("edges") : null;

                        if (edges != null)
                        {
                            for (int i = 0; i < edges.length(); i++)
                            {
                                JSONObject edgeObj = edges.getJSONObject(i);
                                JSONObject node = edgeObj.optJSONObject("node");
                                if (node == null)
                                {
                                    continue;
                                }

                                JSONObject titleText = node.optJSONObject("titleText");
                                JSONObject originalTitleText = node.optJSONObject("originalTitleText");

                                String displayTitle = titleText != null
                                        ? titleText.optString("text", "").trim().toLowerCase()
                                        : "";

                                String originalTitle = originalTitleText != null
                                        ? originalTitleText.optString("text", "").trim().toLowerCase()
                                        : "";

                                if (!displayTitle.isEmpty() && !names.contains(displayTitle))
                                {
                                    names.add(displayTitle);
                                }

                                // The original title is added only when it differs from the
                                // display title after lowercasing. Display "Night Train" with
                                // original "night train" gives one entry, while a different
                                // original gives two.
                                if (!originalTitle.isEmpty() && !originalTitle.equals(displayTitle) &&
                                    !names.contains(originalTitle))
                                {
                                    names.add(originalTitle);
                                }
                            }
                        }

                        // loadSimilar is skipped when no title was found, for example when edges
                        // is missing or every node lacks text.
                        if (!names.isEmpty())
                        {
                            Activity_Detail.loadSimilar(activity, names);
                        }
                    }
                    catch (Exception ignored)
                    {
                    }
                    return;
                }

            case 3:
                {
                    String responseBody;

                    try (B5.E_2 result = loadResult)
                    {
                        if (!result.d())
                        {
                            return;
                        }

                        B5.G_2 body = result.p;
                        if (body == null)
                        {
                            return;
                        }

                        responseBody = body.i();
                    }
                    catch (Exception e)
                    {
                        return;
                    }

                    Activity_Detail activity = this.activity;

                    if (activity.isClosing())
                    {
                        return;
                    }

                    // lastResponse is written before the dispatch, so the shared static already
                    // holds this body when code 7 runs on the UI thread.
                    Functions.lastResponse = responseBody;
                    activity.runOnUiThread(new DispatchTask(this, 7, responseBody));
                    return;
                }

            case 1:
                {
                    String responseBody = null;

                    // A failed read leaves the body unset and ends in a retry below.
                    try (B5.E_2 result = loadResult)
                    {
                        if (result.d())
                        {
                            B5.G_2 body = result.p;
                            if (body != null)
                            {
                                responseBody = body.i();
                            }
                        }
                    }
                    catch (Exception e)
                    {
                    }

                    Activity_Detail activity = this.activity;
                    // A closing screen gets neither the body nor a retry.
                    if (activity.isClosing())
                    {
                        return;
                    }

                    // Any body, even an empty one, goes to the UI with code 6. Only a false d(), a
                    // null body or a read error leads to scheduleRetry.
                    if (responseBody != null)
                    {
                        activity.runOnUiThread(new DispatchTask(this, 6, responseBody));
                    }
                    else
                    {
                        activity.scheduleRetry();
                    }
                    return;
                }

            default:
                {
                    String jsonText;

                    try (B5.E_2 result = loadResult)
                    {
                        if (!result.d())
                        {
                            return;
                        }

                        B5.G_2 body = result.p;
                        if (body == null)
                        {
                            return;
                        }

                        jsonText = body.i();
                    }
                    catch (Exception ignored)
                    {
                        return;
                    }

                    Activity_Detail activity = this.activity;

                    if (activity.isClosing())
                    {
                        return;
                    }

                    try
                    {
                        JSONObject root = new JSONObject(jsonText);

                        JSONArray results = root.getJSONArray("results");

                        // Only the first hit is used. An empty results array or a parse error does
                        // nothing, so no details request follows.
                        if (results.length() != 0)
                        {
                            JSONObject firstResult = results.getJSONObject(0);

                            int id = firstResult.getInt("id");

                            // Movie or TV is read from Functions.currentItem when the response
                            // arrives. Hit id 550 on a movie gives the path "3/movie/550" with
                            // credits and external_ids appended.
                            String typeSegment = Functions.currentItem.movie.booleanValue() ? "movie" : "tv";

                            String url = "https://api.themoviedb.org/3/" +
                                    typeSegment +
                                    "/" +
                                    id +
                                    "?api_key=" +
                                    Functions.tmdbApiKey +
                                    "&append_to_response=credits,external_ids";

                            // The credits and external_ids this URL asks for are the keys the case
                            // 0 branch reads.
                            activity.fetchUrl(url);
                        }
                    }
                    catch (Exception ignored)
                    {
                    }
                    return;
                }
        }
    }

    /**
     * Only kind 1 reacts: when call.v is unset it calls scheduleRetry, without the isClosing check
     * that j makes first. Kind 0 and every other kind do nothing.
     */
    @Override
    public final void n(F5.i_2 call, IOException error)
    {
        switch (this.kind)
        {
            case 0:
                {
                    break;
                }

            case 1:
                {
                    if (call.v)
                    {
                        return;
                    }

                    Activity_Detail activity = this.activity;

                    activity.scheduleRetry();
                    break;
                }

            default:
                {
                    return;
                }
        }
    }
}
