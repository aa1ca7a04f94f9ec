/*
 * Holds the outcome of one asynchronous operation, which completes once with a result, an error or
 * a cancellation. Every field is guarded by lock, which is also the monitor that completion
 * notifies. Continuations added with continueWith before completion are queued, and the completing
 * thread runs them while it holds the lock. Those added afterwards go straight to the UI executor.
 * The first completion wins, and later trySetResult or trySetCancelled calls return false.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class Task<TResult> {
    public static final ExecutorService backgroundExecutor = TaskExecutors.instance.background;
    public static final Executor uiExecutor = TaskExecutors.instance.ui;
    public static final Executor immediateExecutor = ImmediateExecutors.instance.executor;

    /**
     * null cannot bind to boolean, so this picks the result constructor and completes with a null
     * result. Boolean.TRUE and FALSE also pick it, since it needs no unboxing, so those tasks hold
     * results, not cancellation.
     */
    public static Task<?> nullTask = new Task<>(null);
    public static Task<Boolean> trueTask = new Task<>(Boolean.TRUE);
    public static Task<Boolean> falseTask = new Task<>(Boolean.FALSE);

    static {
        // A cancelled task, created and discarded
        new Task<>(true);
    }

    public List<Continuation<TResult, Void>> continuations = new ArrayList<>();
    public boolean completed;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    public boolean errorObserved;
    public final Object lock = new Object();

    public static <TResult> Task<TResult> call(final Callable<TResult> callable, Executor executor) {
        final TaskCompletionSource tcs = new TaskCompletionSource();

        try {
            executor.execute(new CallableRunnable(tcs, callable));
        } catch (Exception e) {
            tcs.setException(new WrappedException(e));
        }

        return tcs.task;
    }

    /**
     * A fresh task is not yet completed, so the first branch sets the error and the task is
     * returned already faulted, with no continuations to run.
     */
    public static <TResult> Task<TResult> forError(Exception error) {
        Task task = new Task<>();
        boolean errorSet = false;
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.error = error;
                task.errorObserved = false;
                task.lock.notifyAll();
                task.runContinuations();
                errorSet = true;
            }
        }
        if (errorSet) {
            return task;
        } else {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public Task() {
    }

    public Task(TResult result) {
        trySetResult(result);
    }

    public Task(boolean cancelled) {
        if(cancelled) {
            trySetCancelled();
        } else {
            trySetResult(null);
        }
    }

    public Exception getError() {
        synchronized (this.lock) {
            if (this.error != null) {
                this.errorObserved = true;
            }

            return this.error;
        }
    }

    /**
     * Goes through getError, so checking for a fault also marks the error observed; the lock is
     * reentrant, so the nested acquire does not block.
     */
    public boolean isFaulted() {
        synchronized (this.lock) {
            return getError() != null;
        }
    }

    /**
     * Runs continuations in registration order on the caller's thread while holding the lock. Any
     * exception leaves the loop early, skipping the remaining continuations and the reset below; a
     * checked exception is first wrapped in RuntimeException.
     */
    public final void runContinuations() {
        synchronized (this.lock) {
            for (Continuation<TResult, Void> continuation : this.continuations) {
                try {
                    continuation.then(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            this.continuations = null;
        }
    }


    public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        Executor executor = uiExecutor;
        final TaskCompletionSource tcs = new TaskCompletionSource<>();
        boolean completed;

        // The completed check and the add happen under one lock, so completion cannot slip in
        // between and leave a queued continuation that never runs.
        synchronized (this.lock) {
            synchronized (this.lock) {
                completed = this.completed;
            }

            if (!completed) {
                this.continuations.add(new PendingContinuation(this, tcs, continuation, executor));
            }

        }

        // The task is already completed, so the continuation is dispatched outside the lock; if
        // the executor rejects the runnable, the returned task is faulted instead.
        if (completed) {
            try {
                executor.execute(new ContinuationRunnable(tcs, continuation, this));
            } catch (Exception e) {
                tcs.setException(new WrappedException(e));
            }
        }

        return tcs.task;
    }

    public boolean trySetCancelled() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            } else {
                this.completed = true;
                this.cancelled = true;
                this.lock.notifyAll();
                this.runContinuations();
                return true;
            }
        }
    }


    /**
     * completed is set before continuations run, so a continuation that calls continueWith on this
     * task is dispatched directly rather than added to the list being iterated.
     */
    public boolean trySetResult(TResult result) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            } else {
                this.completed = true;
                this.result = result;
                this.lock.notifyAll();
                this.runContinuations();
                return true;
            }
        }
    }
}
