/*
 * Lets producers finish the task it owns. setResult goes through the task's trySetResult.
 * setException sets the task's fields directly under the task's lock, then wakes any waiters and
 * runs the registered continuations.
 */
package app.task;

/**
 * Completes its task from the outside. Completing it a second time throws IllegalStateException.
 */
class TaskCompletionSource<TResult> {
    final Task<TResult> task = new Task<>();

    void setResult(TResult result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    void setException(Exception error) {
        synchronized (task.lock) {
            if (task.completed) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
            task.completed = true;
            task.error = error;
            task.errorObserved = false;
            // Wakes threads that are blocked on the lock waiting for completion.
            task.lock.notifyAll();
            task.runContinuations();
        }
    }
}
