/*
 * An unchecked exception whose only content is the cause it was built with.
 */
package app.task;

/**
 * Fails a task whose work the executor refused to run; the cause is the executor's exception.
 */
public class WrappedException extends RuntimeException {
    public WrappedException(Exception cause) {
        super(cause);
    }
}
