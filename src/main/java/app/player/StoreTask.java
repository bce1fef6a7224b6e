/*
 * One class serves several callback interfaces, and two stored objects are cast differently in
 * each method and, for b, d and c, in each mode. The b branches forward a task to a fetcher,
 * record a fetch outcome in metadata, or finish an HTTP fetch: they read the status, load the body
 * on 200, close the streams, then retry, complete or report an error. a applies host settings and
 * runs a dispatch task at once. apply loads one context's events with their metadata, f caches a
 * container task, d deletes events or records dropped counts. c reports a platform attribute or
 * builds a component inside a trace section.
 */
package app.player;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;

import app.home.DispatchTask;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class StoreTask implements b3.c_2, M3.e_2, b3.g, b3.a_2, v1.b_2, u1.f_2 {
    /**
     * mode selects the branch in b, d and c. context and extra are plain Objects cast per method
     * and mode, so the constructor arguments must match the method that will be called.
     */
    public final int mode ;
    public final Object context;
    public final Object extra;

    public StoreTask(Object source, int mode, Object data) {
        this.mode = mode ;
        this.context = source;
        this.extra = data;
    }

    @Override
    public Object b(b3.q_2 task) {
        switch (this.mode){
            case 3  :
                HashMap map = (HashMap) this.extra;
                // Forwards the task to the fetcher with 0L as the second argument and the map from
                // extra.
                return ((d4.i_2) this.context).c(task, 0L, map);
            case 4  : final d4.i_2 fetcher = (d4.i_2) this.context;
                Date date = (Date) this.extra;
                // getClass() here only forces a NullPointerException if the fetcher is null.
                fetcher.getClass();
                // On success, status -1 and the time from extra are written in one editor chain
                // while holding metadata.b.
                if (task.i()) {
                    d4.n_2 metadata = fetcher.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.f();
                    // A failed task without an exception leaves the metadata untouched. A c4.e_2
                    // failure calls i() and any other exception calls h().
                    if (exception != null) {
                        if (exception instanceof c4.e_2) {
                            fetcher.g.i();
                        } else {
                            fetcher.g.h();
                        }
                    }
                }
                return task;
            default:
                // extra is the task that yields the connection and context is the client. client.f
                // holds the live connection until it is cleared after the finally block.
                b3.q_2 connectionTask = (b3.q_2) this.extra;
                d4.l_2 client = (d4.l_2) this.context;
                final P2.a_2 clock = client.o;
                Integer responseCode = null;
                InputStream inputStream = null;
                InputStream errorStream = null;
                try {
                    if (connectionTask.i()) {
                        HttpURLConnection httpURLConnection = (HttpURLConnection) connectionTask.g();
                        client.f = httpURLConnection;
                        // The code is read first: getInputStream throws for status 400 and above,
                        // and such replies still need their code below.
                        responseCode = Integer.valueOf(client.f.getResponseCode());
                        inputStream = httpURLConnection.getInputStream();
                        errorStream = client.f.getErrorStream();
                        // Only status 200 sets the client state to 8 and reads the body through
                        // the session from m(). Other codes go straight to the finally block.
                        if (responseCode.intValue() == HttpURLConnection.HTTP_OK) {
                            // State c is assigned while holding the client's own monitor.
                            synchronized (client) {
                                client.c = 8;
                            }
                            client.p.g(0, d4.n_2.f);
                            d4.c_2 session = client.m(client.f);
                            URLConnection connection = session.b;
                            if (connection != null) {
                                InputStream inputStream_ = null;
                                try {
                                    // A failed body read is swallowed, and the stream is still
                                    // closed in the finally below.
                                    inputStream_ = connection.getInputStream();
                                    session.b(inputStream_);
                                } catch (IOException ignored) {
                                } finally {
                                    if (inputStream_ != null) {
                                        try {
                                            inputStream_.close();
                                        } catch (IOException iOException) {
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        Exception cause = connectionTask.f();
                        // A failed connection task is rethrown as IOException, so it joins the
                        // catch used for network errors while responseCode stays null.
                        throw new IOException(cause);
                    }
                } catch (IOException unused) {
                    // A caught IOException is acted on only when e is set, through h(). Otherwise
                    // the finally block alone decides the outcome.
                    if (client.e) {
                        client.h();
                    }
                } finally {
                    // close the streams, then either schedule a retry or report the failure
                    client.b(inputStream, errorStream);
                    client.j(false);
                    // retry is 1 only when e is false and either no code was read or d() accepts
                    // the code. Example: e false and the task failed before a code was read gives
                    // retry 1, so n() gets the current time.
                    int retry;
                    if (client.e || !(responseCode == null || d4.l_2.d(responseCode.intValue()))) {
                        retry = 0;
                    } else {
                        retry = 1;
                    }
                    if (retry != 0) {
                        clock.getClass();
                        client.n(new Date(System.currentTimeMillis()));
                    }
                    // A missing code here (only while e is set) has no failure to report.
                    if (retry != 0 || responseCode == null || responseCode.intValue() == HttpURLConnection.HTTP_OK) {
                        client.i();
                    } else {
                        String message = String.format(
                                "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        // For 403 the generic text is replaced by a message that f() builds from
                        // the error stream.
                        if (responseCode.intValue() == 403) {
                            message = d4.l_2.f(client.f.getErrorStream());
                        }
                        c4.f_2 error = new c4.f_2(message, responseCode.intValue(), 0);
                        client.g(error);
                    }
                }
                // The connection reference is cleared after the finally block, and the branch
                // returns a task built from null.
                client.f = null;
                return I0.a_2.i(null);
        }
    }

    @Override
    public void a(b3.q_2 task) {
        // Host settings are applied first. Any queued copy of the runnable is then removed from
        // mainHandler, so it runs once now and not again later.
        ConfigLoader.applyHost((c4.b_2) this.context);
        Handler handler = ConfigLoader.mainHandler;
        DispatchTask runnable = (DispatchTask) this.extra;
        handler.removeCallbacks(runnable);
        runnable.run();
    }

    // loads the events of one context together with their metadata
    @Override
    public Object apply (Object o) {
        final u1.h_2 store = (u1.h_2) this.context;
        store.getClass();
        ArrayList arrayList = new ArrayList();
        final n1.i_2 eventContext = (n1.i_2) this.extra;
            // c() resolves the context's row id. With no row, no events are queried and arrayList
            // stays empty.
            Long contextId = u1.h_2.c((SQLiteDatabase) o, eventContext);
            if (contextId != null) {
                final String idText = contextId.toString();
                G0.i_2 callback = new G0.i_2(store, arrayList, eventContext, 3);

                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) o;
                // Events are filtered by context id and capped at store.m.b rows. o() hands the
                // cursor to the callback that was built over arrayList.
                final Cursor cursor = sQLiteDatabase.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{idText}, null, null, null, String.valueOf(store.m.b));

                u1.h_2.o(cursor, callback);
            }
            HashMap hashMap = new HashMap();
        // Builds the id list inline; for example, ids 5, 9 and 12 give "event_id IN (5,9,12)",
        // with no comma after the last id.
        StringBuilder sb = new StringBuilder("event_id IN (");
            for (int index = 0; index < arrayList.size(); index++) {
                sb.append(((u1.b_2) arrayList.get(index)).a);
                if (index < arrayList.size() - 1) {
                    sb.append(',');
                }
            }
            sb.append(')');
            Cursor query = ((SQLiteDatabase) o).query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
            try {
                while (query.moveToNext()) {
                    long eventId = query.getLong(0);
                    // Metadata rows are grouped into a set per event id. The long is autoboxed to
                    // Long, matching the keys put here and the later lookups by event.a.
                    Set set = (Set) hashMap.get(eventId);
                    if (set == null) {
                        set = new HashSet();
                        hashMap.put(eventId, set);
                    }
                    set.add(new u1.g(query.getString(1), query.getString(2)));
                }
            } finally {
                // The metadata cursor is closed in finally, so a failure while reading rows does
                // not leave it open.
                query.close();
            }
            ListIterator listIterator = arrayList.listIterator();
            while (listIterator.hasNext()) {
                u1.b_2 event = (u1.b_2) listIterator.next();
                // An event with metadata is replaced in place through the iterator by a copy
                // rebuilt with every name/value pair. Events without metadata keep their original
                // object.
                if (hashMap.containsKey(event.a)) {
                    n1.h_2 builder = event.c.c();
                    long id = event.a;
                    Set<u1.g> set2 = (Set<u1.g>) hashMap.get(id);
                    for (u1.g metadata : set2) {
                        builder.a(metadata.a, metadata.b);
                    }
                    n1.h_2 rebuilt = builder.d();
                    listIterator.set(new u1.b_2(id, event.b, rebuilt));
                }
            }
        return arrayList;
    }

    @Override
    public b3.q_2 f(Object o) {
        // The cache slot is set to a completed task for the container while holding the cache's
        // lock. A second completed task with the same container is returned.
        d4.f_2 container = (d4.f_2) this.extra;
        d4.d cache = (d4.d) this.context;
        synchronized (cache) {
            cache.c = I0.a_2.i(container);
        }
        return I0.a_2.i(container);
    }

    @Override
    public Object d() {
        switch (this.mode){
            case 7:
                Iterable iterable = (Iterable) this.extra;
                u1.h_2 store = (u1.h_2) ((t1.g) this.context).c;
                store.getClass();
                // An empty iterable skips the statement entirely; otherwise n() renders the ids
                // for the IN clause.
                if (iterable.iterator().hasNext()) {
                    store.a().compileStatement("DELETE FROM events WHERE _id in " + u1.h_2.n(iterable)).execute();
                }
                return null;
            default:
                t1.g uploader = (t1.g) this.context;
                uploader.getClass();
                 Set<Map.Entry> entrySet = ((HashMap) this.extra).entrySet();
                 u1.h_2 eventStore = (u1.h_2) uploader.i;
                 // Each key/count pair from extra is recorded through i() with reason
                 // INVALID_PAYLOD, the Integer count widened to long.
                 for (Map.Entry entry : entrySet) {
                    long amount = ((Integer) entry.getValue()).intValue();
                     r1.c_2 reason = r1.c_2.INVALID_PAYLOD;
                    String str = (String) entry.getKey();

                    eventStore.i(amount, reason, str);
                }
                return null;

        }

    }
    @Override
    public Object c(B.g container) {
        switch (mode) {
            case 1:
                // reports one platform attribute (SDK levels, device type or installer) under the given key
                Context context = (Context) container.a(Context.class);
                String value;
                switch (((A3.C_2) this.extra).b) {
                    case 7: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // Missing application info yields an empty string rather than null, and
                        // the same holds for the other attributes.
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 8: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // report an empty value.
                        value = applicationInfo != null && Build.VERSION.SDK_INT >= 24
                                ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 9: {
                        int sdk = Build.VERSION.SDK_INT;
                        // The checks run in order and the first match wins, so a device declaring
                        // both television and watch reports tv. The embedded feature is tested
                        // only on API 26 and above.
                        value = context.getPackageManager().hasSystemFeature("android.hardware.type.television")
                                ? "tv"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                                ? "watch"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")
                                ? "auto"
                                : sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
                                ? "embedded" : "";
                        break;
                    }
                    default: {
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        // A null installer name gives an empty value; any other name is passed
                        // through FirebaseCommonRegistrar.a.
                        value = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                    }
                }
                return new b4.a_2((String) this.context, value);
            default:
                String name = (String) this.context;
                M3.b_2 component = (M3.b_2) this.extra;
                try {
                    // The trace section is named by context and ends in finally, so begin and end
                    // stay paired even when c() throws.
                    Trace.beginSection(name);
                    return component.f.c(container);
                } finally {
                Trace.endSection();
                }
        }
    }
}
