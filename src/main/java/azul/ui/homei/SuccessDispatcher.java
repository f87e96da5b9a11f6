package azul.ui.homei;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind does not change the behaviour: every branch null-checks handler and passes the success
 * value to it unchanged.
 */
public final class SuccessDispatcher implements OnSuccessListener {

    public final Function1 handler;
    public final int kind;

    public SuccessDispatcher(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object p0) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(p0);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(p0);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.handler, "$tmp0");
                this.handler.invoke(p0);
        }
    }
}
