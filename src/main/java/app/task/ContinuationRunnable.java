/*
 * Lets an executor run a continuation. run() passes the finished task to then() and sets the
 * returned value on the source, or sets the thrown Exception instead.
 */
package app.task;

/**
 * Runs a continuation on its completed task and completes the continuation's own task with the outcome.
 */
class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {
    private final TaskCompletionSource<TContinuationResult> tcs;
    private final Continuation<TResult, TContinuationResult> continuation;
    /**
     * The antecedent task, already completed when this runs.
     */
    private final Task<TResult> task;

    ContinuationRunnable(TaskCompletionSource<TContinuationResult> tcs,
                         Continuation<TResult, TContinuationResult> continuation, Task<TResult> task) {
        this.tcs = tcs;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            tcs.setResult(continuation.then(task));
        } catch (Exception e) {
            tcs.setException(e);
        }
    }
}
