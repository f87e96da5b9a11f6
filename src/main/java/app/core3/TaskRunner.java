/*
 * Wraps one of four deferred actions in a Runnable, picked by kind, which each constructor fixes.
 * Kind 0 hands the stored executor a new task built around this runner. Kind 1 passes the stored
 * event to the registry's e method once, guarded by flag. Kind 2 forwards the AtomicReference and
 * flag to the owner's zzo().zza. Any other kind re-posts itself on the view's animation frames
 * while the drag helper keeps settling, and then calls the behaviour's dismiss listener with the
 * view if flag is set.
 */
package app.core3;

import android.view.View;

import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.material.behavior.SwipeDismissBehavior;

import i1.ViewSupport;
import p6.DismissListener;
import r1.DragHelper;
import ra.Intrinsics;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunner implements Runnable {
    public final int kind;

    public final Object owner;

    public final Object target;

    public boolean flag;

    public TaskRunner(ListenerHolder listenerHolder, Executor executor) {
        this.kind = 0;
        this.owner = listenerHolder;
        this.flag = false;
        this.target = executor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Executor) this.target).execute(new androidx.activity.l_2(4, this));
                return;
            case 1:
                // flag turns later runs into no-ops, so the event is dispatched only on the first
                // run.
                if (!this.flag) {
                    ((androidx.lifecycle.x_2) this.target).e((androidx.lifecycle.o_2) this.owner);
                    this.flag = true;
                    return;
                }
                return;
            case 2:
                ((zzjq) this.owner).zzo().zza((AtomicReference) this.target, this.flag);
                return;
            default:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.owner;
                DragHelper dragHelper = swipeDismissBehavior.a;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    View view = (View) this.target;
                    WeakHashMap viewMap = ViewSupport.viewMap;
                    // Posting this same runner again repeats the check on the next animation frame
                    // until continueSettling returns false.
                    view.postOnAnimation(this);
                    return;
                } else if (this.flag) {
                    DismissListener listener = swipeDismissBehavior.b;
                    if (listener != null) {
                        listener.onDismiss((View) this.target);
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    public TaskRunner(androidx.lifecycle.x_2 registry, androidx.lifecycle.o_2 event) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(event, "event");
        this.kind = 1;
        this.target = registry;
        this.owner = event;
    }

    /**
     * Note the swap: target is stored in owner and listener in target, so for kind 2 owner is the
     * zzjq and target the AtomicReference, and for the swipe kind owner is the
     * SwipeDismissBehavior and target the View.
     */
    public TaskRunner(int kind, Object target, Object listener, boolean invalidate) {
        this.kind = kind;
        this.owner = target;
        this.target = listener;
        this.flag = invalidate;
    }
}
