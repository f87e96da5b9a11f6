/*
 * Adapts a Play services success callback to a Kotlin function, passing the untyped result
 * straight through.
 */
package azul.ui.homei;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * kind does not change the behaviour: every branch passes the success value to handler
 * unchanged.
 */
public final class SuccessDispatcher implements OnSuccessListener {

    public final Function1 handler;
    /**
     * Used only to pick a branch; any value other than 1 or 2 takes the default branch.
     */
    public final int kind;

    public SuccessDispatcher(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        // handler is called exactly once per success, with no null filtering or type check on the
        // result.
        switch (this.kind) {
            case 1:
                this.handler.invoke(result);
                return;
            case 2:
                this.handler.invoke(result);
                return;
            default:
                this.handler.invoke(result);
        }
    }
}
