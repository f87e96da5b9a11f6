package azul.ui.login;

import com.google.android.gms.tasks.OnSuccessListener;

import callbacks.ResultListener;
import callbacks.SuccessListener;
import functions.Function1;
import runtime.Intrinsics;

/**
 * Adapts one Function1 to three success-listener interfaces. Every result goes unchanged to the
 * function, which must be non-null.
 */
public final class SuccessCallbackAdapter
implements OnSuccessListener,
        SuccessListener,
        ResultListener {

    public final Function1 function;

    public SuccessCallbackAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onSuccess(Object res) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(res);
    }
}
