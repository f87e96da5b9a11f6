package azul.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final BaseDialogFragment dialog;

    public DialogKeyListener(BaseDialogFragment baseDialogFragment) {
        this.dialog = baseDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int n, KeyEvent keyEvent) {
        int flags = BaseDialogFragment.DEFAULT_STYLE;
        BaseDialogFragment baseDialogFragment = this.dialog;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so this reacts only when the back
        // key is released.
        if (n == 4 && keyEvent.getAction() == 1) {
            Bundle arguments = baseDialogFragment.getArguments();
            // Null arguments keep the dialog open; a bundle without the cancelTag key counts as
            // cancelable.
            boolean bl = arguments != null && arguments.getBoolean(baseDialogFragment.getCancelTag(), true);
            if (bl) {
                baseDialogFragment.dismissAllowingStateLoss();
            }
            // The release is consumed even when the dialog stays open.
            return true;
        }
        return false;
    }
}
