/*
 * Wraps a Callable so an executor can run it: run() completes the source's task with the call's
 * result, or fails it with any Exception the call threw. An Error is not caught and propagates.
 */
package app.task;

import java.util.concurrent.Callable;

/**
 * Runs a callable and completes the task with its result, or fails it with what the callable threw.
 */
class CallableRunnable<TResult> implements Runnable {
    private final TaskCompletionSource<TResult> tcs;
    private final Callable<TResult> callable;

    CallableRunnable(TaskCompletionSource<TResult> tcs, Callable<TResult> callable) {
        this.tcs = tcs;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            tcs.setResult(callable.call());
        } catch (Exception e) {
            tcs.setException(e);
        }
    }
}
