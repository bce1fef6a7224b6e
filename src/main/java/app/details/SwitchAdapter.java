/*
 * One class serves many unrelated callback and adapter roles: the int kind picks the role, and
 * target holds the one object that role works on. Each method casts target to the type its role
 * expects. The int constructor builds its own target for several kinds, the ClipData, ContentInfo
 * and Uri constructors fix kinds 4, 5 and 18, and the (Object, int) constructor takes both fields
 * from the caller. createFactory, build2, onResponse, onFailure and toString branch on kind; most
 * other methods fail with a ClassCastException when target is of another type.
 */
package app.details;

import app.data.RequestContext;
import app.home.ActivityRef;
import app.home.ChildStateStore;
import app.home.DispatchTask;
import app.home.HomeLoadTask;
import app.home.LayoutBinding;
import app.player.StreamItem;
import app.tv.LiveFragment;
import app.tv.MarginRowFragment;
import app.tv.WebPreviewFragment;
import app.ui.ActionRunnable;

import access.NodeInfo;
import access.NodeProviderApi26;
import access.NodeProviderBase;

import binder.BinderProxy;
import binder.ParcelHelper;

import check.Checks;

import compat.ContentInfoHelper;
import compat.ParcelableRequest;

import content.ContentBuilder;
import content.ContentPayload;
import content.ContentView;

import coroutine.Resumable;

import encode.EncodeOptions;
import encode.StreamEncoder;

import engine.CacheMode;
import engine.WorkConfig;
import engine.WorkRunner;
import engine.WorkScheduler;
import engine.WorkStore;

import errors.NoMatchException;

import flow.Collector;
import flow.StateHolder;
import flow.Stream;

import flowbase.Upstream;

import gmsclient.RemoteClient;
import gmsclient.RemoteService;

import okhttp3.Response;
import okhttp3.Callback;

import inject.ValueProvider;

import input.ContentInputImpl;

import layout.AlignmentPair;

import loader.DelegatingLoader;
import loader.Loader;
import loader.LoaderCache;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.TimedCache;

import okhttp3.Call;

import parts.ProviderSet;

import pool.BufferPool;

import reader.ByteReader;
import reader.EndOfDataException;

import remote.RemoteCall;

import result.Empty;

import sources.DataSource;

import state.ForwardingCollector;
import state.ViewState;
import state.ViewStateData;
import state.ViewStateError;
import state.ViewStateIdle;
import state.ViewStateLoading;

import store.KeyValueStore;

import strings.StringJoin;

import suspend.SuspendMarker;

import symbols.Symbols;

import time.TimeSource;

import tracks.TrackList;

import uriload.UriLoader;

import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.A_2;
import androidx.fragment.app.y_2;
import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.R0_2;
import androidx.leanback.widget.t_2;
import androidx.leanback.widget.u_2;

import com.selveria.Functions;
import com.selveria.mobile.MoreActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every interface method reads the same two fields. The builder setters and toCompat expect kind
 * 4, the ContentInfo getters kind 5, the stream readers an InputStream target, and the layout
 * methods a GridLayoutManager target.
 */
public class SwitchAdapter implements RemoteCall, Callback, ContentView, ContentBuilder, ValueProvider, LoaderFactory, StreamEncoder, ByteReader, Stream {
    public final int kind;
    /**
     * No method in this class reassigns it. It is null for kind 11, and its runtime type must
     * match the cast in whichever method is called.
     */
    public Object target;

    /**
     * Builds the target itself for kinds 11, 12, 13, 19, 22 and 24. Any other code falls through
     * to default and gets a node provider holding a reference back to this adapter.
     */
    public SwitchAdapter(int i) {
        this.kind = i;
        switch (i) {
            case 11:
                // Kind 11 keeps target null.
                return;
            case 12:
                this.target = new LoaderCache(7);
                return;
            case 13:
                this.target = new TimedCache(500L);
                return;
            case 19:
                // Kind 19 nests a kind-13 adapter. Because createFactory's default branch casts
                // target to SwitchAdapter, kind 19 yields a UriLoader over that inner adapter.
                this.target = new SwitchAdapter(13);
                return;
            case 22:
                this.target = new AtomicInteger(0);
                return;
            case 24:
                // Kind 24 starts at ViewStateIdle, which updateState lets any new state replace.
                this.target = new StateHolder(ViewStateIdle.INSTANCE);
                return;
            default:
                // NodeProviderApi26 is chosen on API 26 and above, NodeProviderBase below.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new NodeProviderApi26(this);
                    return;
                } else {
                    this.target = new NodeProviderBase(this);
                    return;
                }
        }
    }

    public SwitchAdapter(ClipData clipData, int flags) {
        this.kind = 4;
        // Kind 4 holds the builder returned by ContentInfoHelper.newBuilder. setExtras,
        // setLinkUri, setFlags and toCompat all cast target to ContentInfo.Builder.
        this.target = ContentInfoHelper.newBuilder(clipData, flags);
    }

    public SwitchAdapter(ContentInfo clip) {
        this.kind = 5;
        // getClass() dereferences clip, so a null argument throws NullPointerException here
        // instead of at a later getter.
        clip.getClass();
        this.target = (ContentInfo) clip;
    }

    public SwitchAdapter(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 18;
        if (Build.VERSION.SDK_INT >= 25) {
            target = new ContentInputImpl(contentUri, description, linkUri);
        } else {
            target = new LayoutBinding(contentUri, description, linkUri, 20);
        }
    }

    public SwitchAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 12 wraps the LoaderCache made in the constructor. Any other kind needs a SwitchAdapter
     * target, as kind 19 has, or the cast throws.
     */
    @Override
    public Loader createFactory(LoaderRegistry storage) {
        switch (kind) {
            case 12:
                return new DelegatingLoader((LoaderCache) target, 1);
            default:
                return new UriLoader((SwitchAdapter) target);
        }
    }

    /**
     * Converts position i to a child index by subtracting m.w, then measures the child with the
     * shared static Rect j0 after passing it to m.B. An m.s of 0 selects the width; any other
     * value selects the height.
     */
    public int getViewSize(int i) {
        GridLayoutManager m = (GridLayoutManager) target;
        View s = m.s(i - m.w);
        Rect rect = GridLayoutManager.j0;
        m.B(rect, s);
        return m.s == 0 ? rect.width() : rect.height();
    }

    public void refreshContent() {
        ((A_2) target).m.N();
    }

    public void applyCategory(StreamItem item) {
        WebPreviewFragment fragment = (WebPreviewFragment) target;
        // When fragment.O() is false the selection is ignored and earlier pending work is left
        // running.
        if (!fragment.O()) {
            return;
        }
        // A set skipNextSelection swallows exactly one selection: the flag is cleared and this
        // call returns before touching pending work, so the next selection runs normally.
        if (com.selveria.Functions.skipNextSelection) {
            Functions.skipNextSelection = false;
            return;
        }
        // Cancel any previous pending requests
        if (fragment.pendingLoad != null) {
            fragment.pendingLoad.cancel();
        }
        if (fragment.pendingDetail != null) {
            fragment.pendingDetail.cancel();
        }
        // Dropping every queued message also removes a HomeLoadTask posted by an earlier selection
        // that has not yet run.
        fragment.cleanupHandler.removeCallbacksAndMessages(null);
        // Set before the delayed task is posted, so it holds the id of the latest selection.
        fragment.loadState = item.seriesId;
        fragment.resetContent();
        // Id -1 is the "ALL" entry. It sends no request, shows a local drawable and hides the info
        // panel.
        if (item.seriesId == -1) {
            fragment.binding.itemTitle.setText("ALL");
            fragment.binding.itemAction.setVisibility(View.GONE);
            // getIdentifier looks up a drawable named all in the app's package and returns 0 when
            // none exists. The id is then loaded at high priority into backdropImage.
            final int currentImg = fragment.l().getIdentifier("all", "drawable", fragment.context.getPackageName());
            ((com.bumptech.glide.j_2) ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.f(fragment).o(currentImg)
                    .d(CacheMode.DEFAULT)).k(com.bumptech.glide.f_2.HIGH))
                    .y(fragment.binding.backdropImage);
            fragment.binding.backdropImage.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.itemTitle.setText(item.title);
            // Only real items get four subtitle lines; the ALL branch leaves itemSubtitle
            // unchanged.
            fragment.binding.itemSubtitle.setLines(4);
            String queryParam;
            // For a movie with seriesId 42 the query becomes &action=get_vod_info&vod_id=42;
            // otherwise the same id goes into &action=get_series_info&series_id=42.
            if (item.movie) {
                queryParam = "&action=get_vod_info&vod_id=" + item.seriesId;
            } else {
                queryParam = "&action=get_series_info&series_id=" + item.seriesId;
            }
            // Username and password pass through Uri.encode, so characters such as & or = cannot
            // split the query string. The builder, the encoded password and the action query are
            // handed to StringJoin.join.
            final String url = StringJoin.join(new StringBuilder().append(Functions.serverUrl).append("player_api.php?username=").append(Uri.encode(Functions.username)).append("&password="), Uri.encode(Functions.password), queryParam);
            // The request runs after 250 ms. Because each selection first clears this handler,
            // moving quickly across items sends a request only for an item that stays selected
            // that long.
            fragment.cleanupHandler.postDelayed(new HomeLoadTask(fragment, item, url, 8), 250);
        }
    }

    /**
     * Wraps the collector in a ForwardingCollector and runs the upstream target with it. The
     * suspension marker passes through unchanged so the caller can suspend; any other return
     * becomes Empty.INSTANCE.
     */
    @Override
    public Object runSuspending(Collector collector, final Resumable frame) {
        ForwardingCollector forwarding = new ForwardingCollector(collector, 0);
        Object result = ((Upstream) target).runSuspending(forwarding, frame);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Empty.INSTANCE;
    }

    /**
     * No action ids are handled; every call returns false.
     */
    public boolean performAction(int i, int action, Bundle bundle) {
        return false;
    }

    /**
     * Uses the same i - m.w conversion as getViewSize, then takes the E0 path when the low two
     * bits of m.C equal 1 and the y0 path otherwise.
     */
    public void scrollToChild(int i) {
        GridLayoutManager m = (GridLayoutManager) target;
        View s = m.s(i - m.w);
        if ((m.C & 3) == 1) {
            m.E0(m.B, m.a.l(s), s);
        } else {
            m.y0(s, m.B);
        }
    }

    public void updateState(ViewState newState) {
        Checks.checkParam(newState, "newState");
        // Compare-and-set retry loop: each pass rereads the stored value, decides the next one,
        // and starts over if another thread changed the value in between.
        while (true) {
            StateHolder holder = (StateHolder) target;
            holder.getClass();
            Object nullSymbol = Symbols.NULL;
            Object current = StateHolder.VALUE_UPDATER.get(holder);
            // The holder stores Symbols.NULL for null, so it is turned back into null before the
            // type checks.
            Object next = current == nullSymbol ? null : current;
            // A current Error or Idle is replaced, and a current Data only by a higher version. A
            // current Loading is kept, so newState is dropped. Any other type throws
            // NoMatchException.
            if (!(next instanceof ViewStateError) && !Checks.areEqual(next, ViewStateIdle.INSTANCE)) {
                if (next instanceof ViewStateData) {
                    int version = newState.version;
                    ViewState previous = (ViewState) next;
                    // Example: a stored Data at version 3 is kept when newState has version 3 and
                    // replaced when it has version 4.
                    if (version > previous.version) {
                        next = newState;
                    }
                } else if (!(next instanceof ViewStateLoading)) {
                    throw new NoMatchException();
                }
            } else {
                next = newState;
            }
            // Nulls are mapped back to Symbols.NULL so compareAndSet compares against the exact
            // object the holder stores.
            if (current == null) {
                current = nullSymbol;
            }
            if (next == null) {
                next = nullSymbol;
            }
            if (holder.compareAndSet(current, next)) {
                return;
            }
        }
    }

    /**
     * The kind-5 getters read straight from the wrapped ContentInfo.
     */
    @Override
    public ClipData getClip2() {
        return ((ContentInfo) target).getClip();
    }

    /**
     * Builds the ContentInfo and wraps it in a new kind-5 adapter, whose getters then read it.
     */
    @Override
    public ContentPayload toCompat() {
        return new ContentPayload(new SwitchAdapter(((ContentInfo.Builder) target).build()));
    }

    /**
     * A negative count skips nothing and returns 0.
     */
    @Override
    public long skipBytes(long count) throws IOException {
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            InputStream inputStream = (InputStream) target;
            long skipped = inputStream.skip(remaining);
            // skip may return 0 before the end of the stream, so one byte is read to tell a stall
            // from the end. A byte read this way counts as one skipped.
            if (skipped <= 0) {
                if (inputStream.read() == -1) {
                    break;
                } else {
                    remaining--;
                }
            } else {
                remaining -= skipped;
            }
        }
        // Example: count 10 on a stream with 4 bytes left. skip returns 4, the next skip returns 0
        // and read gives -1, so 4 is returned.
        return count - remaining;
    }

    /**
     * The kind-4 setters take effect only on ContentInfo objects built by a later toCompat call.
     */
    @Override
    public void setExtras(Bundle extras) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) target, extras);
    }

    /**
     * Reads one byte, 0 to 255, widened to short. End of stream throws EndOfDataException instead
     * of returning -1.
     */
    @Override
    public short readShort() throws IOException {
        int i = ((InputStream) target).read();
        if (i == -1) {
            throw new EndOfDataException();
        }
        return (short) i;
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * Kind 6 builds a WorkScheduler from the TrackList's store and time source. Every other kind
     * must carry a ProviderSet, whose four sources, two configs and time source go to WorkRunner.
     */
    @Override
    public Object build2() {
        switch (kind) {
            case 6:
                TrackList trackList = (TrackList) target;
                return new WorkScheduler((WorkStore) trackList.workStore, (TimeSource) trackList.timeSource);
            default:
                Object marker = WorkRunner.MARKER;
                ProviderSet providerSet = (ProviderSet) target;
                return new WorkRunner((DataSource) providerSet.dataSource, (DataSource) providerSet.secondSource, (DataSource) providerSet.thirdSource, (DataSource) providerSet.fourthSource, (WorkConfig) providerSet.config, (WorkConfig) providerSet.secondConfig, (TimeSource) providerSet.timeSource);
        }
    }

    @Override
    public int readInt() throws IOException {
        // Combines two bytes, first one high: bytes 0x01 then 0x02 give (1 << 8) + 2 = 258.
        int sh = readShort();
        return (readShort() + (sh << 8));
    }

    @Override
    public int readFully(int i, byte[] bytes) throws IOException {
        // Keeps reading from offset 0 until i bytes are stored or the stream ends. count keeps the
        // last read result.
        int total = 0;
        int count = 0;
        while (total < i) {
            InputStream inputStream = (InputStream) target;
            int read = inputStream.read(bytes, total, i - total);
            count = read;
            if (read == -1) {
                break;
            }
            total += read;
        }
        // Only an end of stream with nothing read throws. A short read returns its count: 5 for an
        // i of 8 when 5 bytes remain. An i of 0 returns 0.
        if (total == 0 && count == -1) {
            throw new EndOfDataException();
        }
        return total;
    }

    /**
     * OkHttp delivers callbacks off the UI thread, so each successful branch saves the body in the
     * static Functions.responseText and posts the UI work with runOnUiThread.
     */
    @Override
    public void onResponse(Response loadResult) {
        switch (kind) {
            case 3:
                if (loadResult.isSuccessful()) {
                    com.selveria.Functions.responseText = loadResult.body.string();
                    // Kind 3 reads the MoreActivity and GridView from target's owner and posts the
                    // GridView in a kind-21 DispatchTask.
                    ActivityRef activityRef = (ActivityRef) ((app.async.DispatchTask) target).owner;
                    MoreActivity moreActivity = (MoreActivity) activityRef.activity;
                    GridView gridView = (GridView) activityRef.view;
                    moreActivity.runOnUiThread(new DispatchTask(this, 21, gridView));
                    return;
                }
                return;
            case 15:
                if (loadResult.isSuccessful()) {
                    com.selveria.Functions.responseText = loadResult.body.string();
                    y_2 liveFragment = (LiveFragment) target;
                    // When g() returns null nothing is posted, though the body has already
                    // replaced responseText.
                    if (liveFragment.g() != null) {
                        liveFragment.g().runOnUiThread(new ActionRunnable(this, 14));
                        return;
                    }
                    return;
                }
                return;
            default:
                if (loadResult.isSuccessful()) {
                    com.selveria.Functions.responseText = loadResult.body.string();
                    MarginRowFragment marginRowFragment = (MarginRowFragment) target;
                    if (marginRowFragment.g() != null) {
                        marginRowFragment.g().runOnUiThread(new ActionRunnable(this, 16));
                        return;
                    } else {
                        // searchInProgress is reset to FALSE both here and when the response or the request failed.
                        marginRowFragment.searchInProgress = Boolean.FALSE;
                        return;
                    }
                }
                ((MarginRowFragment) target).searchInProgress = Boolean.FALSE;
                return;
        }
    }

    @Override
    public boolean writeStreamToFile(Object inputStream, File destFile, EncodeOptions opts) {
        // Borrows a 64 KiB byte buffer from the pool. The finally block returns it on every path,
        // including failure.
        byte[] buf = (byte[]) ((BufferPool) target).get(65536, byte[].class);
        boolean success = false;
        OutputStream out = null;
        try {
            out = new FileOutputStream(destFile);
            int n;
            while ((n = ((InputStream) inputStream).read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.close();
            // Nulling out after a successful close keeps the finally block from closing the stream
            // a second time.
            out = null;
            success = true;
        } catch (IOException ignored) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored2) {
                }
            }
            ((BufferPool) target).put(buf);
        }
        // True only when the whole copy and the close finished. An IOException from opening,
        // reading, writing or closing yields false.
        return success;
    }

    @Override
    public ContentInfo toContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) target, linkUri);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Only kind 16 changes state on failure; every other kind returns without action.
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 16:
                // As on a failed response: a later query may send the search again.
                ((MarginRowFragment) target).searchInProgress = Boolean.FALSE;
                return;
            default:
                return;
        }
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) target).getSource();
    }

    /**
     * Sends one call to the remote binder with transaction code 1, no reply parcel and flag 1
     * (IBinder.FLAG_ONEWAY), so nothing is read back.
     */
    @Override
    public void transactParcel(Object paramsParcel, Object callback) {
        try {
            com.google.android.gms.common.internal.a_2 params = (RemoteClient) paramsParcel;
            TaskSource cb = (TaskSource) callback;
            BinderProxy remote = (RemoteService) params.r();
            Parcel _data = Parcel.obtain();
            _data.writeInterfaceToken(remote.descriptor);
            int i = ParcelHelper.marker;
            ParcelableRequest response = (ParcelableRequest) target;
            // A null target writes 0 and no request; otherwise 1 precedes the parcelled request,
            // so the receiver can tell the two cases apart.
            if (response == null) {
                _data.writeInt(0);
            } else {
                _data.writeInt(1);
                response.writeToParcel(_data, 0);
            }
            try {
                remote.binder.transact(1, _data, null, 1);
            } finally {
                // The parcel is recycled even when transact throws.
                _data.recycle();
            }
            // The callback gets its null result only after transact returned.
            cb.setResult(null);
        } catch (Throwable t) {
            // Any Throwable, including a RemoteException, leaves unchecked through sneakyThrow.
            throw sneakyThrow(t);
        }
    }


    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) target, flags);
    }

    private void onResponseFailed(Call call, IOException e) {
    }

    private void onRequestFailed(Call call, IOException e) {
    }

    private void onCallFailed(Call call, IOException e) {
    }

    /**
     * Resolves the child's start and end, restores any saved hierarchy state, passes the view to
     * j1, then runs the m.J and m.F follow-ups.
     */
    public void layoutChild(Object object, int index, int size, int row, int edge) {
        View view = (View) object;
        GridLayoutManager m = (GridLayoutManager) target;
        // Integer.MIN_VALUE or MAX_VALUE mean no edge was given, so the edge comes from the main
        // alignment: j when m.Y.c is false, i - k when it is true.
        if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
            if (!m.Y.c) {
                edge = ((R0_2) m.a0.main).j;
            } else {
                R0_2 alignment = (R0_2) m.a0.main;
                edge = alignment.i - alignment.k;
            }
        }
        // When m.Y.c is false the child spans edge to edge + size; when it is true the child ends
        // at edge and starts size before it. Example: edge 100 and size 40 give 100 to 140, or 60
        // to 100.
        if (!m.Y.c) {
            size += edge;
        } else {
            int end = edge;
            edge -= size;
            size = end;
        }
        int dIndex = m.b1(row) + ((R0_2) m.a0.secondary).j;
        int i7 = m.M;
        ChildStateStore stateStore = m.f0;
        // Saved state is looked up with the index as a string key and restored only when an entry
        // exists.
        if ((KeyValueStore) stateStore.savedStates != null) {
            String idx = Integer.toString(index);
            SparseArray sa = (SparseArray) ((KeyValueStore) stateStore.savedStates).get(idx);
            if (sa != null) {
                view.restoreHierarchyState(sa);
            }
        }
        ((GridLayoutManager) target).j1(view, row, edge, size, dIndex - i7);
        if (!m.v.g) {
            m.F1();
        }
        // Runs only when (m.C & 3) is not 1 and m.J is set. A nonzero s is first passed through p1
        // when r is true; then j() runs once s is 0 or the h1 or g1 check for its sign passes.
        if ((m.C & 3) != 1 && ((u_2) m.J) != null) {
            boolean z = ((u_2)m.J).r;
            GridLayoutManager gridLayoutManager = ((u_2) m.J).t;
            if (z) {
                int scrollCount = ((u_2) m.J).s;
                if (scrollCount != 0) {
                    ((u_2) m.J).s = gridLayoutManager.p1(scrollCount, true);
                }
            }
            int pending = ((u_2) m.J).s;
            if (pending == 0 || (pending > 0 && gridLayoutManager.h1()) || (((u_2) m.J).s < 0 && gridLayoutManager.g1())) {
                ((u_2) m.J).a = gridLayoutManager.G;
                ((u_2) m.J).j();
            }
        }
        // When m.F is set, index 0 calls listener.b.Q(); other indices only null-check the
        // listener through getClass().
        if (m.F != null) {
            m.r.L(view);
            androidx.leanback.app.p_2 listener = (androidx.leanback.app.p_2) m.F;
            if (index != 0) {
                listener.getClass();
            } else {
                listener.b.Q();
            }
        }
    }

    /**
     * Kind 5 prints the wrapped ContentInfo inside ContentInfoCompat{...}; other kinds use
     * Object's default.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 5:
                return "ContentInfoCompat{" + target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Adds m.w back, mirroring the i - m.w conversion in the position-based methods.
     */
    public int getItemCount() {
        GridLayoutManager m = (GridLayoutManager) target;
        return m.v.b() + m.w;
    }

    /**
     * Returns null for every index, as getItemDecor does.
     */
    public NodeInfo getItemOffsets(int i) {
        return null;
    }

    public NodeInfo getItemDecor(int i) {
        return null;
    }

    /**
     * Same index conversion; bit 262144 of m.C selects m.t.b over m.t.e.
     */
    public int getChildEnd(int i) {
        GridLayoutManager m = (GridLayoutManager) target;
        View s = m.s(i - m.w);
        return (m.C & 262144) != 0 ? m.t.b(s) : m.t.e(s);
    }

    /**
     * Fetches child p - m.w via f1, stores it in arrobj[0], and returns Y0 of it when m.s is 0 and
     * X0 otherwise.
     */
    public int processChild(int p, boolean append, Object[] arrobj, boolean disappearing) {
        View view = (View) ((GridLayoutManager) target).f1(p - ((GridLayoutManager) target).w);
        t_2 lp = (t_2) view.getLayoutParams();
        // When lp.a.l() is true, the b call, the focus steps and l1 are skipped and the view is
        // reported at once.
        if (lp.a.l()) {
            arrobj[0] = view;
            if (((GridLayoutManager) target).s == 0) {
                return GridLayoutManager.Y0(view);
            } else {
                return GridLayoutManager.X0(view);
            }
        }
        // append passes -1, otherwise 0, as the second argument of b; disappearing is forwarded as
        // the third.
        if (disappearing) {
            if (append) {
                ((GridLayoutManager) target).b(view, -1, true);
            } else {
                ((GridLayoutManager) target).b(view,  0, true);
            }
        } else {
            if (append) {
                ((GridLayoutManager) target).b(view, -1, false);
            } else {
                ((GridLayoutManager) target).b(view,  0, false);
            }
        }
        // A value of -1 leaves the view's own visibility untouched.
        int visibility = ((GridLayoutManager) target).L;
        if (visibility != -1) {
            view.setVisibility(visibility);
        }
        // Runs only when s is nonzero while r is false.
        if (((GridLayoutManager) target).J != null && !((u_2) ((GridLayoutManager) target).J).r && ((u_2) ((GridLayoutManager) target).J).s != 0) {
            GridLayoutManager gridLayoutManager = ((u_2) ((GridLayoutManager) target).J).t;
            int count = 0;
            int itestPos = 0;
            // The walk starts one step of W past G, forward when s is positive and backward
            // otherwise.
            if (((u_2) ((GridLayoutManager) target).J).s > 0) {
                itestPos = gridLayoutManager.G + gridLayoutManager.W;
            } else {
                itestPos = gridLayoutManager.G - gridLayoutManager.W;
            }
            View focusView = null;
            // Walk the pending moves and remember the last view that can take focus
            while (((u_2) ((GridLayoutManager) target).J).s != 0) {
                View view2 = ((u_2) ((GridLayoutManager) target).J).b.w.s(itestPos);
                if (view2 == null) {
                    break;
                }
                // A view is accepted when it is visible and, if R() is true, focusable. Rejected
                // views are stepped past without changing s.
                if (view2.getVisibility() == 0 && (!gridLayoutManager.R() || view2.hasFocusable())) {
                    gridLayoutManager.G = itestPos;
                    gridLayoutManager.H = 0;
                    // Each accepted view moves s one step toward zero. Example: s 2, G 5, W 1:
                    // positions 6 and 7 are accepted if focusable, leaving G at 7 and s at 0.
                    count = ((u_2) ((GridLayoutManager) target).J).s;
                    if (count <= 0) {
                        ((u_2) ((GridLayoutManager) target).J).s = (count + 1);
                    } else {
                        ((u_2) ((GridLayoutManager) target).J).s = (count - 1);
                    }
                    focusView = view2;
                }
                int direction = ((u_2) ((GridLayoutManager) target).J).s;
                int nextPos;
                if (direction <= 0) {
                    nextPos = itestPos - gridLayoutManager.W;
                } else {
                    nextPos = itestPos + gridLayoutManager.W;
                }
                itestPos = nextPos;
            }
            if (focusView != null && gridLayoutManager.R()) {
                // Bit 32 of C is set only while requestFocus runs and is cleared right after.
                gridLayoutManager.C |= 32;
                focusView.requestFocus();
                gridLayoutManager.C &= -33;
            }
        }
        int childIndex = GridLayoutManager.e1(view, view.findFocus());
        // When (C & 3) is not 1, U0 runs for the child at G with focus index H while no J is set;
        // otherwise bits 4 and 16 of C decide.
        if ((((GridLayoutManager) target).C & 3) != 1) {
            if (p == ((GridLayoutManager) target).G && childIndex == ((GridLayoutManager) target).H && ((u_2) ((GridLayoutManager) target).J) == null) {
                ((GridLayoutManager) target).U0();
            }
        } else {
            if ((((GridLayoutManager) target).C & 4) == 0) {
                if ((((GridLayoutManager) target).C & 16) == 0 && p == ((GridLayoutManager) target).G && childIndex == ((GridLayoutManager) target).H) {
                ((GridLayoutManager) target).U0();
                } else {
                    // With bit 16 set, the first focusable child at or after G becomes G with its
                    // focused index as H, bit 16 is cleared, and U0 runs.
                    if ((((GridLayoutManager) target).C & 16) != 0 && p >= ((GridLayoutManager) target).G && view.hasFocusable()) {
                        ((GridLayoutManager) target).G = p;
                        ((GridLayoutManager) target).H = childIndex;
                        ((GridLayoutManager) target).C = ((GridLayoutManager) target).C & -17;
                        ((GridLayoutManager) target).U0();
                    }
                }
            }
        }
        ((GridLayoutManager) target).l1(view);
        // Reported the same way as the early return above.
        arrobj[0] = view;
        if (((GridLayoutManager) target).s == 0) {
            return GridLayoutManager.Y0(view);
        } else {
            return GridLayoutManager.X0(view);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so a checked Throwable is rethrown without a throws
     * clause. The RuntimeException return type only lets callers write throw sneakyThrow(t); the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Reads the holder's value through VALUE_UPDATER once, without retry, and maps Symbols.NULL
     * back to null as updateState does.
     */
    public ViewState getState() {
        StateHolder holder = (StateHolder) target;
        holder.getClass();
        Object nullSymbol = Symbols.NULL;
        Object current = StateHolder.VALUE_UPDATER.get(holder);
        return (ViewState) (current == nullSymbol ? null : current);
    }
}
