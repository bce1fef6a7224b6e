/*
 * Holds two separate setups, one per constructor family. The asset constructor records an
 * executor, an EventCallback, a URL, a cache directory and a byte array chosen by SDK level, and
 * postEvent sends results to the callback through the executor. The looper constructor sets up a
 * listener set, two task deques and a handler on the given looper. In that setup, addListener
 * queues delivery of an event to a snapshot of the listeners, and drainQueue runs the queued tasks
 * in order. Fields are loosely typed and reused by both setups, so each method works only after
 * the constructor that filled the fields it casts.
 */
package app.support;

import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import handlers.HandlerWrapper;
import listeners.Clock;
import listeners.HandlerCallback;
import listeners.IterationListener;
import listeners.ListenerEvent;
import state.StateProvider;

public final class EventDispatcher {

    /**
     * Holds the version bytes in the asset setup and the StateProvider in the looper setup.
     */
    public final Object keyBytes;

    public Object sink;

    public final Serializable listeners;

    public final Object executor;

    public final Serializable pendingTasks;

    public Object queue;

    public final Object handler;

    public boolean released;

    public EventDispatcher(AssetManager assetManager, Executor executor,
                           EventCallback eventCallback, String audioUrl,
                           File cacheDir) {
        this.released = false;
        this.executor = executor;
        this.handler = eventCallback;

        this.pendingTasks = audioUrl;
        this.listeners = cacheDir;
        // Pick the version bytes matching the running SDK level
        int sdkInt = Build.VERSION.SDK_INT;
        byte[] key = null;
        // Below API 24 the key stays null. API 25 shares the 24 bytes, 29 and 30 share the 28
        // bytes, and 31 and above use the 31 bytes; for example, SDK 29 gets API_28.
        if (sdkInt >= 24) {
            if (sdkInt >= 31) {
                key = ProfileVersions.API_31;
            } else {
                switch (sdkInt) {
                    case 24:
                    case 25:
                        key = ProfileVersions.API_24;
                        break;
                    case 26:
                        key = ProfileVersions.API_26;
                        break;
                    case 27:
                        key = ProfileVersions.API_27;
                        break;
                    case 28:
                    case 29:
                    case 30:
                        key = ProfileVersions.API_28;
                        break;
                }
            }
        }
        this.keyBytes = key;
    }

    public void drainQueue() {
        ArrayDeque<Runnable> arrayDeque = (ArrayDeque<Runnable>) queue;
        if (arrayDeque.isEmpty()) {
            return;
        }
        HandlerWrapper wrapper = (HandlerWrapper) handler;
        // Message 0 is sent only when none is pending, so repeated drains do not pile up messages
        // on the handler.
        if (!((Handler) wrapper.handler).hasMessages(0)) {
            ((Handler) wrapper.handler).obtainMessage(0).sendToTarget();
        }
        ArrayDeque<Runnable> pendingQueue = (ArrayDeque<Runnable>) pendingTasks;
        // Because wasEmpty is read before addAll, a drain started from inside a running task only
        // adds its tasks and returns, and the outer loop runs them in FIFO order.
        boolean wasEmpty = pendingQueue.isEmpty();
        pendingQueue.addAll(arrayDeque);
        arrayDeque.clear();
        // Only the outermost call runs the tasks, nested calls just enqueue
        if (!wasEmpty) {
            return;
        }
        while (!pendingQueue.isEmpty()) {
            // Peeking first and removing afterwards keeps the task at the head while it runs, so
            // nested drains see a non-empty deque and do not start a second loop.
            pendingQueue.peekFirst().run();
            pendingQueue.removeFirst();
        }
    }

    public FileInputStream openAssetStream(AssetManager assets, String path) throws IOException {
        FileInputStream stream;
        try {
            // A FileNotFoundException, which openFd throws for missing or compressed assets, gives
            // null instead of propagating; other IOExceptions propagate to the caller.
            stream = assets.openFd(path).createInputStream();
        } catch (FileNotFoundException fnf) {
            String msg = fnf.getMessage();
            if (msg == null || !msg.contains("compressed")) {
                stream = null;
            } else {
                stream = null;
            }
        }
        return stream;
    }

    public void addListener(final int i, final ListenerEvent event) {
        // Copying the set means listeners added or removed later do not change this delivery; type
        // 5 falls into the default branch of DispatchRunnable.
        CopyOnWriteArraySet copyOnWriteArraySet = new CopyOnWriteArraySet((CopyOnWriteArraySet) this.listeners);
        ((ArrayDeque)this.queue).add(new DispatchRunnable(copyOnWriteArraySet, i, event, 5));
    }

    public void postEvent(final int i, final Serializable serializable) {
        // When run on the executor, a type 0 task calls the EventCallback with i and the payload.
        DispatchRunnable task = new DispatchRunnable(this, i, serializable, 0);
        ((Executor) this.executor).execute(task);
    }

    public EventDispatcher(Looper looper, Clock clock, StateProvider provider, IterationListener obj) {
        // Starts with an empty listener set.
        this(new CopyOnWriteArraySet(), looper, clock, provider, obj);
    }

    public EventDispatcher(final CopyOnWriteArraySet copyOnWriteArraySet, Looper looper, Clock clock, StateProvider manager, IterationListener factory) {
        this.executor = clock;
        this.listeners = copyOnWriteArraySet;
        this.keyBytes = manager;
        this.sink = factory;
        this.pendingTasks = new ArrayDeque();
        this.queue = new ArrayDeque();
        HandlerCallback callback = new HandlerCallback(this);
        clock.getClass();
        // Messages for this handler go to a HandlerCallback bound to this dispatcher on the given
        // looper.
        this.handler = new HandlerWrapper(new Handler(looper, callback));
    }
}
