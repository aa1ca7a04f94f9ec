/*
 * Sits on a task until that task completes, and is then called with it. It does not run the
 * continuation itself but schedules a ContinuationRunnable on the chosen executor, and returns
 * nothing. If execute() throws, the continuation's task fails at once with the cause wrapped, so
 * it never stays pending.
 */
package app.task;

import java.util.concurrent.Executor;

/**
 * A continuation registered before its task completed: on completion it hands the work to the executor, and a
 * refusal fails the continuation's task with a WrappedException.
 */
class PendingContinuation<TResult, TContinuationResult> implements Continuation<TResult, Void> {
    private final TaskCompletionSource<TContinuationResult> tcs;
    private final Continuation<TResult, TContinuationResult> continuation;
    private final Executor executor;

    PendingContinuation(Task<TResult> task, TaskCompletionSource<TContinuationResult> tcs,
                        Continuation<TResult, TContinuationResult> continuation, Executor executor) {
        this.tcs = tcs;
        this.continuation = continuation;
        this.executor = executor;
    }

    @Override
    public Void then(Task<TResult> task) {
        try {
            executor.execute(new ContinuationRunnable<>(tcs, continuation, task));
        } catch (Exception e) {
            tcs.setException(new WrappedException(e));
        }
        return null;
    }
}
