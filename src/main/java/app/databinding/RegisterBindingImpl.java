/*
 * Builds the register screen's binding from an inflated view tree and passes typed text on to the
 * view model. The constructor gathers fourteen views with mapBindings and creates three
 * ListenerBridge objects numbered 1 to 3. It then calls invalidateAll, which sets flag 0x2 and
 * schedules executeBindings. That pass attaches the bridges as text watchers. Later keystrokes
 * arrive in onTextChanged, which picks a flow by bridge number and writes the text into it.
 * mDirtyFlags is the shared state and is read and written only under synchronized(this).
 */
package app.databinding;

import android.view.View;

import azul.ui.login.register.RegisterViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ListenerBridge;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Connects the register form's three text inputs to the view model. Each input's text changes go
 * through a ListenerBridge to a MutableStateFlow<String> held by the model.
 */
public class RegisterBindingImpl extends RegisterBinding implements ListenerBridge.Listener {

    /**
     * Maps layout view ids to slots 4 to 13 of the bindings array; slots 0 to 3 are not listed, so
     * they are filled from the views' binding tags, which the constructor clears afterwards.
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
    public final ListenerBridge passwordCallback;
    public final ListenerBridge confirmPasswordCallback;
    public final ListenerBridge emailCallback;

    public RegisterBindingImpl(View root) {
        // 14 is the length of the array mapBindings returns, which must exceed the highest slot
        // used, 13; a view the layout lacks leaves its slot null.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
    }
    private RegisterBindingImpl(View root, Object[] bindings) {
        // Each cast fixes the view type a slot must hold, so a layout with a different widget at
        // slot 13, 1 to 3 or 9 to 11 fails here with ClassCastException.
        super(null, root
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // Clearing the binding tags on the inputs and the root keeps them from being treated as
        // unbound tagged views again.
        this.confirmPasswordInput.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        passwordCallback = new ListenerBridge(this, 3);
        // Number 1 is handled in onTextChanged by writing to getNameEvents, 2 by getEmailEvents
        // and 3 by getPasswordEvents.
        confirmPasswordCallback = new ListenerBridge(this, 1);
        emailCallback = new ListenerBridge(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first binding pass
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 from setViewModel is dropped;
                // executeBindings acts only on 0x2, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1, which executeBindings otherwise ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(RegisterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only flag 0x1 is raised, so a new view model does not re-attach the watchers;
            // onTextChanged reads this.viewModel on every event instead.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its properties may all have changed.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps flags set during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll; for example, dirtyFlags 0x1 alone, from a new view model,
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each bridge goes in the on-text-changed slot; the null before, after and
            // attribute-changed arguments add no other watcher callbacks.
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, confirmPasswordCallback, null, null);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, emailCallback, null, null);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, passwordCallback, null, null);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onTextChanged(int callbackArg_0, java.lang.CharSequence callbackArg_1) {
        MutableStateFlow<String> events;
        // The bridge number picks the flow, and any other number returns without writing. A
        // missing view model or a null flow also drops the text.
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                final RegisterViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
                events = viewModel.getNameEvents();
                if (events == null) {
                    return;
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                final RegisterViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
                events = viewModel.getEmailEvents();
                if (events == null) {
                    return;
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                final RegisterViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
                events = viewModel.getPasswordEvents();
                if (events == null) {
                    return;
                }
                break;
            }
            default:
                return;
        }
        // String.valueOf takes the Object overload here, so the editable text becomes an immutable
        // String and null text becomes the string null.
        events.setValue(String.valueOf(callbackArg_1));
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
