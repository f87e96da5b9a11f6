/*
 * Keeps weak references to stop listeners for one Activity and, when that Activity's lifecycle
 * fragment reports onStop, calls notifyStop on each one still alive. getOrCreate returns the
 * instance registered on the fragment under the key "TaskOnStopCallback", creating it if absent.
 */
package app.tasks;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaskOnStopCallback extends LifecycleCallback {
    /**
     * Weak references let registered listeners be garbage-collected; onStop skips cleared ones.
     */
    public final ArrayList<WeakReference<StopListener>> listeners = new ArrayList<>();

    public TaskOnStopCallback(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
        // Registering here is what lets a later getCallbackOrNull find this instance.
        this.mLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }

    public static TaskOnStopCallback getOrCreate(Activity activity) {
        TaskOnStopCallback taskOnStopCallback;
        LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        // Lookup and creation share the fragment's lock, so concurrent callers cannot each create
        // one.
        synchronized (fragment) {
            taskOnStopCallback = (TaskOnStopCallback) fragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);
            if (taskOnStopCallback == null) {
                taskOnStopCallback = new TaskOnStopCallback(fragment);
            }
        }
        return taskOnStopCallback;
    }

    public final void addListener(ListenerHolder listenerHolder) {
        synchronized (this.listeners) {
            this.listeners.add(new WeakReference<>(listenerHolder));
        }
    }

    @Override // com.google.android.gms.common.api.internal.LifecycleCallback
    public final void onStop() {
        synchronized (this.listeners) {
            Iterator<WeakReference<StopListener>> it = this.listeners.iterator();
            while (it.hasNext()) {
                StopListener stopListener = it.next().get();
                if (stopListener != null) {
                    stopListener.notifyStop();
                }
            }
            // Clearing after notifying means each registration gets at most one notifyStop.
            this.listeners.clear();
        }
    }
}
