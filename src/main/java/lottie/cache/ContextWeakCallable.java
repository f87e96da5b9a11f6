/*
 * Loads a composition from the cache while holding the caller's context only weakly. Once that
 * reference has been cleared, it uses the stored application context instead.
 */
package lottie.cache;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class ContextWeakCallable implements Callable {
    public final WeakReference contextRef;
    public final Context appContext;
    public final int mode;
    public final String key;

    public ContextWeakCallable(WeakReference contextRef, Context appContext, int mode, String key) {
        this.contextRef = contextRef;
        this.appContext = appContext;
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final Object call() {
        // The weak reference lets the caller's context be collected while the task waits to run.
        Context context = (Context)contextRef.get();
        if (context == null) {
            context = appContext;
        }
        return LottieCompositionFactory.loadCompositionFromCache(context, mode, key);
    }
}
