/*
 * Counts down a shared one-element int array on each call to a and runs the task when the count
 * reaches zero, so callbacks that share the array can gate one task.
 */
package bridge;

import app.tasks.TaskDispatcher;

import eg.a_2;

public final class CountdownCallback
implements a_2 {
    public final int kind;
    public final int[] counter;
    public final Runnable task;

    @Override
    public final void
    a(
            final Object... args
    ) {
        // Kind 0 logs polling; any other kind logs writing, and the countdown is the same in both.
        switch (kind) {
            case 0: {
                PollingTransport.LOGGER.fine("pre-pause polling complete");
                --counter[0];
                // The test is equality, so with a start of 2 the task runs on the second call
                // only, and later calls take the count below zero without running it again.
                if (counter[0] == 0)
                    task.run();
            }
            break;

            default: {
                PollingTransport.LOGGER.fine("pre-pause writing complete");
                --counter[0];
                if (counter[0] == 0)
                    task.run();
            }
        }
    }

    public
    CountdownCallback(final int[] counter, final TaskDispatcher task, int kind) {
        this.kind = kind;
        this.counter = counter;
        this.task = task;
    }
}
