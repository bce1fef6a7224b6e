/*
 * Runs one of many small jobs posted to handlers, executors or view animation queues; type picks
 * the job and how target is cast. Several branches repeat by re-posting this same instance. The
 * subtitle poll re-posts itself every 100 ms, and the list auto-scroller re-posts on each
 * animation frame until it stops. The task-runner branch drains tasks until none are left, and the
 * reference-cleaner branch blocks until its thread is interrupted. Other branches do one-shot UI
 * work such as fading a fast scroller, peeking a drawer or settling a bottom sheet.
 */
package app.ui;

import views.ViewSupport;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.S_2;
import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.P0_2;
import androidx.leanback.widget.Q0_2;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;
import androidx.leanback.widget.r0_2;
import androidx.leanback.widget.t0_2;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.calls.ServiceRequest;
import app.client.ApiClient;
import app.concurrent.ScheduledTask;
import app.concurrent.TaskQueue;
import app.concurrent.TaskRunner;
import app.config.BackoffInfo;
import app.config.StreamClient;
import app.continuation.TaskContinuation;
import app.dispatch.Dispatcher;
import app.drag.DragHelper;
import app.drawable.ToggleDrawable;
import app.drawer.DrawerDragCallback;
import app.drawer.DrawerLayoutParams;
import app.installations.InstallationsClient;
import app.lang.Preconditions;
import app.logging.TaskLog;
import app.pager.PagerView;
import app.player.StoreTask;
import com.google.android.gms.tasks.Tasks;
import app.recycler.FastScroller;
import app.refs.TrackedReference;
import app.result.ConnectionResult;
import app.scroll.ListAutoScroller;
import app.scroll.ScrollAnimator;
import app.services.ClientConnection;
import app.services.ConnectionHandler;
import app.services.ServiceHost;
import app.services.SettlingTracker;
import subtitle.SubtitleCue;
import app.support.ReferenceCleaner;
import app.tasks.CallbackHolder;
import app.tasks.ExecutorListener;
import app.tasks.Task;
import app.tasks.TaskCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.selveria.Player;
import com.selveria.mobile.MainActivity;

import java.lang.ref.ReferenceQueue;
import java.util.Collection;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

/** type の値に応じて target に対する処理を実行する Runnable */
public final class DispatchRunnable implements Runnable {

    /**
     * Chooses the branch of run(). It is fixed at construction, so a re-posted instance always
     * repeats the same job.
     */
    public final int type;
    /**
     * Cast in run() to whatever type the chosen branch expects. A mismatched pair fails with a
     * ClassCastException when the runnable executes.
     */
    public final Object target;

    /** 種別を指定するコンストラクタ */
    public DispatchRunnable(Object target,int type) {
        this.type = type;
        this.target = target;
    }

    /** 種別 8 で生成するコンストラクタ */
    public DispatchRunnable(ServiceHost host, ServiceRequest request){
        this.type = 8;
        this.target = request;
    }

    @Override
    public final void run() {
        switch (type){
            case 0:
                {
                    // Clicks the icon view programmatically, then jumps its drawables to their
                    // current state so no state-change animation plays.
                    View iconView = ((TextInputLayout) target).l.p;
                    iconView.performClick();
                    iconView.jumpDrawablesToCurrentState();
                }
                return ;
            case 1:
                {
                    FastScroller scroller = (FastScroller) target;
                    // A fade-out starts only from state 1, whose running animator is cancelled
                    // first, or from state 2. Any other state leaves the scroller untouched.
                    int state = scroller.animationState;
                    ValueAnimator animator = scroller.fadeAnimator;
                    if (state != 1) {
                        if (state != 2) {
                            return ;
                        }
                    } else {
                        animator.cancel();
                    }

                    // Fades from wherever the animator currently stands down to 0 over 500 ms and
                    // marks state 3. The update listener turns the value into alpha, so a fade-in
                    // stopped at 0.6 runs alpha from 153 down to 0.
                    scroller.animationState = 3;
                    animator.setFloatValues((float) animator.getAnimatedValue(), 0.0f);
                    animator.setDuration(500L);
                    animator.start();
                }
                return ;
            case 2:
                {
                    ((StaggeredGridLayoutManager) target).U0();
                }
                return ;
            case 3:
                {
                    for (;;) {
                        TaskRunner runner;
                        TaskRunner lockedRunner = runner = (TaskRunner) target;
                        ScheduledTask task;
                        // Only the step that takes the next task holds the runner's lock. The task
                        // itself runs outside it, and an empty result ends the drain loop.
                        synchronized (runner) {
                            task = lockedRunner.nextTask();
                        }

                        if (task == null) return ;
                        TaskQueue queue = task.queue;
                        Preconditions.checkNotNull(queue);
                        TaskRunner taskRunner = (TaskRunner) target;
                        // Timing is measured only when FINE logging is on. Otherwise nanoTime
                        // stays -1 and is never read.
                        boolean loggable = TaskRunner.logger.isLoggable(Level.FINE);
                        long nanoTime = -1L;
                        if (loggable) {
                            Dispatcher backend = queue.runner.backend;
                            nanoTime = System.nanoTime();
                            TaskLog.log(task, queue, "starting");
                        }

                        try {
                            TaskRunner.runTask(taskRunner, task);
                        } catch (Throwable e) {
                            // Before the throwable propagates, this runnable is handed to the
                            // runner's thread pool, so the remaining tasks keep being drained on
                            // another thread. The finally block still logs the failed run with its
                            // duration.
                            try {
                                // 失敗時は別スレッドで続きのタスクを処理させる
                                ((ThreadPoolExecutor) taskRunner.backend.target).execute(this);
                                throw e;
                            } finally {
                                if (loggable) {
                                    Dispatcher backend = queue.runner.backend;
                                    TaskLog.log(task, queue, "failed a run in ".concat(TaskLog.formatDuration(System.nanoTime() - nanoTime)));
                                }
                            }
                        }

                        // After a successful run, the loop goes back for the next task. It leaves
                        // only by returning on an empty queue or by throwing, so case 4 is never
                        // reached from here.
                        if (loggable) {
                            Dispatcher backend = queue.runner.backend;
                            TaskLog.log(task, queue, "finished run in ".concat(TaskLog.formatDuration(System.nanoTime() - nanoTime)));
                        }
                    }
                }
            case 4:
                {
                    ((PagerView) target).setScrollState(0);
                }
                return ;
            case 5:
                {
                    ((ClientConnection) target).resume();
                }
                return ;
            case 6:
                {
                    // The disconnect reason names the client's runtime class, so the message
                    // differs for each client implementation.
                    ApiClient client = ((ClientConnection) ((Dispatcher) target).target).client;
                    client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                }
                return ;
            case 7:
                {
                    ((ConnectionHandler) target).callback.onConnectionFailed(new ConnectionResult(4));
                }
                return ;
            case 8:
                throw null;
            case 9:
                {
                    ((EditText) target).requestFocus();
                }
                return ;
            case 10:
                {
                    Player playerScreen = (Player) target;
                    // Polling stops for good once the cached cues or the player are null, because
                    // the re-post below sits inside this check.
                    if (playerScreen.cachedItems != null && playerScreen.player != null) {
                        try {
                            // While the duration label still reads a zero time in either format,
                            // no cue is matched, but polling continues.
                            if (!playerScreen.durationText.getText().equals("00:00") && !playerScreen.durationText.getText().equals("00:00:00")) {
                                long position = playerScreen.player.F();
                                // Cues are scanned in collection order. The first cue whose
                                // start–end range contains the position is shown and the scan
                                // stops; each cue that has already ended clears the display. With
                                // position 5000 and cues 1000–2000 then 4000–6000, the first cue
                                // clears the display and the second is shown.
                                for (SubtitleCue cue : (Collection<SubtitleCue>) playerScreen.cachedItems) {
                                    // 字幕の表示オフセット（秒）は 0
                                    long start = cue.start.millis;
                                    playerScreen.getClass();
                                    long from = start + 0 * 1000L;
                                    if (position >= from) {
                                        long end = cue.end.millis;
                                        playerScreen.getClass();
                                        long to = end + 0 * 1000L;
                                        if (position <= to) {
                                            playerScreen.showSubtitleCue(cue);
                                            break;
                                        }
                                    }

                                    long endTime = cue.end.millis;
                                    playerScreen.getClass();

                                    if (position > endTime + 0 * 1000L) {
                                        playerScreen.showSubtitleCue(null);
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }

                        // Runs after every pass, including passes whose exception was swallowed
                        // above, so subtitles are checked every 100 ms.
                        playerScreen.subtitleHandler.postDelayed(this, 100L);
                    }
                }
                return ;
            case 11:
                {
                    ((MainActivity) target).loadingDialog.dismiss();
                }
                return ;
            case 12:
                {
                    ReferenceCleaner cleaner = (ReferenceCleaner) target;
                    cleaner.getClass();

                    // Blocks on the reference queue and cleans each reference as it arrives, so
                    // this runnable keeps its thread until the thread is interrupted.
                    while (true) {
                        try {
                            while (true) {
                                cleaner.cleanUp((TrackedReference) ((ReferenceQueue) cleaner.referenceQueue).remove());
                            }
                        } catch (InterruptedException ex) {
                            // Restores the interrupt flag before returning, so code further up
                            // this thread can still see the interruption.
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
            case 13:
                {
                    ListAutoScroller autoScroller = (ListAutoScroller) target;
                    // Does nothing when not animating. No frame callback is then re-posted, so the
                    // chain ends.
                    if (autoScroller.animating) {
                        boolean needsReset = autoScroller.needsReset;
                        ScrollAnimator ramp = autoScroller.scrollAnimator;
                        // A reset restarts the ramp at the current time with no stop time (-1) and
                        // a stop value of 0.5.
                        if (needsReset) {
                            autoScroller.needsReset = false;
                            long l = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                            ramp.stopTime = -1L;
                            ramp.lastTime = l;
                            ramp.stopValue = 0.5f;
                        }

                        // Scrolling stops once a stop time is set and its ramp-down has fully
                        // elapsed, or when shouldAnimate returns false. In either case animating
                        // is cleared and no further frame is posted.
                        if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration || !autoScroller.shouldAnimate()) {
                            autoScroller.animating = false;
                        } else {
                            boolean needsCancel = autoScroller.needsCancel;
                            View targetView = autoScroller.targetView;
                            // Sends the target view one synthetic ACTION_CANCEL (action 3) per
                            // request, so the view ends its current gesture before scrolling takes
                            // over.
                            if (needsCancel) {
                                autoScroller.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                                targetView.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }

                            // A lastTime of 0 means no start time was recorded, so the scroll
                            // delta cannot be computed.
                            if (ramp.lastTime == 0L) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            } else {
                                // 経過時間と補間値から今回のスクロール量を求める
                                long now = AnimationUtils.currentAnimationTimeMillis();
                                float value = ramp.valueAt(now);
                                long elapsed = now - ramp.lastTime;
                                ramp.lastTime = now;
                                // The factor 4v − 4v² is 0 at v = 0 and at v = 1, and peaks at 1
                                // when v = 0.5. With v = 0.5, 16 ms elapsed and velocity 2, delta
                                // = 16 × 1 × 2 = 32 px; with v = 0.25 the factor is 0.75. The cast
                                // truncates toward zero.
                                int delta = (int) (elapsed * (-4.0F * value * value + value * 4.0F) * ramp.velocity);
                                autoScroller.listView.scrollListBy(delta);
                                WeakHashMap properties = ViewSupport.viewProperties;
                                // Re-posting on the next animation frame keeps the scroll running
                                // until the stop check above ends it.
                                targetView.postOnAnimation(this);
                            }
                        }
                    }
                }
                return ;
            case 14:
                {
                    ((DragHelper) target).setDragState(0);
                }
                return ;
            case 15:
                try {
                    androidx.activity.l_2.g((androidx.activity.l_2) target);
                    return ;
                } catch (IllegalStateException exc) {
                    // Only these two exact messages are swallowed. Any other message, including a
                    // null one, is rethrown unchanged.
                    if (!TextUtils.equals(exc.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw exc;
                    } else {
                        return ;
                    }
                } catch (NullPointerException npe) {
                    if (!TextUtils.equals(npe.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw npe;
                    } else {
                        return ;
                    }
                }
            case 16:
                {
                    androidx.fragment.app.u_2 dialogHost = (androidx.fragment.app.u_2) target;
                    dialogHost.f0.onDismiss(dialogHost.n0);
                }
                return ;
            case 17:
                {
                    androidx.fragment.app.y_2 host = (androidx.fragment.app.y_2) target;
                    if (host.S != null) {
                        host.c().getClass();
                    }
                }
                return ;
            case 18:
                {
                    ((S_2) target).z(true);
                }
                return ;
            case 19:
                {
                    androidx.leanback.app.i_2 progressManager = (androidx.leanback.app.i_2) target;
                    // The progress bar is added only once. It is created only when both flags
                    // hold, the container exists and no bar is stored yet.
                    if (progressManager.b && (ViewGroup) progressManager.m != null && progressManager.l && (ProgressBar) progressManager.n == null) {
                        progressManager.n = new ProgressBar(((ViewGroup) progressManager.m).getContext(), null, android.R.attr.progressBarStyleLarge);
                        // WRAP_CONTENT in both directions (-2) and gravity 17, which is
                        // Gravity.CENTER, centre the bar in its container.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                        params.gravity = 17;
                        ((ViewGroup) progressManager.m).addView((ProgressBar) progressManager.n, params);
                    }
                }
                return;
            case 20:
                {
                    androidx.leanback.app.q_2 fragment = (androidx.leanback.app.q_2) target;
                    Q0_2 presenter = fragment.A0;
                    P0_2 holder = fragment.B0;
                    presenter.getClass();
                    holder.c.setChildrenVisibility(0);
                }
                return ;
            case 21:
                {
                    ImageCardView cardView = (ImageCardView) target;
                    cardView.a(true);
                }
                return;
            case 22:
                {
                    ((GridLayoutManager) target).D0();
                }
                return ;
            case 23:
                {
                    t0_2 listener = ((SearchEditText) target).q;
                    // Every link of the listener chain is null-checked, so a missing listener at
                    // either level turns this into a no-op.
                    if (listener != null) {
                        r0_2 searchListener = ((SearchBar) ((androidx.leanback.widget.S_2) listener).k).b;
                        if (searchListener != null) {
                            androidx.leanback.app.o_2 searchFragment = ((androidx.leanback.app.n_2) searchListener).b;
                            searchFragment.q0 |= 2;
                            searchFragment.O();
                        }
                    }
                }
                return ;
            case 24:
                {
                    CallbackHolder holder = (CallbackHolder) target;
                    // The callback is read and invoked while holding the holder's lock. A null
                    // callback means nothing runs.
                    synchronized (holder.lock)
                    {
                        TaskCallback callback = (TaskCallback) holder.callback;
                        if (callback != null) callback.onTaskDone();
                    }
                }
                return ;
            case 25:
                {
                    ((com.bumptech.glide.m_2) target).l.f((com.bumptech.glide.m_2) target);
                }
                return ;
            case 26:
                {
                    StreamClient client = (StreamClient) target;
                    boolean canStart;
                    // The canStart check and marking the client as in progress happen under one
                    // lock, so two concurrent runs cannot both start a fetch.
                    synchronized (client)
                    {
                        canStart = client.canStart();
                        if (canStart) client.setInProgress(true);
                    }

                    if (canStart) {
                        BackoffInfo backoff = client.metadata.getBackoffInfo();

                        client.clock.getClass();

                        // While the current time is before the backoff's retryUntil, a retry is
                        // scheduled instead of a fetch.
                        if (new Date(System.currentTimeMillis()).before(backoff.retryUntil)) {
                            client.scheduleRetry();
                        } else {
                            InstallationsClient installations = (InstallationsClient) client.installations;
                            Task idTask = installations.fetchId();
                            Task tokenTask = installations.fetchToken();

                            // The id and token fetches run together. The continuation runs on the
                            // client's executor only after both have completed, whether they
                            // succeeded or failed.
                            Task bothTask = Tasks.whenAllComplete(idTask, tokenTask);
                            TaskContinuation continuation = new TaskContinuation(client, idTask, tokenTask, 2);

                            final Task streamTask = bothTask.continueWith(client.executor, continuation);
                            Task doneTask = Tasks.whenAllComplete(streamTask);

                            final ScheduledExecutorService executor = client.executor;
                            // StoreTask runs on the client's executor through the listener added
                            // to doneTask, which completes once streamTask completes.
                            StoreTask storeTask = new StoreTask(client, 5, streamTask);

                            Task resultTask = new Task();
                            ExecutorListener executorListener = new ExecutorListener(
                                    executor,
                                    storeTask,
                                    resultTask,
                                    0
                            );

                            doneTask.listenerQueue.add(executorListener);
                            doneTask.notifyListeners();
                        }
                    }
                }
                return ;
            case 27:
                {
                    DrawerDragCallback callback = (DrawerDragCallback) target;
                    int edgeSize = callback.dragHelper.edgeSize;
                    int gravity = callback.gravity;
                    // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT.
                    boolean left = gravity == 3;
                    DrawerLayout drawer = callback.drawer;
                    View view;
                    int targetLeft;
                    if (left) {
                        view = drawer.e(3);
                        // The target left edge leaves edgeSize pixels of the drawer on screen. A
                        // 300 px left drawer with a 20 px edge goes to -280; on the right, with a
                        // 1080 px parent, the drawer goes to 1060.
                        targetLeft = edgeSize + (view != null ? -view.getWidth() : 0);
                    } else {
                        view = drawer.e(5);
                        targetLeft = drawer.getWidth() - edgeSize;
                    }

                    // The drawer slides only when it is still further off screen than the peek
                    // position and drawer.h(view) returns 0.
                    if (view != null && (left && view.getLeft() < targetLeft || !left && view.getLeft() > targetLeft) && drawer.h(view) == 0) {
                        DrawerLayoutParams params = (DrawerLayoutParams) view.getLayoutParams();
                        callback.dragHelper.slideViewTo(view, targetLeft, view.getTop());
                        params.peeking = true;
                        drawer.invalidate();

                        view = drawer.e(gravity == 3 ? 5 : 3);

                        if (view != null) {
                            drawer.c(view);
                        }

                        // The cancel event goes to every child only while A is false. A is set
                        // afterwards, so later runs skip this step.
                        if (!drawer.A) {
                            long now = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                            int childCount = drawer.getChildCount();

                            for(int child = 0; child < childCount; ++child) {
                                View childAt = drawer.getChildAt(child);
                                childAt.dispatchTouchEvent(cancelEvent);
                            }
                            cancelEvent.recycle();
                            drawer.A = true;
                        }
                    }
                }
                return;
            case 28:
                {
                    ToggleDrawable drawable = (ToggleDrawable) target;
                    drawable.setActive(true);
                    drawable.invalidateSelf();
                }
                return;
            default:
                {
                    SettlingTracker tracker = (SettlingTracker) target;
                    tracker.pending = false;
                    BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                    DragHelper dragHelper = behavior.M;
                    // While the drag helper still reports settling, settleTo is called again for
                    // the same target state. Once settling stops, C is called with that state only
                    // when L is 2.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        tracker.settleTo(tracker.targetState);
                    } else if (behavior.L == 2) {
                        behavior.C(tracker.targetState);
                    }
                }
                return ;
        }
    }
}
