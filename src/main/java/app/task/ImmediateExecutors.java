/*
 * Provides one shared executor that runs each runnable synchronously inside execute(), on the
 * caller's thread.
 */
package app.task;

import java.util.concurrent.Executor;

/**
 * An executor that runs each runnable at once on the calling thread.
 */
final class ImmediateExecutors {
    static final ImmediateExecutors instance = new ImmediateExecutors();

    final Executor executor = Runnable::run;
}
