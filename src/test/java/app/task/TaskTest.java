/*
 * Exercises the task library. A task keeps only its first outcome, and continuations run whether
 * they are attached before or after completion. An exception thrown by a callable or a
 * continuation fails the resulting task with that same object. An executor that refuses work fails
 * the task with a WrappedException around the refusal. The main looper is idled before results are
 * read, so continuations get their chance to run.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskTest {

    @Test
    public void aTaskCompletesOnlyOnce() {
        Task<String> task = new Task<>();
        assertTrue(task.trySetResult("first"));
        // Once a task completes with a result, neither a second result nor a cancellation changes
        // it.
        assertFalse(task.trySetResult("second"));
        assertFalse(task.trySetCancelled());
        assertEquals("first", task.result);
        assertFalse(task.cancelled);

        Task<String> cancelled = new Task<>();
        assertTrue(cancelled.trySetCancelled());
        assertFalse(cancelled.trySetResult("late"));
        assertTrue(cancelled.cancelled);
        assertNull(cancelled.result);

        // forError returns a task that is already faulted, so it also refuses a later result.
        Task<String> failed = Task.forError(new IOException("down"));
        assertFalse(failed.trySetResult("late"));
        assertTrue(failed.isFaulted());
        assertNull(failed.result);
    }

    @Test
    public void continuationsRunWhetherAddedBeforeOrAfterCompletion() {
        Task<Integer> task = new Task<>();
        List<Integer> seen = new ArrayList<>();
        Task<Integer> before = task.continueWith(t -> {
            seen.add(t.result);
            return t.result + 1;
        });
        // Idling before completion shows that the continuation waits for its task and does not run
        // early.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.isEmpty());

        task.trySetResult(41);
        // This continuation is attached after completion and still runs: 41+1 gives 42 and 41+2
        // gives 43.
        Task<Integer> after = task.continueWith(t -> t.result + 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(41), seen);
        assertEquals(Integer.valueOf(42), before.result);
        assertEquals(Integer.valueOf(43), after.result);

        IOException error = new IOException("down");
        // A continuation also runs on a faulted task and can read its error.
        Task<Exception> sawError = Task.<Integer>forError(error).continueWith(Task::getError);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(error, sawError.result);
    }

    @Test
    public void aCallableThatThrowsFailsItsTask() {
        Executor immediate = Task.immediateExecutor;
        // With the immediate executor the callable runs inside call(), so the result is there at
        // once without idling.
        assertEquals("done", Task.call(() -> "done", immediate).result);

        IOException error = new IOException("down");
        Task<String> failed = Task.call(() -> {
            throw error;
        }, immediate);
        assertTrue(failed.completed);
        assertSame(error, failed.getError());

        // A continuation that throws fails its own task with that same exception.
        Task<String> thrownInContinuation = Task.call(() -> "done", immediate).continueWith(t -> {
            throw error;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(error, thrownInContinuation.getError());
    }

    @Test
    public void anExecutorThatRefusesFailsTheTaskWithWrappedException() {
        RejectedExecutionException refusal = new RejectedExecutionException("full");
        Task<String> task = Task.call(() -> "never", command -> {
            throw refusal;
        });
        // The refused task completes at once rather than staying pending.
        assertTrue(task.completed);
        assertTrue(task.getError() instanceof WrappedException);
        assertSame(refusal, task.getError().getCause());
    }
}
