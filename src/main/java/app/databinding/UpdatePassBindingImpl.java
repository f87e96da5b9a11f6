/*
 * Builds the update-password screen's binding from an inflated view tree and keeps the three input
 * watchers aimed at the current view model. The constructor gathers fourteen views with
 * mapBindings, numbers three ListenerBridge objects 1 to 3 and calls invalidateAll. Its flag 0x2
 * makes the first executeBindings attach the watchers. Later edits reach onTextChanged, which
 * looks up the view model and the flow afresh for each event. mDirtyFlags is shared between
 * setters and the binding pass and is touched only under synchronized(this).
 */
package app.databinding;

import android.view.View;

import azul.ui.login.updateinfo.UpdatePassViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ListenerBridge;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Forwards text changes from the email, password and confirm inputs to the matching
 * MutableStateFlow<String> on the view model.
 */
public class UpdatePassBindingImpl extends UpdatePassBinding implements ListenerBridge.Listener {

    /**
     * Maps view ids to slots 4 to 13; slots 0 to 3, the root and the three inputs, are found by
     * their binding tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(roksa.vpn.android.R.id.gl_start, 4);
        sViewsWithIds.put(roksa.vpn.android.R.id.gl_end, 5);
        sViewsWithIds.put(roksa.vpn.android.R.id.gl_top, 6);
        sViewsWithIds.put(roksa.vpn.android.R.id.gl_middle, 7);
        sViewsWithIds.put(roksa.vpn.android.R.id.tvLogin, 8);
        sViewsWithIds.put(roksa.vpn.android.R.id.tilEmail, 9);
        sViewsWithIds.put(roksa.vpn.android.R.id.tilPass, 10);
        sViewsWithIds.put(roksa.vpn.android.R.id.tilConfirmPass, 11);
        sViewsWithIds.put(roksa.vpn.android.R.id.btnForgotPassword, 12);
        sViewsWithIds.put(roksa.vpn.android.R.id.btnSignIn, 13);
    }
    // variables
    public final ListenerBridge emailCallback;
    public final ListenerBridge passwordCallback;
    public final ListenerBridge confirmPasswordCallback;

    public UpdatePassBindingImpl(View root) {
        // The array holds 14 entries so that slot 13, the highest used, fits.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
    }
    private UpdatePassBindingImpl(View root, Object[] bindings) {
        // Slots 1, 2 and 3 are the password, confirm and email inputs, and 9, 10 and 11 the email,
        // password and confirm layouts; each cast must match the widget in the layout.
        super(null, root
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            );
        // Clears the binding tags on the inputs and the root so they are not mapped again as
        // tagged views.
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Links the root view to this binding so it can be found from that view.
        setRootTag(root);
        // listeners
        emailCallback = new ListenerBridge(this, 3);
        // These numbers are the cases in onTextChanged: 3 for email, 1 for password and 2 for
        // confirm.
        passwordCallback = new ListenerBridge(this, 1);
        confirmPasswordCallback = new ListenerBridge(this, 2);
        // Overwrites the all-ones start value with 0x2 and schedules the first pass, which
        // attaches the watchers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, which is harmless because the binding pass only
                // reads 0x2.
                mDirtyFlags = 0x2L;
        }
        // Defers executeBindings to a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // A lone 0x1 still counts as pending even though the pass does nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(UpdatePassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is raised, which executeBindings ignores, so swapping models keeps the same
            // watchers; they read the new mViewModel on the next keystroke.
            mDirtyFlags |= 0x1L;
        }
        // Signals observers of this binding that every property may have changed.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps flags raised mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after invalidateAll; a pass caused only by setViewModel, with flags 0x1, attaches
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each bridge is the on-text-changed listener; the other three watcher arguments are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, emailCallback, null, null);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, passwordCallback, null, null);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, confirmPasswordCallback, null, null);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onTextChanged(int callbackArg_0, java.lang.CharSequence callbackArg_1) {
        MutableStateFlow<String> flow;
        // Maps bridge numbers to flows, 1 password, 2 confirm and 3 email, and ignores other
        // numbers. A null model or flow drops the text.
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                final UpdatePassViewModel viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                flow = viewModel.getRegisterPasswordFlow();
                if (flow == null) {
                    return;
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                final UpdatePassViewModel viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                flow = viewModel.getRegisterConfirmFlow();
                if (flow == null) {
                    return;
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                final UpdatePassViewModel viewModel = this.mViewModel;
                if (viewModel == null) {
                    return;
                }
                flow = viewModel.getRegisterEmailFlow();
                if (flow == null) {
                    return;
                }
                break;
            }
            default:
                return;
        }
        // The Object overload of String.valueOf copies the text to a String, and a null text
        // becomes the string null.
        flow.setValue(String.valueOf(callbackArg_1));
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
