/*
 * Decides what the back key does for a BaseDialogFragment. A back release is always consumed, and
 * it dismisses the dialog only when the fragment's arguments allow cancelling; every other key
 * event returns false and is left to normal handling.
 */
package azul.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final BaseDialogFragment dialog;

    public DialogKeyListener(BaseDialogFragment baseDialogFragment) {
        this.dialog = baseDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        BaseDialogFragment baseDialogFragment = this.dialog;
        // Reacts only when the back key is released.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            Bundle arguments = baseDialogFragment.getArguments();
            // With no arguments bundle the dialog counts as not cancelable, while a bundle lacking
            // the cancel-tag key defaults to true.
            boolean cancelable = arguments != null && arguments.getBoolean(baseDialogFragment.getCancelTag(), true);
            if (cancelable) {
                // dismissAllowingStateLoss lets the dismissal go ahead even after the fragment's
                // state has been saved.
                baseDialogFragment.dismissAllowingStateLoss();
            }
            // True even when the dialog stays open, so a non-cancelable dialog swallows the back
            // key.
            return true;
        }
        return false;
    }
}
