/*
 * Runs submitted tasks one after another on a wrapped executor. execute wraps each runnable in a
 * q_2 object and queues it under lock. If no task is active, scheduleNext polls the head and hands
 * it to the executor. The lock guards both the queue and active, and active is cleared to null
 * once the queue has been drained.
 */
package compat;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import nullsafety.NullChecks;

public final class SerialExecutor implements Executor {
    public final ArrayDeque tasks;
    public final Executor executor;
    public final Object lock;
    /**
     * Holds the wrapper last handed to the executor, or null when the last poll found the queue
     * empty; execute starts dispatching only when this is null.
     */
    public Runnable active;
    public final int kind;

    /**
     * Only kind 1 rejects a null executor up front through checkParameter; other kinds store
     * whatever is passed, so a null one fails only at the first dispatch.
     */
    public SerialExecutor(Executor executor, int kind) {
        this.kind = kind;
        if (kind == 1) {
            NullChecks.checkParameter(executor, "executor");
            this.executor = executor;
            this.tasks = new ArrayDeque();
            this.lock = new Object();
            return;
        }
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.executor = executor;
    }

    private void enqueue(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new androidx.activity.q_2(1, this, runnable));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    private void runNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            this.active = runnable;
            if (runnable != null) {
                this.executor.execute(runnable);
            }
        }
    }

    /**
     * Both branches poll the head under the lock, record it as active and pass it to the executor
     * when present, so an empty queue leaves active null and the next execute restarts
     * dispatching.
     */
    public final void scheduleNext() {
        switch (this.kind) {
            case 0:
                runNext();
                return;
            default:
                synchronized (this.lock) {
                    Object poll = this.tasks.poll();
                    Runnable runnable = (Runnable) poll;
                    this.active = runnable;
                    if (poll != null) {
                        this.executor.execute(runnable);
                    }
                }
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        // Kind 0 queues through enqueue; other kinds first reject a null command, then queue with
        // offer and schedule inline under the same lock.
        switch (this.kind) {
            case 0:
                enqueue(runnable);
                return;
            default:
                NullChecks.checkParameter(runnable, "command");
                synchronized (this.lock) {
                    this.tasks.offer(new androidx.activity.q_2(24, runnable, this));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
        }
    }
}
