/*
 * A Runnable that picks its work by the integer kind and reads its inputs from owner and payload,
 * whose types depend on that kind. The kinds cover activity stop steps used by ActivityWatcher,
 * results of service connection and sign-in, follow-up portal lookups built from a cast list, task
 * listener and continuation delivery, a sequential executor worker, a batched dispatcher loop, and
 * reposted player and view steps. Kinds 6, 20 and the default loop reschedule this same object, so
 * its fields must stay valid between runs, and kind 9 and the default loop overwrite payload as
 * they go.
 */
package app.async;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import api.ClientConnection;
import api.ConnectionHandler;
import api.SignInCallbacks;

import app.dispatch.Dispatcher;
import app.details.SwitchAdapter;
import app.player.StreamItem;
import app.player.SubtitleStepper;
import app.presenter.ContentCardPresenter;

import callbacks.ValueConsumer;
import client.ServiceClient;
import common.AccountAccessor;
import common.AccountAccessorProxy;
import common.AccountBinderSupport;
import common.AccountResolution;
import common.Checks;
import app.executor.SequentialExecutor;
import connection.ConnectionStatus;
import context.EmptyContext;
import coroutines.ExceptionHandling;
import coroutines.TaskDispatcher;
import drag.DragHelper;
import executor.WorkerThreadFactory;
import app.fonts.FontCallback;
import limited.LimitedQueueDispatcher;
import signin.SignInResponse;
import tasks.CompleteListener;
import tasks.ContinuationCallback;
import tasks.FailureListener;
import tasks.InlineExecutor;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskCallback;
import tasks.TaskContinuation;
import tasks.TaskExecutorHolder;
import tasks.WrappedExecutionException;

import views.ViewSupport;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.os.StrictMode;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.selveria.Functions;
import com.selveria.LiveActivity;
import com.selveria.Player;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Fixed at construction and used by both run() and toString(). Values 0 to 20 have their own
     * cases, and any other value runs the default queued-task loop.
     */
    public final int kind;
    /**
     * Not final, because the default loop and drainQueue replace it with the task now running. For
     * kind 9 it is null between tasks, which toString uses to report the executor state.
     */
    public Object payload;
    public final Object owner;

    /**
     * Payload comes first in this form and owner comes first in the four-argument form, so callers
     * must match the order to the constructor they use.
     */
    public DispatchTask(Object payload, int kind, Object owner) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * The boolean is not stored and only separates this signature from the three-argument one.
     * ActivityWatcher uses it with the activity thread as owner and the token as payload for kind
     * 2.
     */
    public DispatchTask(Object owner, Object payload, int kind, boolean dummy) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Payload starts null and holds a task only while drainQueue is running it.
     */
    public DispatchTask(SequentialExecutor executor) {
        this.kind = 9;
        this.owner = executor;
    }

    /**
     * The view is the payload because the settle step reposts itself on that view's animation
     * frame.
     */
    public DispatchTask(SwipeDismissBehavior behavior, View view, boolean dummy) {
        this.kind = 20;
        this.owner = behavior;
        this.payload = view;
    }

    /**
     * Kind 18 passes the finished task's result to the owner's continuation, then registers the
     * owner as success, failure and cancel listener on the task that comes back, so the owner
     * reports the outcome of the second task rather than the first.
     */
    private void runTask() {
        TaskCallback callback = (TaskCallback) this.owner;
        PendingTask nextTask;
        try {
            nextTask = ((TaskContinuation) callback.handle).then(((PendingTask) this.payload).getResult());
        } catch (WrappedExecutionException exception) {
            // getResult wraps failures, so the cause is unwrapped when it is an Exception and
            // listeners see the original error. Any other cause leaves the wrapper itself as the
            // reported failure.
            if (exception.getCause() instanceof Exception) {
                callback.onFailure((Exception) exception.getCause());
                return;
            }
            callback.onFailure(exception);
            return;
        } catch (CancellationException exception) {
            callback.onCanceled();
            return;
        } catch (Exception exception) {
            callback.onFailure(exception);
            return;
        }
        // The direct executor runs the listeners on whatever thread completes nextTask.
        InlineExecutor executor = TaskExecutorHolder.direct;
        nextTask.addSuccessListener(executor, callback);
        nextTask.addFailureListener(executor, callback);
        nextTask.addCanceledListener(executor, callback);
    }

    /**
     * Kind 16 works under the lock on the callback's handle and skips delivery silently when the
     * listener field is null.
     */
    private void notifyFailure() {
        synchronized (((TaskCallback) owner).handle) {
            FailureListener failureListener = (FailureListener) ((TaskCallback) owner).listener;
            if (failureListener != null) {
                Exception exception = ((PendingTask) this.payload).getException();
                // This kind is only meaningful for a failed task, and checkNotNull enforces that
                // an exception is present.
                Checks.checkNotNull(exception);
                failureListener.onFailure(exception);
            }
        }
    }

    /**
     * Kind 15 has no null check, so a listener must be set on the callback before this kind is
     * posted.
     */
    private void notifyComplete() {
        synchronized (((TaskCallback) owner).handle) {
            ((CompleteListener) ((TaskCallback) owner).listener).onComplete((PendingTask) this.payload);
        }
    }

    /**
     * Kind 17 delivers the result under the same lock as failure and completion, and it too skips
     * a null listener.
     */
    private void notifySuccess() {
        synchronized (((TaskCallback) owner).handle) {
            SuccessListener successListener = (SuccessListener) ((TaskCallback) owner).listener;
            if (successListener != null) {
                successListener.onSuccess(((PendingTask) this.payload).getResult());
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            // This must run before the watcher's onActivityPaused can match any activity, because
            // until then the recorded token is null.
            case 0:
                ((ActivityWatcher) this.payload).token = this.owner;
                return;
            case 1:
                ((Application) this.owner).unregisterActivityLifecycleCallbacks((ActivityWatcher) this.payload);
                return;
            case 2: {
                // Stops the old activity instance through the activity thread (owner) and its token (payload).
                RuntimeException failure;
                try {
                    // Uses the stop variant that takes a reason string when it was found, and
                    // otherwise falls back to the two-argument stop. Both calls pass Boolean.FALSE
                    // as the second argument.
                    Method stopWithReason = ActivityRecreation.stopWithReasonMethod;
                    if (stopWithReason != null) {
                        stopWithReason.invoke(this.owner, this.payload, Boolean.FALSE, "AppCompat recreation");
                        return;
                    }
                    ActivityRecreation.stopMethod.invoke(this.owner, this.payload, Boolean.FALSE);
                    return;
                } catch (RuntimeException exception) {
                    // Runtime exceptions are kept for the check below. Any other throwable,
                    // including reflective access errors, is dropped.
                    failure = exception;
                } catch (Throwable throwable) {
                    return;
                }
                // Only a plain RuntimeException whose message starts with "Unable to stop" is
                // rethrown. Subclasses and other messages are swallowed.
                if (failure.getClass() == RuntimeException.class && failure.getMessage() != null
                        && failure.getMessage().startsWith("Unable to stop")) {
                    throw failure;
                }
                return;
            }
            // Handles the result of connecting a service for one client connection, looked up in
            // its manager by key. If the key no longer maps to a handler, the result is ignored.
            case 3: {
                ClientConnection connection = (ClientConnection) this.owner;
                ConnectionHandler handler = (ConnectionHandler) connection.manager.connections.get(connection.key);
                if (handler != null) {
                    ConnectionStatus status = (ConnectionStatus) this.payload;
                    // Status code 0 marks the service ready. A client that requires sign-in
                    // connects only when case 4 has already saved an accessor, and any other
                    // client connects with no accessor and its default scopes.
                    if (status.code == 0) {
                        connection.serviceReady = true;
                        ServiceClient client = connection.client;
                        if (client.requiresSignIn()) {
                            if (connection.serviceReady) {
                                AccountAccessor savedAccessor = connection.accountAccessor;
                                if (savedAccessor != null) {
                                    client.connectService(savedAccessor, connection.scopes);
                                }
                            }
                        } else {
                            try {
                                client.connectService(null, client.defaultScopes());
                            } catch (SecurityException exception) {
                                client.disconnect("Failed to get service from broker.");
                                handler.handleFailure(new ConnectionStatus(10), null);
                            }
                        }
                    } else {
                        handler.handleFailure(status, null);
                    }
                }
                return;
            }
            // Handles a sign-in response. Each path, success or failure, ends by disconnecting the
            // sign-in client.
            case 4: {
                AccountAccessor accessor = null;
                SignInResponse response = (SignInResponse) this.payload;
                ConnectionStatus status = response.status;
                SignInCallbacks callbacks = (SignInCallbacks) this.owner;
                if (status.code == 0) {
                    AccountResolution resolution = response.resolution;
                    Checks.checkNotNull(resolution);
                    ConnectionStatus resolutionStatus = resolution.connectionResult;
                    // A successful sign-in can still carry a failed account resolution, and that
                    // resolution status is what gets reported as the connection failure.
                    if (resolutionStatus.code != 0) {
                        String statusText = String.valueOf(resolutionStatus);
                        new Exception();
                        "Sign-in succeeded with resolve account failure: ".concat(statusText);
                        callbacks.connection.onConnectionFailed(resolutionStatus);
                        callbacks.signInClient.disconnect();
                        return;
                    }
                    ClientConnection connection = callbacks.connection;
                    IBinder binder = resolution.accountAccessorBinder;
                    if (binder != null) {
                        int accessorCode = AccountBinderSupport.code;
                        // Uses the binder's local interface when it is an AccountAccessor, and
                        // otherwise wraps the binder in a proxy with the same descriptor.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                                : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                    }
                    connection.getClass();
                    Set scopes;
                    // Both an accessor and scopes are needed. They are stored on the connection so
                    // case 3 can connect later if the service was not ready yet, and if either is
                    // missing, status code 4 is reported instead.
                    if (accessor != null && (scopes = callbacks.scopes) != null) {
                        connection.accountAccessor = accessor;
                        connection.scopes = scopes;
                        if (connection.serviceReady) {
                            connection.client.connectService(accessor, scopes);
                        }
                    } else {
                        new Exception();
                        connection.onConnectionFailed(new ConnectionStatus(4));
                    }
                } else {
                    callbacks.connection.onConnectionFailed(status);
                }
                callbacks.signInClient.disconnect();
                return;
            }
            // Parses a credits response and asks the portal for items similar to the current one.
            // The cast array is walked from last to first, so entries [A, B, C] are sent as c,b,a
            // after trimming and lower-casing.
            case 5:
                try {
                    String json = ((Response) this.payload).body.string();
                    JSONArray cast = new JSONObject(json).getJSONArray("cast");
                    ArrayList<String> titles = new ArrayList<>();
                    for (int i = cast.length() - 1; i >= 0; i--) {
                        JSONObject entry = cast.getJSONObject(i);
                        // Movies need a poster and a non-empty release date and contribute their
                        // title field. Series need only a poster and contribute their name field.
                        if (Functions.currentItem.movie) {
                            if (!entry.getString("poster_path").equals("null") && !entry.getString("release_date").isEmpty()) {
                                titles.add(entry.getString("title").trim().toLowerCase());
                            }
                        } else if (!entry.getString("poster_path").equals("null")) {
                            titles.add(entry.getString("name").trim().toLowerCase());
                        }
                    }
                    // No request is sent when no entry qualifies.
                    if (!titles.isEmpty()) {
                        String action = Functions.currentItem.movie.booleanValue() ? "similar_movie" : "similar_series";
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        TimeUnit unit = TimeUnit.SECONDS;
                        clientBuilder.connectTimeout(15L, unit);
                        clientBuilder.readTimeout(30L, unit);
                        clientBuilder.writeTimeout(unit);
                        // The client is limited to HTTP/1.1, with retries and both kinds of
                        // redirect enabled.
                        clientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
                        clientBuilder.retryOnConnectionFailure = true;
                        clientBuilder.followSslRedirects = true;
                        clientBuilder.followRedirects = true;
                        OkHttpClient config = new OkHttpClient(clientBuilder);
                        Request.Builder requestBuilder = new Request.Builder(1);
                        requestBuilder.get();
                        ((Headers.Builder) requestBuilder.headers).add("accept", "application/json");
                        ((Headers.Builder) requestBuilder.headers)
                                .add("User-Agent",
                                "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
                        ((Headers.Builder) requestBuilder.headers).add("Referer", "https://www.google.com/");
                        // The query carries the URI-encoded username and password, the
                        // similar_movie or similar_series action, the current item's seriesId as
                        // id, and the title list last.
                        StringBuilder url = new StringBuilder().append(Functions.serverUrl)
                                .append("portal_api?username=").append(android.net.Uri.encode(Functions.username)).append("&password=")
                                .append(android.net.Uri.encode(Functions.password)).append("&action=").append(action).append("&id=")
                                .append(Functions.currentItem.seriesId).append("&list=");
                        // The titles are joined with commas, and the whole string is URL-encoded
                        // as one value, so "the matrix,heat" is sent as the%20matrix... no, as
                        // the+matrix%2Cheat.
                        StringBuilder joined = new StringBuilder();
                        Iterator<String> iterator = titles.iterator();
                        if (iterator.hasNext()) {
                            Object title = iterator.next();
                            while (true) {
                                joined.append((CharSequence) title);
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                joined.append(",");
                                title = iterator.next();
                            }
                        }
                        requestBuilder.url(url.append(URLEncoder.encode(joined.toString(), "UTF-8")).toString());
                        Request request = requestBuilder.build();
                        // The response is handled asynchronously by a Dispatcher of kind 25 that
                        // holds this task.
                        new RealCall(config, request).enqueue(new Dispatcher(this, 25));
                    }
                } catch (Exception ignored) {
                }
                return;
            // Runs one subtitle step every 50 ms on the player's main handler. It reposts itself
            // while a deferred action is pending and step() returns true, and it stops at the
            // first false.
            case 6: {
                Player player = (Player) this.owner;
                if (player.deferredPending && ((SubtitleStepper) this.payload).step()) {
                    player.mainHandler.postDelayed(this, 50L);
                }
                return;
            }
            case 7: {
                // The font callback comes from the dispatcher in payload, and the typeface to
                // deliver is the owner.
                FontCallback fontListener = (FontCallback) ((Dispatcher) this.payload).target;
                if (fontListener != null) {
                    fontListener.onFontLoaded((Typeface) this.owner);
                }
                return;
            }
            case 8:
                ((ValueConsumer) this.payload).accept(this.owner);
                return;
            // If drainQueue throws an Error, the executor is set back to state 1 (IDLE) under the
            // queue lock before rethrowing, so it does not stay marked RUNNING.
            case 9:
                try {
                    drainQueue();
                    return;
                } catch (Error error) {
                    synchronized (((SequentialExecutor) this.owner).queue) {
                        ((SequentialExecutor) this.owner).state = 1;
                    }
                    throw error;
                }
            // Performs the same lookup as kind 5 and differs only in the response handler, which
            // is a SwitchAdapter of kind 3.
            case 10:
                try {
                    String json = ((Response) this.payload).body.string();
                    JSONArray cast = new JSONObject(json).getJSONArray("cast");
                    ArrayList<String> titles = new ArrayList<>();
                    for (int i = cast.length() - 1; i >= 0; i--) {
                        JSONObject entry = cast.getJSONObject(i);
                        if (Functions.currentItem.movie) {
                            if (!entry.getString("poster_path").equals("null") && !entry.getString("release_date").isEmpty()) {
                                titles.add(entry.getString("title").trim().toLowerCase());
                            }
                        } else if (!entry.getString("poster_path").equals("null")) {
                            titles.add(entry.getString("name").trim().toLowerCase());
                        }
                    }
                    if (!titles.isEmpty()) {
                        String action = Functions.currentItem.movie.booleanValue() ? "similar_movie" : "similar_series";
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        TimeUnit unit = TimeUnit.SECONDS;
                        clientBuilder.connectTimeout(15L, unit);
                        clientBuilder.readTimeout(30L, unit);
                        clientBuilder.writeTimeout(unit);
                        clientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
                        clientBuilder.retryOnConnectionFailure = true;
                        clientBuilder.followSslRedirects = true;
                        clientBuilder.followRedirects = true;
                        OkHttpClient config = new OkHttpClient(clientBuilder);
                        Request.Builder requestBuilder = new Request.Builder(1);
                        requestBuilder.get();
                        ((Headers.Builder) requestBuilder.headers).add("accept", "application/json");
                        ((Headers.Builder) requestBuilder.headers)
                                .add("User-Agent",
                                "Mozilla/5.0 (Linux; Android 9; Android TV) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
                        ((Headers.Builder) requestBuilder.headers).add("Referer", "https://www.google.com/");
                        StringBuilder url = new StringBuilder().append(Functions.serverUrl)
                                .append("portal_api?username=").append(android.net.Uri.encode(Functions.username)).append("&password=")
                                .append(android.net.Uri.encode(Functions.password)).append("&action=").append(action).append("&id=")
                                .append(Functions.currentItem.seriesId).append("&list=");
                        StringBuilder joined = new StringBuilder();
                        Iterator<String> iterator = titles.iterator();
                        if (iterator.hasNext()) {
                            Object title = iterator.next();
                            while (true) {
                                joined.append((CharSequence) title);
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                joined.append(",");
                                title = iterator.next();
                            }
                        }
                        requestBuilder.url(url.append(URLEncoder.encode(joined.toString(), "UTF-8")).toString());
                        Request request = requestBuilder.build();
                        new RealCall(config, request).enqueue(new SwitchAdapter(this, 3));
                    }
                } catch (Exception ignored) {
                }
                return;
            // Opens the live screen with the stream's seriesId as index and its year as category.
            // A stream whose views count is zero first sets liveActive to false.
            case 11: {
                StreamItem item = (StreamItem) this.payload;
                if (item.views.intValue() == 0) {
                    Functions.liveActive = Boolean.FALSE;
                }
                ContentCardPresenter contentCardPresenter = (ContentCardPresenter) this.owner;
                Intent intent = new Intent(contentCardPresenter.context, LiveActivity.class);
                intent.putExtra("index", item.seriesId);
                intent.putExtra("category", item.year);
                contentCardPresenter.context.startActivity(intent);
                return;
            }
            // Serves as the body of worker threads. When preventNetwork is set, a StrictMode
            // policy kills the process on any network access from this thread, and throwables from
            // the task are caught and not rethrown.
            case 12: {
                WorkerThreadFactory threadFactory = (WorkerThreadFactory) this.owner;
                if (threadFactory.preventNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable throwable) {
                    threadFactory.errorStrategy.getClass();
                }
                return;
            }
            // A canceled source task cancels the result task. Otherwise the continuation's return
            // value becomes the result, and an exception, unwrapped as in runTask, becomes the
            // failure.
            case 13:
                if (((PendingTask) this.payload).canceled) {
                    ((ContinuationCallback) this.owner).resultTask.setCanceled();
                } else {
                    Object result;
                    try {
                        result = ((ContinuationCallback) this.owner).continuation.apply((PendingTask) this.payload);
                    } catch (WrappedExecutionException exception) {
                        if (exception.getCause() instanceof Exception) {
                            ((ContinuationCallback) this.owner).resultTask.setException((Exception) exception.getCause());
                            return;
                        }
                        ((ContinuationCallback) this.owner).resultTask.setException(exception);
                        return;
                    } catch (Exception exception) {
                        ((ContinuationCallback) this.owner).resultTask.setException(exception);
                        return;
                    }
                    ((ContinuationCallback) this.owner).resultTask.setResult(result);
                }
                return;
            // Works like kind 13, except that the continuation returns another task and the
            // callback is chained onto it, so the result task follows that task's outcome.
            // Cancellation of the source is not checked here.
            case 14: {
                ContinuationCallback callback = (ContinuationCallback) this.owner;
                PendingTask nextTask;
                try {
                    nextTask = (PendingTask) callback.continuation.apply((PendingTask) this.payload);
                } catch (WrappedExecutionException exception) {
                    if (exception.getCause() instanceof Exception) {
                        callback.resultTask.setException((Exception) exception.getCause());
                        return;
                    }
                    callback.resultTask.setException(exception);
                    return;
                } catch (Exception exception) {
                    callback.resultTask.setException(exception);
                    return;
                }
                InlineExecutor executor = TaskExecutorHolder.direct;
                nextTask.addSuccessListener(executor, callback);
                nextTask.addFailureListener(executor, callback);
                nextTask.addCanceledListener(executor, callback);
                return;
            }
            case 15:
                notifyComplete();
                return;
            case 16:
                notifyFailure();
                return;
            case 17:
                notifySuccess();
                return;
            case 18:
                runTask();
                return;
            // Turns a Callable into a completed task. Its value becomes the result and an
            // Exception becomes the failure, while any other Throwable is wrapped in a
            // RuntimeException so an Error still fails the task.
            case 19: {
                PendingTask task = (PendingTask) this.payload;
                try {
                    task.setResult(((Callable) this.owner).call());
                } catch (Exception exception) {
                    task.setException(exception);
                } catch (Throwable throwable) {
                    task.setException(new RuntimeException(throwable));
                }
                return;
            }
            case 20: {
                DragHelper dragHelper = ((SwipeDismissBehavior) this.owner).a;
                // While the drag helper reports that it is still settling, this same task is
                // reposted for the next animation frame.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    ((View) this.payload).postOnAnimation(this);
                }
                return;
            }
            default: {
                // Runs queued tasks in a row; after 16 of them, hands the rest back to the dispatcher if it asks for it.
                int count = 0;
                LimitedQueueDispatcher queue;
                TaskDispatcher dispatcher;
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable throwable) {
                        // A failing task goes to the coroutine exception handler with an empty
                        // context and does not stop the loop.
                        ExceptionHandling.handle(EmptyContext.instance, throwable);
                    }
                    queue = (LimitedQueueDispatcher) this.owner;
                    Runnable runnable = queue.nextTask();
                    if (runnable == null) {
                        return;
                    }
                    this.payload = runnable;
                    // count is never reset. After 16 follow-up tasks, for example tasks 2 through
                    // 17, the loop asks the dispatcher before each further task whether to yield.
                    if (++count < 16) {
                        continue;
                    }
                    dispatcher = queue.dispatcher;
                    if (dispatcher.isDispatchNeeded(queue)) {
                        break;
                    }
                }
                // Re-dispatches this same object, whose payload already holds the next task, so
                // the task taken from the queue is not lost.
                dispatcher.dispatch(queue, this);
                return;
            }
        }
    }

    /**
     * Runs the kind 9 worker loop. On the first pass under the queue lock, it leaves at once if
     * the executor is already in state 4 (RUNNING), and otherwise bumps version and sets state 4.
     * Each pass then polls one task, sets state 1 (IDLE) and returns when the queue is empty, and
     * runs the task outside the lock.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) owner).queue) {
                    if (!started) {
                        SequentialExecutor executor = (SequentialExecutor) owner;
                        if (executor.state == 4) {
                            return;
                        }
                        executor.version += 1L;
                        executor.state = 4;
                        started = true;
                    }
                    if ((payload = (Runnable) ((SequentialExecutor) owner).queue.poll()) == null) {
                        ((SequentialExecutor) owner).state = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not
                // reach the next. The flag is remembered so the finally block can restore it when
                // the loop exits.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException exception) {
                    // Runtime exceptions are logged and the loop continues. Errors escape to
                    // run(), which resets the state.
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) payload, exception);
                } finally {
                    // Clearing payload makes toString report the executor state instead of a
                    // finished task.
                    payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public String toString() {
        // For kind 9, the text shows the running task, or, between tasks, the state name: 1 IDLE,
        // 2 QUEUING, 3 QUEUED, 4 RUNNING, and any other value null.
        switch (kind) {
            case 9: {
                Runnable runnable = (Runnable) this.payload;
                String text;
                if (runnable != null) {
                    text = "SequentialExecutorWorker{running=" + runnable + "}";
                } else {
                    StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((SequentialExecutor) this.owner).state;
                    text = builder.append(state != 1
                            ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE")
                            .append("}").toString();
                }
                return text;
            }
            default:
                return super.toString();
        }
    }
}
