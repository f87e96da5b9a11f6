/*
 * Connects the sign-in screen's email and password inputs to the view model's state flows. After
 * mapBindings fills a 22-slot array and the constructor wires the views, two listener bridges are
 * created. invalidateAll then schedules the first pass, which attaches them as text watchers. From
 * then on, each keystroke reaches onTextChanged with the bridge's id and writes the whole text
 * into the matching flow. Nothing here pushes flow values back into the inputs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import azul.ui.login.LoginViewModel;

import callback.ListenerBridge;

import roksa.vpn.android.R;

import kotlinx.coroutines.flow.MutableStateFlow;

public class LoginBindingImpl extends LoginBinding implements ListenerBridge.Listener {

  /**
   * Covers slots 3 to 21 for views found by id. Slots 0 to 2 hold the root scroll view and the two
   * text inputs, which this table does not list.
   */
  public static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.clRoot, 3);
    VIEW_IDS.put(R.id.gl_start, 4);
    VIEW_IDS.put(R.id.gl_end, 5);
    VIEW_IDS.put(R.id.gl_top, 6);
    VIEW_IDS.put(R.id.tvLogin, 7);
    VIEW_IDS.put(R.id.tilEmail, 8);
    VIEW_IDS.put(R.id.tilPassword, 9);
    VIEW_IDS.put(R.id.btnForgotPassword, 10);
    VIEW_IDS.put(R.id.tvPrivacy, 11);
    VIEW_IDS.put(R.id.btnSignIn, 12);
    VIEW_IDS.put(R.id.llOr, 13);
    VIEW_IDS.put(R.id.llGoogle, 14);
    VIEW_IDS.put(R.id.tvGoogleLogin, 15);
    VIEW_IDS.put(R.id.llOther, 16);
    VIEW_IDS.put(R.id.llOtherOptions, 17);
    VIEW_IDS.put(R.id.cvQR, 18);
    VIEW_IDS.put(R.id.tvIp, 19);
    VIEW_IDS.put(R.id.cvClipboard, 20);
    VIEW_IDS.put(R.id.llRegister, 21);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll() call narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;
  // listeners
  public final ListenerBridge passwordListener;
  public final ListenerBridge emailListener;

  public LoginBindingImpl(View _root) {
    this(_root, mapBindings(null, _root, 22, null, VIEW_IDS));
  }
  private LoginBindingImpl(View _root, Object[] _bindings) {
    super(null, _root
        , (androidx.appcompat.widget.AppCompatButton) _bindings[10]
        , (com.google.android.material.button.MaterialButton) _bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[3]
        , (com.google.android.material.card.MaterialCardView) _bindings[20]
        , (com.google.android.material.card.MaterialCardView) _bindings[18]
        , (com.google.android.material.textfield.TextInputEditText) _bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) _bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[14]
        , (androidx.appcompat.widget.LinearLayoutCompat) _bindings[21]
        , (com.google.android.material.textfield.TextInputLayout) _bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) _bindings[9]
        );
    // Resets the view tags of the two inputs and the root to null once they are mapped.
    this.emailInput.setTag(null);
    this.passwordInput.setTag(null);
    ((NestedScrollView) _bindings[0]).setTag(null);
    setRootTag(_root);
    // listeners
    this.passwordListener = new ListenerBridge(this, 2);
    // Ids 1 and 2 are the sourceId values that onTextChanged checks. Both bridges must exist
    // before invalidateAll() runs, because the 0x2 pass in executeBindings() attaches them to the inputs.
    this.emailListener = new ListenerBridge(this, 1);
    // Invalidate through PUBLIC API.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only 0x2, set by invalidateAll(), attaches the text listeners. The 0x1 bit from setViewModel does
    // nothing here, because onTextChanged reads the view model on every call.
    if ((dirtyFlags & 0x2L) != 0) {
      // Each watcher fills only the on-changed slot; the before-change, after-change and
      // attribute-change callbacks are null.
      TextViewBindingAdapter.setTextWatcher(this.emailInput, null, emailListener, null, null);
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, passwordListener, null, null);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // There is no included layout here, so only this binding's own flag counts.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setViewModel(LoginViewModel viewModel) {
    // Not checked for null; a null model makes onTextChanged drop later input until another model
    // is set.
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // notifyChange tells this binding's observers that a property changed, and requestRebind
    // queues executeBindings.
    notifyChange();
    requestRebind();
  }

    // Source 1 is the email input, source 2 the password input
    @Override
    public final void onTextChanged(int sourceId, CharSequence s) {
        // localize variables for thread safety
        LoginViewModel viewModel = this.viewModel;
        // Stays null, and the text is dropped, when there is no model or the sourceId is neither 1
        // nor 2.
        MutableStateFlow<String> viewModelField = null;

        if (viewModel != null) {
            if (sourceId == 1) {
                viewModelField = viewModel.getEmailFlow();
            } else if (sourceId == 2) {
                viewModelField = viewModel.getPasswordFlow();
            }
        }
        if (viewModelField != null) {
            java.lang.String sValueOfS = java.lang.String.valueOf(s);

            viewModelField.setValue(sValueOfS);
        }
    }
}
