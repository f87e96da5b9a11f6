package azul.ui.homei;

import com.google.android.gms.tasks.OnSuccessListener;

import functions.Function1;
import util.Helpers;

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
                Helpers.checkParameterNotNull(this.handler, "$tmp0");
                this.handler.invoke(p0);
                return;
            case 2:
                Helpers.checkParameterNotNull(this.handler, "$tmp0");
                this.handler.invoke(p0);
                return;
            default:
                Helpers.checkParameterNotNull(this.handler, "$tmp0");
                this.handler.invoke(p0);
        }
    }
}
