/*
 * Holds the shared executors. One is a cached pool that reuses idle threads and grows as needed
 * for background work. The other posts each runnable to the main looper, so it runs later on the
 * UI thread.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executors tasks run on: a thread pool for background work and the main thread for the UI.
 */
final class TaskExecutors {
    static final TaskExecutors instance = new TaskExecutors();

    final ExecutorService background = Executors.newCachedThreadPool();
    final Executor ui = new Handler(Looper.getMainLooper())::post;
}
