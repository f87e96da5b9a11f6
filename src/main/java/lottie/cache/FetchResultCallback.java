/*
 * Listener run when a load finishes. It drops the finished key from the shared task map and sets
 * the shared done flag. When no tasks remain, it calls clearTasks.
 */
package lottie.cache;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FetchResultCallback implements ResultListener {
    public final int kind;
    public final String key;
    public final AtomicBoolean done;

    public FetchResultCallback(String key, AtomicBoolean done, int kind) {
        this.kind = kind;
        this.key = key;
        this.done = done;
    }

    @Override
    public final void onResult(Object result) {
        HashMap tasks = LottieCompositionFactory.taskCache;
        // Both branches do the same work. With keys a and b pending, finishing a leaves size 1,
        // and finishing b then triggers clearTasks.
        switch (kind) {
            case 0:
                tasks.remove(key);
                done.set(true);
                if (tasks.size() == 0) {
                    LottieCompositionFactory.clearTasks();
                }
                return;
            default:
                tasks.remove(key);
                done.set(true);
                if (tasks.size() == 0) {
                    LottieCompositionFactory.clearTasks();
                }
        }
    }
}
