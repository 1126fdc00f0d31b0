package com.lorvono.app.feature.clean;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import lib.scanner.api.ScanListener;
import scanner.model.clean.CleanError;
import scanner.model.result.source.ScanResult;

/**
 * One scan per clean type: execute(listener) starts it, the scan engine ends it with finish or
 * fail, which report to the listener and, once, to the tasks that observe this one.
 */
public abstract class CleanTask {
    /**
     * Guarded by its own lock, because observe and end can run on different threads.
     */
    private final ArrayList<TaskCallback> observers = new ArrayList<>();
    protected ScanListener listener;
    /**
     * Volatile so that isRunning sees the change made on the main thread.
     */
    private volatile boolean running;

    /**
     * The argument is ignored.
     */
    public CleanTask(Object unused) {
    }

    public abstract scanner.model.clean.CleanType getType();

    /** Marks the task running and starts the scan of getType(). */
    public void start() {
        // Set before the scan starts, so isRunning is true even when the scan fails at once; fail
        // only ends the task in a later post.
        this.running = true;
        CleanScanner.INSTANCE.scan(this);
    }

    public final void execute(ScanListener listener) {
        this.listener = listener;
        start();
    }

    public final boolean isRunning() {
        return this.running;
    }

    /** The callback hears once how the running scan ends. */
    public final void observe(TaskCallback callback) {
        // A callback added after an end waits for the next end. Each callback is told only once,
        // since end clears the list.
        synchronized (this.observers) {
            this.observers.add(callback);
        }
    }

    /** Ends the scan with its result; observers get the cleanable size. Ends and reports on the main thread. */
    public final void finish(ScanResult result, boolean empty) {
        // The size is worked out on the calling thread, before the post.
        final long size = CleanSizeCalculator.computeSize(result, getType());
        final ScanListener target = this.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Observers are taken and running is cleared before the listener hears the result, so
            // a listener that calls observe waits for the next run.
            final ArrayList<TaskCallback> waiting = end();
            if (target != null) {
                target.onSuccess(getType(), result, empty);
            }
            for (TaskCallback callback : waiting) {
                callback.onFinish(size);
            }
        });
    }

    /** Ends the scan with an error. Ends and reports on the main thread. */
    public final void fail(CleanError error) {
        final ScanListener target = this.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            final ArrayList<TaskCallback> waiting = end();
            if (target != null) {
                target.onError(error);
            }
            for (TaskCallback callback : waiting) {
                callback.onError(error);
            }
        });
    }

    private ArrayList<TaskCallback> end() {
        synchronized (this.observers) {
            this.running = false;
            // The list is copied and cleared under the lock; the callbacks run outside it.
            ArrayList<TaskCallback> waiting = new ArrayList<>(this.observers);
            this.observers.clear();
            return waiting;
        }
    }
}
