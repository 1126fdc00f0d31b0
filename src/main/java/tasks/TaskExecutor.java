package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks off the caller's thread, one after another in the order given. */
public final class TaskExecutor {
    /**
     * A single daemon thread runs tasks strictly in order, and a pending task does not keep the
     * process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "TaskExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public static void run(Runnable task) {
        EXECUTOR.execute(task);
    }
}
