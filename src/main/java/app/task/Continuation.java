/*
 * The callback chained after a task; its return value or thrown exception completes the next task.
 */
package app.task;

/**
 * Work that runs once a task has completed, with that task.
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
