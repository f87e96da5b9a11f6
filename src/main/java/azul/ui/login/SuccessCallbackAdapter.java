package azul.ui.login;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts one Function1 to a success listener. Every result goes unchanged to the
 * function, which must be non-null.
 */
public final class SuccessCallbackAdapter
implements OnSuccessListener {

    public final Function1 function;

    public SuccessCallbackAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onSuccess(Object res) {
        Function1 function1 = this.function;
        function1.invoke(res);
    }
}
