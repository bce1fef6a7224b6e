/*
 * Routes many unrelated callbacks through one class: the kind field, fixed at construction, picks
 * the branch a method takes, and target holds the object that branch works on. Each method casts
 * target to the type it expects, so a method called on an instance built for another kind fails
 * with a ClassCastException. Player callbacks for kind 23 and the default kind drive a live screen
 * and a playback screen, resetting or raising retry counters and showing toasts. Response
 * callbacks for kinds 24, 25 and the default store the body in the static Functions.responseText
 * and hand work to the UI thread. Another group decodes container element values and binary blocks
 * into the reader held in target, keeping its block-parsing state in that reader's fields between
 * calls.
 */
package app.dispatch;

import A0.g;

import A1.DispatchTask;
import A1.L_2;
import A1.q_2;

import app.ui.ActionRunnable;
import A3.C_2;

import B.d;

import B5.E_2;
import B5.G_2;
import B5.H_2;
import B5.j_2;

import C5.ThreadFactoryImpl;

import E3.O_2;

import F1.u_2;

import F5.i_2;

import app.player.StreamItem;

import P.Q_2;
import P.p_2;
import P.w0_2;
import P.y0_2;

import S1.Metadata;

import X1.Id3Decoder;

import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import b2.d0_2;

import com.selveria.Functions;
import com.selveria.LiveActivity;
import com.selveria.Login;
import com.selveria.MoreActivity;
import com.selveria.Player;
import com.selveria.R;
import com.selveria.SettingsActivity;

import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import u2.o_2;

import y1.F_2;
import com.google.android.exoplayer2.Format;
import y1.ParserException;
import y1.S_2;
import y1.U_2;
import y1.V_2;
import y1.e0_2;
import y1.e_2;
import y1.s_2;

/**
 * Implements four callback interfaces at once. Which overrides do real work depends on kind, and
 * the overrides with empty bodies behave the same for every kind.
 */
public final class Dispatcher implements g, p_2, U_2, j_2 {
    /**
     * Volatile, so a reference written by one thread is seen by readers on other threads without
     * extra locking.
     */
    public static volatile Dispatcher current;
    /**
     * Selects the switch branch in multi-purpose methods. The values seen in this class are 2, 6,
     * 8, 13, 14, 16, 23, 24, 25 and 29, with unmatched values taking each switch's default branch.
     */
    public final int kind;

    /**
     * Its runtime type depends on the constructor and kind: a reader, an activity, a set, a
     * buffer, an executor and so on.
     */
    public Object target;

    /**
     * The boolean is ignored and target stays null. Because the field is public it can be assigned
     * later, but any method that dereferences target throws while it is null.
     */
    public Dispatcher(int kind, boolean unused) {
        this.kind = kind;
    }

    private final void notifyFormat(V_2 decoderConfig) {
    }

    private final void notifyFormatChanged(V_2 decoderConfig) {
    }

    private final void onBufferStart() {
    }

    private final void onBufferEnd() {
    }

    private final void reportFailure(i_2 call, IOException iOException) {
    }

    private final void reportError(i_2 call, IOException iOException) {
    }

    private final void setLoading(boolean z) {
    }

    private final void setBuffering(boolean z) {
    }

    private final void setSeeking(boolean z) {
    }

    private final void setPlaying(boolean z) {
    }

    private final void onTrackChanged(F_2 chunk, int i) {
    }

    private final void onTrackRemoved(F_2 mediaChunk, int i) {
    }

    private final void onStreamEnd() {
    }

    private final void seekTo(long j) {
    }

    private final void updateTrack(int i, boolean z) {
    }

    private final void updateCount(int i, boolean z) {
    }

    private final void onRendererError(S_2 rendererEvent) {
    }

    private final void onRendererReady(S_2 rendererEvent) {
    }

    private final void setRepeatMode(int i) {
    }

    private final void setVolume(int i) {
    }

    private final void setSpeed(int i) {
    }

    private final void setTrackType(int i) {
    }

    private final void setAspect(int i) {
    }

    private final void setCodec(int i) {
    }

    private final void setWidth(int i) {
    }

    private final void setHeight(int i) {
    }

    private final void onCompleted() {
    }

    private final void onDisconnected() {
    }

    private final void setMuted(boolean z) {
    }

    private final void setLooping(boolean z) {
    }

    private final void setItems(List list) {
    }

    private final void addItems(List list) {
    }

    private final void onRequestStarted(d0_2 requestData, o_2 headers) {
    }

    private final void onRequestFinished(d0_2 requestData, o_2 headers) {
    }

    @Override
    public void A() {
    }

    /**
     * Returns the shared constant e_2.a, so every instance reports the same UUID.
     */
    public UUID getSessionId() {
        return e_2.a;
    }

    @Override
    public void C(S_2 rendererEvent) {
    }

    /**
     * Fixed at 1 whatever kind or target holds.
     */
    public int getVersion() {
        return 1;
    }

    /**
     * Applies one integer element, whose id is i and whose value is j, to the reader in target.
     * Most cases call d(i) first and then write into the current track object u, narrowing the
     * long to int. An id found in neither switch is ignored. Values read here feed parseBlock: P
     * decides whether payload 165 is kept, u.d feeds the keyframe flag and B is the base added to
     * each block time.
     */
    public void applyElementValue(int i, long j) throws ParserException {
        K1.e_2 matroskaReader = (K1.e_2) this.target;
        // getClass() on a null target throws NullPointerException here, before any case runs.
        matroskaReader.getClass();
        switch (i) {
            case 131:
                matroskaReader.d(i);
                matroskaReader.u.d = (int) j;
                return;
            case 136:
                matroskaReader.d(i);
                matroskaReader.u.V = j == 1;
                return;
            case 155:
                // Goes through l(j) and needs no d(i) call, unlike the track fields set around it.
                matroskaReader.I = matroskaReader.l(j);
                return;
            case 159:
                matroskaReader.d(i);
                matroskaReader.u.O = (int) j;
                return;
            case 176:
                matroskaReader.d(i);
                matroskaReader.u.m = (int) j;
                return;
            case 179:
                matroskaReader.b(i);
                // b(i) runs first, and the value is converted by l(j) before being handed to C.h.
                matroskaReader.C.h(matroskaReader.l(j));
                return;
            case 186:
                matroskaReader.d(i);
                matroskaReader.u.n = (int) j;
                return;
            case 215:
                matroskaReader.d(i);
                matroskaReader.u.c = (int) j;
                return;
            case 231:
                matroskaReader.B = matroskaReader.l(j);
                return;
            case 238:
                matroskaReader.P = (int) j;
                return;
            case 241:
                // Only the first value is kept. E marks that D already holds one, so later
                // elements with this id are skipped while E stays true.
                if (!matroskaReader.E) {
                    matroskaReader.b(i);
                    matroskaReader.D.h(j);
                    matroskaReader.E = true;
                    return;
                }
                return;
            case 251:
                matroskaReader.Q = true;
                return;
            case 16871:
                matroskaReader.d(i);
                matroskaReader.u.g = (int) j;
                return;
            // These cases only check the value. Any value other than the single accepted one
            // throws ParserException naming the element and the value, which stops the parse.
            case 16980:
                if (j != 3) {
                    throw new ParserException("ContentCompAlgo " + j + " not supported");
                }
                return;
            case 17029:
                // Two read versions, 1 and 2, are accepted; 0 or 3 throws.
                if (j < 1 || j > 2) {
                    throw new ParserException("DocTypeReadVersion " + j + " not supported");
                }
                return;
            case 17143:
                if (j != 1) {
                    throw new ParserException("EBMLReadVersion " + j + " not supported");
                }
                return;
            case 18401:
                if (j != 5) {
                    throw new ParserException("ContentEncAlgo " + j + " not supported");
                }
                return;
            case 18408:
                if (j != 1) {
                    throw new ParserException("AESSettingsCipherMode " + j + " not supported");
                }
                return;
            case 20529:
                if (j != 0) {
                    throw new ParserException("ContentEncodingOrder " + j + " not supported");
                }
                return;
            case 20530:
                if (j != 1) {
                    throw new ParserException("ContentEncodingScope " + j + " not supported");
                }
                return;
            case 21420:
                // Stored relative to q. For example, j = 100 with q = 4000 gives x = 4100.
                matroskaReader.x = j + matroskaReader.q;
                return;
            case 21432:
                // Recodes the value rather than copying it: 0 gives 0, 1 gives 2, 3 gives 1 and 15
                // gives 3. Any other value leaves w as it was, although d(i) has still run.
                int iA = (int) j;
                matroskaReader.d(i);
                if (iA == 0) {
                    matroskaReader.u.w = 0;
                    return;
                }
                if (iA == 1) {
                    matroskaReader.u.w = 2;
                    return;
                }
                if (iA != 3) {
                    if (iA != 15) {
                        return;
                    }
                    matroskaReader.u.w = 3;
                    return;
                } else {
                    matroskaReader.u.w = 1;
                    return;
                }
            case 21680:
                matroskaReader.d(i);
                matroskaReader.u.o = (int) j;
                return;
            case 21682:
                matroskaReader.d(i);
                matroskaReader.u.q = (int) j;
                return;
            case 21690:
                matroskaReader.d(i);
                matroskaReader.u.p = (int) j;
                return;
            case 21930:
                matroskaReader.d(i);
                matroskaReader.u.U = j == 1;
                return;
            case 21998:
                matroskaReader.d(i);
                matroskaReader.u.f = (int) j;
                return;
            case 22186:
                matroskaReader.d(i);
                matroskaReader.u.R = j;
                return;
            case 22203:
                matroskaReader.d(i);
                matroskaReader.u.S = j;
                return;
            case 25188:
                matroskaReader.d(i);
                matroskaReader.u.P = (int) j;
                return;
            case 30321:
                matroskaReader.d(i);
                // Values 0 to 3 are stored unchanged; any other value leaves r untouched.
                int iA2 = (int) j;
                if (iA2 == 0) {
                    matroskaReader.u.r = 0;
                    return;
                }
                if (iA2 == 1) {
                    matroskaReader.u.r = 1;
                    return;
                } else if (iA2 == 2) {
                    matroskaReader.u.r = 2;
                    return;
                } else {
                    if (iA2 != 3) {
                        return;
                    }
                    matroskaReader.u.r = 3;
                    return;
                }
            case 2352003:
                matroskaReader.d(i);
                matroskaReader.u.e = (int) j;
                return;
            case 2807729:
                matroskaReader.r = j;
                return;
            default:
                // Ids that are not labels of the outer switch reach this inner one. Values not
                // matched here are dropped.
                switch (i) {
                    case 21945:
                        matroskaReader.d(i);
                        int iA3 = (int) j;
                        // The two accepted values swap places: 1 stores 2 and 2 stores 1. Any
                        // other value is ignored.
                        if (iA3 != 1) {
                            if (iA3 != 2) {
                                return;
                            }
                            matroskaReader.u.A = 1;
                            return;
                        }
                        matroskaReader.u.A = 2;
                        return;
                    case 21946:
                        matroskaReader.d(i);
                        // Values 1, 6 and 7 all reach the shared assignment of 3 below, because
                        // only 16, 18 and the ignored values return early. 16 maps to 6 and 18
                        // maps to 7.
                        int iA4 = (int) j;
                        if (iA4 != 1) {
                            if (iA4 == 16) {
                                matroskaReader.u.z = 6;
                                return;
                            }
                            if (iA4 == 18) {
                                matroskaReader.u.z = 7;
                                return;
                            } else if (iA4 != 6 && iA4 != 7) {
                                return;
                            }
                        }
                        matroskaReader.u.z = 3;
                        return;
                    case 21947:
                        matroskaReader.d(i);
                        K1.c_2 trackInfo = matroskaReader.u;
                        // x is set to true before the value is checked, so it is true even when
                        // the value is unrecognized and y is left unchanged.
                        trackInfo.x = true;
                        int iA5 = (int) j;
                        // 1 gives y = 1, 9 gives y = 6, and 4 to 7 give y = 2.
                        if (iA5 != 1) {
                            if (iA5 != 9) {
                                if (iA5 != 4 && iA5 != 5 && iA5 != 6 && iA5 != 7) {
                                    return;
                                }
                                trackInfo.y = 2;
                                return;
                            }
                            trackInfo.y = 6;
                            return;
                        }
                        trackInfo.y = 1;
                        return;
                    case 21948:
                        matroskaReader.d(i);
                        matroskaReader.u.B = (int) j;
                        return;
                    case 21949:
                        matroskaReader.d(i);
                        matroskaReader.u.C = (int) j;
                        return;
                    default:
                        return;
                }
        }
    }

    @Override
    public void F(boolean z) {
    }

    /**
     * Forwards exc to a q_2 dispatcher as a DispatchTask with code 1, posted on the Handler held
     * in its k field. Kind 2 takes the dispatcher from field u of the decoder in target; every
     * other kind takes it from O0 of an L_2. When the handler is null the exception is dropped
     * without being reported.
     */
    public void reportException(Exception exc) {
        switch (this.kind) {
            case 2: {
                q_2 dispatcher = ((com.google.android.exoplayer2.ext.ffmpeg.b_2) this.target).u;
                Handler handler = (Handler) dispatcher.k;
                if (handler != null) {
                    handler.post(new DispatchTask(dispatcher, 1, exc));
                    return;
                }
                return;
            }
            default: {
                q_2 dispatcher2 = ((L_2) this.target).O0;
                Handler handler2 = (Handler) dispatcher2.k;
                if (handler2 != null) {
                    handler2.post(new DispatchTask(dispatcher2, 1, exc));
                    return;
                }
                return;
            }
        }
    }

    /**
     * Kind 2 does nothing. For other kinds the call reaches listener.a.p.a(2) only when X0 is set,
     * so a missing listener skips it.
     */
    public void pausePlayer() {
        switch (this.kind) {
            case 2:
                break;
            default:
                s_2 listener = ((L_2) this.target).X0;
                if (listener != null) {
                    listener.a.p.a(2);
                }
                break;
        }
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void b(int i) {
    }

    /**
     * Passes i to the receiver in target as its result code. For codes 6 to 8 the payload is cast
     * to Throwable, which throws ClassCastException if anything else was supplied.
     */
    @Override
    public void c(int i, Serializable serializable) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable th = (Throwable) serializable;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void d(List list) {
    }

    /**
     * Updates the layout only when the new insets differ from the ones stored in w, so repeated
     * identical insets trigger no relayout. Returns the insets it was given, unchanged.
     */
    @Override
    public y0_2 e(View view, y0_2 insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        y0_2 insets2 = coordinatorLayout.w;
        if (!Objects.equals(insets2, insets)) {
            coordinatorLayout.w = insets;
            // x records whether insets.d() is positive. The view is marked as drawing when that is
            // true or when it has a background, and as not drawing only when both are absent.
            boolean z = insets.d() > 0;
            coordinatorLayout.x = z;
            coordinatorLayout.setWillNotDraw((z || coordinatorLayout.getBackground() != null) ? false : true);
            w0_2 insetsState = insets.a;
            if (!insetsState.m()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = Q_2.a;
                    if (childAt.getFitsSystemWindows() && ((d) childAt.getLayoutParams()).a != null && insetsState.m()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public void f(int i) {
    }

    @Override
    public void g(F_2 mediaChunk, int i) {
    }

    /**
     * Takes the lock on field h of the object in target, so reading flag g and sending the message
     * cannot interleave with other code that locks h. When g is false nothing is sent.
     */
    public void sendCompletionMessage() {
        synchronized (((I4.o_2) this.target).h) {
            I4.o_2 signal = (I4.o_2) this.target;
            if (signal.g) {
                signal.c.obtainMessage(R.id.message_token).sendToTarget();
            }
        }
    }

    @Override
    public void h(boolean z) {
    }

    @Override
    public void i() {
    }

    /**
     * Handles a completed response. Kind 24 feeds the login screen, kind 25 the more screen and
     * every other kind the settings screen. On success the body text goes into the static
     * Functions.responseText, which each branch overwrites, so the last response to arrive wins.
     */
    @Override
    public void j(E_2 loadResult) {
        switch (this.kind) {
            case 24: {
                Login login = (Login) this.target;
                try {
                    String reply;
                    try {
                        // The body is read only when d() holds. A missing body or an unsuccessful
                        // response both leave reply null, which takes the failure path below.
                        if (loadResult.d()) {
                            G_2 body = loadResult.p;
                            reply = body != null ? body.i() : null;
                        } else {
                            reply = null;
                        }
                    } catch (Throwable th) {
                        // Closes the response before rethrowing, so it is released even when
                        // reading the body fails. The outer catch then decides between a retry and
                        // a failure.
                        loadResult.close();
                        throw th;
                    }
                    // Reached only when reading did not throw, so the response is closed exactly
                    // once on each path.
                    loadResult.close();
                    if (reply == null) {
                        login.onLoginFailed();
                        return;
                    }
                    Functions.responseText = reply;
                    login.handler.post(new LoginWorker(this, 2));
                    return;
                } catch (Throwable th) {
                    // Login.shouldRetry decides: a retry posts LoginWorker 3 to the login handler,
                    // otherwise the screen is told the login failed.
                    if (Login.shouldRetry(login, th)) {
                        login.handler.post(new LoginWorker(this, 3));
                    } else {
                        login.onLoginFailed();
                    }
                    return;
                }
            }
            case 25:
                // An unsuccessful response is closed and produces no callback.
                if (loadResult.d()) {
                    Functions.responseText = loadResult.p.i();
                    // target here is the async DispatchTask 5 whose owner holds the TV MoreActivity
                    // and its category; both are passed on to a callback run on the UI thread.
                    app.home.ActivityRef eventData = (app.home.ActivityRef) ((app.async.DispatchTask) this.target).owner;
                    MoreActivity moreActivity = (MoreActivity) eventData.activity;
                    // page is read when the response arrives, not when the request was made. It is
                    // passed to the UI-thread task together with the stored view.
                    String str = moreActivity.page;
                    moreActivity.runOnUiThread(new CastResultsTask(this, str, eventData.view, 3));
                    return;
                }
                loadResult.close();
                return;
            default:
                if (loadResult.d()) {
                    Functions.responseText = loadResult.p.i();
                    ((SettingsActivity) this.target).runOnUiThread(new ActionRunnable(this, 12));
                    return;
                }
                loadResult.close();
                return;
        }
    }

    /**
     * Handles a player state change, where i is the new state. For both kinds, state 3 resets the
     * retry counter and state 4 triggers an end-of-playback action. Any other state is ignored.
     */
    @Override
    public void k(int i, boolean z) {
        int i2 = 0;
        switch (this.kind) {
            case 23: {
                LiveActivity liveActivity = (LiveActivity) this.target;
                if (i != 3) {
                    if (i == 4) {
                        // On the live screen, state 4 restarts playback, passing true.
                        LiveActivity.retryPlayback(liveActivity, true);
                    }
                } else {
                    liveActivity.retryCount = 0;
                    try {
                        e0_2 playerControl = liveActivity.player;
                        Format format = playerControl != null ? playerControl.A : null;
                        Integer num = liveActivity.selectedIndex;
                        // The label is shown only when a channel is selected, the adapter and the
                        // player's current format exist, and the index is below the adapter's item
                        // count. This keeps getItem within range.
                        if (num != null && liveActivity.channelAdapter != null && format != null && num.intValue() < liveActivity.channelAdapter.getCount()) {
                            StreamItem streamItem = (StreamItem) liveActivity.channelAdapter.getItem(liveActivity.selectedIndex);
                            HashMap map = liveActivity.programTitles;
                            try {
                                // programTitles caches the label by seriesId, so the text is set
                                // only the first time per series. For example, a 1920 by 1080
                                // format shows "1920 x 1080" once. Exceptions are swallowed, so a
                                // failure only leaves the label unset.
                                if (map.get(streamItem.seriesId) == null) {
                                    String str = format.z + " x " + format.A;
                                    liveActivity.programText.setText(str);
                                    map.put(streamItem.seriesId, str);
                                }
                            } catch (Exception unused2) {
                            }
                        }
                    } catch (Exception unused3) {
                    }
                }
                break;
            }
            default: {
                Player player = (Player) this.target;
                if (i != 3) {
                    if (i == 4) {
                        // State 4 marks the player for release and, unless the stayOnEnd setting
                        // is on, leaves the screen by clicking the back button.
                        player.needsRelease = true;
                        if (!Functions.settings.stayOnEnd) {
                            player.backButton.performClick();
                        }
                    }
                } else {
                    player.retryCount = 0;
                    try {
                        e0_2 control = player.player;
                        // i2 becomes 1 only when the player reports l() == 3, j() is true and t()
                        // == 0. Either that or the z argument causes the track lists to be
                        // rebuilt.
                        if (control != null && control.l() == 3 && control.j() && control.t() == 0) {
                            i2 = 1;
                        }
                        if (control != null && (i2 != 0 || z)) {
                            Player.prepareTrackLists(player);
                        }
                    } catch (Exception unused) {
                    }
                }
                break;
            }
        }
    }

    public void onFrameRendered(D1.e_2 eventData) {
    }

    @Override
    public void m(int i, boolean z) {
    }

    /**
     * Handles a failed call for kind 24 only; other kinds return at once. Login.shouldRetry picks
     * LoginWorker 0 for a retry or 1 otherwise. If the retry check itself throws, or posting
     * throws, the login is reported as failed directly.
     */
    @Override
    public void n(i_2 call, IOException iOException) {
        switch (this.kind) {
            case 24: {
                Login login = (Login) this.target;
                boolean retry;
                try {
                    retry = Login.shouldRetry(login, iOException);
                } catch (Throwable th) {
                    login.onLoginFailed();
                    return;
                }
                Handler handler = login.handler;
                try {
                    if (retry) {
                        handler.post(new LoginWorker(this, 0));
                    } else {
                        handler.post(new LoginWorker(this, 1));
                    }
                    return;
                } catch (Throwable th) {
                }
                login.onLoginFailed();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void o(int i) {
    }

    /**
     * Delegates to t.a_2.a with this instance, the timeline and the reason code.
     */
    @Override
    public void p(y1.j0_2 timeline, int i) {
        t.a_2.a(this, timeline, i);
    }

    /**
     * Reads the i2-byte payload of element i from inputReader into the reader in target. Ids 161
     * and 163 run a block state machine kept in G: 0 means the track number is still unread, 1
     * means the lacing header is unread and 2 means the frame sizes in L are known. The fields J
     * and L keep progress in the reader, so if m throws partway through the frames, J still points
     * at the first unfinished one. Other ids copy bytes into a fresh array on the current track,
     * skip them, or throw for ids not listed.
     */
    public void parseBlock(int i, int i2, F1.g inputReader) throws IOException {
        K1.e_2 matroskaReader = (K1.e_2) this.target;
        SparseArray sparseArray = matroskaReader.c;
        // Index in g.c of the next unread byte. The track-number varint is read by b, not into g,
        // so the 2-byte time, the flags byte and the lace-count byte fill positions 0 to 3.
        int headerSize = 4;
        if (i != 161 && i != 163) {
            if (i != 165) {
                if (i == 16877) {
                    matroskaReader.d(i);
                    K1.c_2 trackInfo = matroskaReader.u;
                    int i3 = trackInfo.g;
                    // The bytes are kept only when the track's g field equals one of two fixed
                    // codes; for any other value they are skipped with k(i2).
                    if (i3 == 1685485123 || i3 == 1685480259) {
                        byte[] bArr = new byte[i2];
                        trackInfo.N = bArr;
                        inputReader.c(bArr, 0, i2, false);
                        return;
                    }
                    inputReader.k(i2);
                    return;
                }
                if (i == 16981) {
                    matroskaReader.d(i);
                    byte[] bArr2 = new byte[i2];
                    matroskaReader.u.i = bArr2;
                    inputReader.c(bArr2, 0, i2, false);
                    return;
                }
                if (i == 18402) {
                    byte[] bArr3 = new byte[i2];
                    inputReader.c(bArr3, 0, i2, false);
                    matroskaReader.d(i);
                    matroskaReader.u.j = new u_2(bArr3, 1, 0, 0);
                    return;
                }
                if (i == 21419) {
                    // Zeroes a 4-byte buffer and right-aligns the i2 bytes in it. For example, i2
                    // = 2 fills positions 2 and 3 and leaves the first two bytes zero before r()
                    // reads from position 0. A value of i2 above 4 gives a negative offset.
                    Arrays.fill(matroskaReader.i.c, (byte) 0);
                    inputReader.c(matroskaReader.i.c, 4 - i2, i2, false);
                    matroskaReader.i.A(0);
                    matroskaReader.w = (int) matroskaReader.i.r();
                    return;
                }
                if (i == 25506) {
                    matroskaReader.d(i);
                    byte[] bArr4 = new byte[i2];
                    matroskaReader.u.k = bArr4;
                    inputReader.c(bArr4, 0, i2, false);
                    return;
                }
                // Any id not handled above ends parsing with ParserException.
                if (i != 30322) {
                    throw new ParserException(A0.e_2.g(i, "Unexpected id: "));
                }
                matroskaReader.d(i);
                byte[] bArr5 = new byte[i2];
                matroskaReader.u.v = bArr5;
                inputReader.c(bArr5, 0, i2, false);
                return;
            }
            // Payload 165 is taken only while a block's frame sizes are known (G == 2). It is kept
            // only when P, set by element 238 in applyElementValue, is 4 and the block's track
            // codec is "V_VP9". Otherwise it is skipped.
            if (matroskaReader.G != 2) {
                return;
            }
            K1.c_2 trackInfo2 = (K1.c_2) sparseArray.get(matroskaReader.M);
            if (matroskaReader.P != 4 || !"V_VP9".equals(trackInfo2.b)) {
                inputReader.k(i2);
                return;
            } else {
                I4.s_2 byteBuffer = matroskaReader.n;
                byteBuffer.x(i2);
                inputReader.c(byteBuffer.c, 0, i2, false);
                return;
            }
        }
        int i4 = matroskaReader.G;
        if (i4 == 0) {
            // Reads the track-number varint, up to 8 bytes. N records how many bytes it took, and
            // that count is subtracted from i2 in every size computed below.
            matroskaReader.M = (int) matroskaReader.b.c(inputReader, false, true, 8);
            matroskaReader.N = matroskaReader.b.c;
            matroskaReader.I = -9223372036854775807L;
            matroskaReader.G = 1;
            // Resets buffer g so the header bytes read next start at index 0.
            matroskaReader.g.x(0);
        }
        K1.c_2 trackInfo3 = (K1.c_2) sparseArray.get(matroskaReader.M);
        // For a track number with no entry in the reader's sparse array, the rest of the element
        // (i2 minus the N bytes already consumed) is skipped. G goes back to 0 so the next block
        // starts afresh.
        if (trackInfo3 == null) {
            inputReader.k(i2 - matroskaReader.N);
            matroskaReader.G = 0;
            return;
        }
        // Throws NullPointerException when the track's X field is unset, before any frame is read.
        trackInfo3.X.getClass();
        if (matroskaReader.G == 1) {
            matroskaReader.j(inputReader, 3);
            // Bits 1 and 2 of the flags byte select the lacing mode. For example, flags 0x06 gives
            // (0x06 & 6) >> 1 = 3, the varint-coded mode below.
            int i6 = (matroskaReader.g.c[2] & 6) >> 1;
            if (i6 == 0) {
                matroskaReader.K = 1;
                // L is reused when it is large enough and otherwise replaced by an array at least
                // double its old length, so repeated blocks rarely allocate.
                int[] iArrF = matroskaReader.L;
                if (iArrF == null) {
                    iArrF = new int[1];
                } else if (iArrF.length < 1) {
                    iArrF = new int[Math.max(iArrF.length * 2, 1)];
                }
                matroskaReader.L = iArrF;
                // An unlaced block is a single frame: the element size minus the track-number
                // bytes and the 3 header bytes.
                iArrF[0] = (i2 - matroskaReader.N) - 3;
            } else {
                matroskaReader.j(inputReader, 4);
                // The lace-count byte holds the frame count minus one. For example, a byte of 2
                // gives K = 3 frames.
                int i7 = (matroskaReader.g.c[3] & 255) + 1;
                matroskaReader.K = i7;
                int[] iArrF2 = matroskaReader.L;
                if (iArrF2 == null) {
                    iArrF2 = new int[i7];
                } else if (iArrF2.length < i7) {
                    iArrF2 = new int[Math.max(iArrF2.length * 2, i7)];
                }
                matroskaReader.L = iArrF2;
                if (i6 == 2) {
                    // Fixed-size lacing: all frames share the remaining bytes equally.
                    int i8 = ((i2 - matroskaReader.N) - 4) / matroskaReader.K;
                    // For example, i2 = 1000, N = 1 and K = 3 give (1000 - 1 - 4) / 3 = 331 per
                    // frame. The remainder of 2 bytes is dropped by the integer division.
                    Arrays.fill(iArrF2, 0, matroskaReader.K, i8);
                } else if (i6 == 1) {
                    // Xiph lacing: each size is a run of bytes ending with one below 255.
                    int i9 = 0;
                    int i12 = 0;
                    int lastIndex;
                    while (true) {
                        lastIndex = matroskaReader.K - 1;
                        if (i9 >= lastIndex) {
                            break;
                        }
                        // Each call to j(inputReader, n) makes sure g holds n bytes, so headerSize
                        // grows by one per size byte read. For example, bytes 255, 255, 10 add up
                        // to a frame size of 520.
                        matroskaReader.L[i9] = 0;
                        while (true) {
                            int i10 = headerSize + 1;
                            matroskaReader.j(inputReader, i10);
                            int i11 = matroskaReader.g.c[headerSize] & 255;
                            int i13 = matroskaReader.L[i9] += i11;
                            headerSize = i10;
                            if (i11 != 255) {
                                i12 += i13;
                                i9++;
                                break;
                            }
                        }
                    }
                    // The last frame gets whatever the header and the earlier frames leave. For
                    // example, i2 = 1000, N = 1, headerSize = 7 and earlier sizes summing to 600
                    // give 392.
                    matroskaReader.L[lastIndex] = ((i2 - matroskaReader.N) - headerSize) - i12;
                } else {
                    if (i6 != 3) {
                        throw new ParserException(A0.e_2.g(i6, "Unexpected lacing value: "));
                    }
                    // EBML lacing: the first size is a varint, later ones are signed differences.
                    int i15 = 0;
                    int i16 = 0;
                    int lastIndex;
                    while (true) {
                        lastIndex = matroskaReader.K - 1;
                        if (i15 >= lastIndex) {
                            break;
                        }
                        matroskaReader.L[i15] = 0;
                        int readPosition = headerSize + 1;
                        matroskaReader.j(inputReader, readPosition);
                        // A first byte of zero has no marker bit, so the varint length cannot be
                        // found.
                        if (matroskaReader.g.c[headerSize] == 0) {
                            throw new ParserException("No valid varint length mask found");
                        }
                        long j;
                        int i20 = 0;
                        while (true) {
                            if (i20 >= 8) {
                                j = 0L;
                                headerSize = readPosition;
                                break;
                            }
                            // The position of the highest set bit gives the number of extra bytes
                            // in i20. For example, 0x81 has the top bit set, so i20 = 0 and the
                            // value is 0x01 = 1. The pair 0x40 0x05 gives i20 = 1 and the value 5.
                            int mask = 1 << (7 - i20);
                            if ((matroskaReader.g.c[headerSize] & mask) == 0) {
                                i20++;
                                continue;
                            }
                            int end = readPosition + i20;
                            matroskaReader.j(inputReader, end);
                            j = matroskaReader.g.c[headerSize] & 255 & ~mask;
                            while (readPosition < end) {
                                int next = matroskaReader.g.c[readPosition] & 255;
                                readPosition++;
                                j = (j << 8) | next;
                            }
                            if (i15 > 0) {
                                // Sizes after the first are signed differences, stored with a bias
                                // of 2^(7*(i20+1) - 1) - 1. For one byte the bias is 63, so a
                                // stored 60 means -3.
                                j -= (1L << ((i20 * 7) + 6)) - 1L;
                            }
                            headerSize = end;
                            break;
                        }
                        // Rejects a value that does not fit in an int, since frame sizes are kept
                        // in an int array.
                        if (j < -2147483648L || j > 2147483647L) {
                            throw new ParserException("EBML lacing sample size out of range.");
                        }
                        int i24 = (int) j;
                        int[] iArr2 = matroskaReader.L;
                        if (i15 != 0) {
                            // Each difference is added to the previous frame's size. For example,
                            // a first size of 100 followed by a difference of -3 gives 97.
                            i24 += iArr2[i15 - 1];
                        }
                        iArr2[i15] = i24;
                        i16 += i24;
                        i15++;
                    }
                    matroskaReader.L[lastIndex] = ((i2 - matroskaReader.N) - headerSize) - i16;
                }
            }
            byte[] bArr8 = matroskaReader.g.c;
            // Bytes 0 and 1 form a signed big-endian time, because byte 0 keeps its sign when
            // widened. For example, 0xFF 0xFE gives -2. It is converted by l and added to the base
            // B set by element 231.
            int i26 = (bArr8[0] << 8) | (bArr8[1] & 255);
            matroskaReader.H = matroskaReader.l(i26) + matroskaReader.B;
            // O is 1 when the track's d field, set by element 131, equals 2. For id 163 it is also
            // 1 when the top bit of the flags byte is set.
            matroskaReader.O = (trackInfo3.d == 2 || (i == 163 && (matroskaReader.g.c[2] & 128) == 128)) ? 1 : 0;
            matroskaReader.G = 2;
            matroskaReader.J = 0;
        }
        // For id 161, m consumes each frame and its result replaces that entry in L. No sample is
        // written here and G stays at 2.
        if (i != 163) {
            while (matroskaReader.J < matroskaReader.K) {
                int[] iArr3 = matroskaReader.L;
                int i27 = matroskaReader.J;
                iArr3[i27] = matroskaReader.m(inputReader, trackInfo3, iArr3[i27]);
                matroskaReader.J++;
            }
            return;
        }
        while (matroskaReader.J < matroskaReader.K) {
            int iM = matroskaReader.m(inputReader, trackInfo3, matroskaReader.L[matroskaReader.J]);
            long j2 = matroskaReader.H;
            // Frame J is timed J times the track's e field, divided by 1000, after H. For example,
            // H = 5000, e = 40000 and J = 2 give 5080.
            long j3 = matroskaReader.J * trackInfo3.e;
            matroskaReader.g(trackInfo3, j2 + (j3 / 1000), matroskaReader.O, iM, 0);
            matroskaReader.J++;
        }
        // Resetting G only after every frame of a 163 block is written makes the next call read a
        // new track number.
        matroskaReader.G = 0;
    }

    /**
     * Builds the result only when the map from target's e() is empty. A non-empty map throws
     * IllegalArgumentException, and an empty one is stored with a new O_2.
     */
    public E3.P_2 build() {
        Map mapE = ((E3.q_2) this.target).e();
        O_2 builder = new O_2();
        E3.P_2 result = new E3.P_2();
        if (!mapE.isEmpty()) {
            throw new IllegalArgumentException();
        }
        result.m = mapE;
        result.o = builder;
        return result;
    }

    /**
     * Scans consecutive tagged headers at the current peek position, using the 10-byte buffer
     * created for kind 14. The first tag is read in full and decoded with the predicate; later
     * tags are only skipped. i adds up each tag's size plus its 10-byte header. For example, tags
     * of 100 and 50 bytes give 170. End of input or a mismatched 3-byte signature ends the scan,
     * after which o is reset to 0 and a(i) is called with that total.
     */
    public Metadata peekId3Data(F1.g inputReader, C_2 predicate) throws IOException {
        I4.s_2 byteBuffer = (I4.s_2) this.target;
        Metadata metadata = null;
        int i = 0;
        while (true) {
            try {
                inputReader.m(byteBuffer.c, 0, 10, false);
            } catch (EOFException unused) {
                break;
            }
            byteBuffer.A(0);
            if (byteBuffer.s() != 4801587) {
                break;
            }
            byteBuffer.B(3);
            // Reads the tag's body length, which starts after the 3-byte signature and the fields
            // skipped by B(3).
            int iP = byteBuffer.p();
            int i2 = iP + 10;
            if (metadata == null) {
                byte[] bArr = new byte[i2];
                // The 10 header bytes are copied in front of the body so the decoder receives the
                // whole tag, i2 bytes long.
                System.arraycopy(byteBuffer.c, 0, bArr, 0, 10);
                inputReader.m(bArr, 10, iP, false);
                metadata = new Id3Decoder(predicate).F(i2, bArr);
            } else {
                inputReader.a(iP, false);
            }
            i += i2;
        }
        inputReader.o = 0;
        inputReader.a(i, false);
        return metadata;
    }

    /**
     * Synchronized on this instance. k5.g.e checks the argument against the name "route" before it
     * is removed from the insertion-ordered set created for kind 16.
     */
    public synchronized void removeRoute(H_2 route) {
        k5.g.e(route, "route");
        ((LinkedHashSet) this.target).remove(route);
    }

    /**
     * Appends the values to the collection stored under str. When there is none yet, a new list is
     * stored only if at least one value was given, so an empty call adds no key. Each value is
     * passed to E3.q_2.c with its key before being added.
     */
    public void addValues(String str, Object... valueArr) {
        Iterable objArrAsList = Arrays.asList(valueArr);
        E3.u_2 multiValueMap = (E3.u_2) this.target;
        Collection collection = (Collection) multiValueMap.get(str);
        if (collection != null) {
            Iterator it = objArrAsList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                E3.q_2.c(str, next);
                collection.add(next);
            }
            return;
        }
        Iterator it2 = objArrAsList.iterator();
        if (it2.hasNext()) {
            ArrayList arrayList = new ArrayList();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                E3.q_2.c(str, next2);
                arrayList.add(next2);
            }
            multiValueMap.put(str, arrayList);
        }
    }

    public D1.d getMetadata() {
        // Returns target cast to D1.d, which throws ClassCastException for kinds built with
        // another target type.
        return (D1.d) this.target;
    }

    public Dispatcher(ThreadFactoryImpl threadFactoryImpl) {
        this.kind = 13;
        // No core threads, an unbounded maximum and a 60-second idle timeout. The SynchronousQueue
        // hands each task straight to a thread, so a submit uses an idle thread or starts a new
        // one instead of queuing.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactoryImpl);
    }

    public void onFrameRenderedFrom(D1.e_2 eventData) {
    }

    @Override
    public void u(boolean z) {
    }

    @Override
    public void v(V_2 decoderConfig) {
    }

    @Override
    public void w(d0_2 requestData, o_2 headers) {
    }

    /**
     * Handles a playback error whose type is in field b. On the live screen, type 1 cancels
     * pending retries and shows an unsupported-channel toast; other types call retryPlayback. On
     * the playback screen, type 1 ends the screen, while other types schedule up to five delayed
     * retries from the current position.
     */
    @Override
    public void x(y1.j_2 playbackException) {
        boolean behindLiveWindow;
        switch (this.kind) {
            case 23: {
                int type = playbackException.b;
                LiveActivity liveActivity = (LiveActivity) this.target;
                if (type != 1) {
                    behindLiveWindow = false;
                    if (type == 0) {
                        // Asserts the type again before the cause, required here, is treated as an
                        // IOException.
                        y2.Assertions.k(type == 0);
                        Throwable cause = playbackException.r;
                        cause.getClass();
                        // Walks the cause chain until the first b2.b_2 or the end of the chain.
                        for (Throwable th = (IOException) cause; th != null; th = th.getCause()) {
                            if (th instanceof b2.b_2) {
                                behindLiveWindow = true;
                                break;
                            }
                        }
                    }
                    // behindLiveWindow is true only when a b2.b_2 appears in the cause chain. Every
                    // other type of error reloads with false.
                    LiveActivity.retryPlayback(liveActivity, behindLiveWindow);
                    return;
                }
                liveActivity.retryHandler.removeCallbacksAndMessages(null);
                String message = "\u0647\u0630\u0647 \u0627\u0644\u0642\u0646\u0627\u0629 \u063a\u064a\u0631 \u0645\u062f\u0639\u0648\u0645\u0629 \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u062c\u0647\u0627\u0632";
                // The message switches to English only when Functions.language is exactly "en";
                // any other value keeps the default text.
                if ("en".equals(Functions.language)) {
                    message = "This channel is not supported on this device.";
                }
                Toast.makeText(liveActivity, message, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                int type = playbackException.b;
                Player player = (Player) this.target;
                if (type == 1) {
                    player.mainHandler.removeCallbacksAndMessages(null);
                    // Setting the counter to the cap checked below means that any error arriving
                    // after this one schedules no retry.
                    player.retryCount = 5;
                    String message;
                    Format format;
                    int height;
                    // The resolution appears in the message only when n == 3 and the exception
                    // carries a format whose height is positive. Otherwise the generic format
                    // message is used.
                    if (playbackException.n == 3 && (format = playbackException.m) != null && (height = format.A) > 0) {
                        boolean english = "en".equals(Functions.language);
                        int width = format.z;
                        message = english
                                ? t.a_2.e(new StringBuilder("This device can't play ").append(width).append("x")
                                .append(height).append(" ("), format.u, ").")
                                : A0.e_2.f(width, height,
                                "\u0647\u0630\u0627 \u0627\u0644\u062c\u0647\u0627\u0632 \u0644\u0627 \u064a\u062f\u0639\u0645 \u062a\u0634\u063a\u064a\u0644 \u0647\u0630\u0647 \u0627\u0644\u062c\u0648\u062f\u0629 ",
                                "x");
                    } else {
                        message = "en".equals(Functions.language) ? "This video format is not supported on this device."
                                : "\u0635\u064a\u063a\u0629 \u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u063a\u064a\u0631 \u0645\u062f\u0639\u0648\u0645\u0629 \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u062c\u0647\u0627\u0632";
                    }
                    Toast.makeText(player, message, Toast.LENGTH_LONG).show();
                    player.finish();
                    return;
                }
                long position = 0;
                e0_2 control = player.player;
                if (control != null) {
                    // The position is clamped at zero. For example, a reported -500 becomes 0
                    // before being handed to the retry task.
                    position = Math.max(0L, control.F());
                }
                int retries = player.retryCount;
                // After five scheduled retries the user only sees a toast and nothing else is
                // scheduled.
                if (retries >= 5) {
                    Toast.makeText(player, "Playback error, please try again", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Clearing pending callbacks leaves a single queued retry, run 3 seconds
                    // later. For example, a count of 4 becomes 5 and schedules one last attempt.
                    player.retryCount = retries + 1;
                    Handler handler = player.mainHandler;
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new RetryTask(1, position, this), 3000L);
                    return;
                }
            }
        }
    }

    public D1.g getDrmSession() {
        // Returns null for every kind.
        return null;
    }

    /**
     * The returned set is a read-only view backed by the HashSet, not a copy, so later additions
     * show up in it. The lock is held only while the view is created, not while a caller iterates
     * it.
     */
    public Set getAll() {
        synchronized ((HashSet) this.target) {
            return Collections.unmodifiableSet((HashSet) this.target);
        }
    }

    /**
     * Stores the given target as is, with no check that it matches what kind's methods will cast
     * it to.
     */
    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Creates a target suited to kind. 6 gets an F5.l_2 built with E5.c_2.h and minutes, 8 a
     * shared constant, 14 the 10-byte buffer that peekId3Data fills, and 16 the ordered set used
     * by removeRoute. Every other kind gets the HashSet that getAll exposes.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 6: {
                TimeUnit unit = TimeUnit.MINUTES;
                k5.g.e(unit, "timeUnit");
                this.target = new F5.l_2(E5.c_2.h, unit);
                break;
            }
            case 8:
                this.target = C4.a_2.e;
                break;
            case 14:
                this.target = new I4.s_2(10);
                break;
            case 16:
                this.target = new LinkedHashSet();
                break;
            default:
                this.target = new HashSet();
                break;
        }
    }

    /**
     * Fixes kind at 29 and keeps only the UUID; i and bArr are not stored.
     */
    public Dispatcher(UUID uuid, int i, byte[] bArr) {
        this.kind = 29;
        this.target = uuid;
    }
}
