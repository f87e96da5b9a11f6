package azul.base;

import android.app.Dialog;
import android.hardware.camera2.CameraCharacteristics;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.CameraPreviewBinding;
import app.databinding.ForgotPasswordBinding;
import app.databinding.RegisterBinding;
import app.databinding.UpdatePassBinding;

import azul.checker.AppConstants;
import azul.ui.login.SuccessCallbackAdapter;
import azul.ui.login.forgotpass.ForgotPasswordExceptionHandler;
import azul.ui.login.forgotpass.ForgotPasswordFragment;
import azul.ui.login.forgotpass.ForgotPasswordRequestCoroutine;
import azul.ui.login.forgotpass.ForgotPasswordViewModel;
import azul.ui.login.register.RegisterExceptionHandler;
import azul.ui.login.register.RegisterFragment;
import azul.ui.login.register.RegisterRequestCoroutine;
import azul.ui.login.register.RegisterViewModel;
import azul.ui.login.updateinfo.UpdatePassExceptionHandler;
import azul.ui.login.updateinfo.UpdatePassFragment;
import azul.ui.login.updateinfo.UpdatePassRequestCoroutine;
import azul.ui.login.updateinfo.UpdatePassViewModel;

import callbacks.FutureHelper;

import camera.CameraHelper;

import camera2.CameraControlImpl;
import camera2.CameraInfoImpl;
import camera2.RedirectableLiveData;
import camera2.TorchControl;
import camera2.TorchResolver;

import camerax.Camera;
import camerax.CameraException;
import camerax.Logger;

import com.google.android.material.textfield.TextInputLayout;

import concurrent.ListenableFuture;

import coroutines.BuildersKt;

import endicon.ClearTextIconDelegate;
import endicon.DropdownIconDelegate;
import endicon.PasswordToggleIconDelegate;

import functions.Function1;

import futures.FailedFuture;
import futures.Futures;

import internal.Intrinsics;

import reflect.KProperty;

import roksa.vpn.android.R;

import scanner.ScannerFragment;

import textinput.InputEditText;

import viewmodel.ViewModelKt;

import widget.HighlightProgressView;
import widget.OnProgressClickListener;

/**
 * One listener for nine kinds of target. actionId picks the branch, and target must have the type
 * that branch casts to, or a ClassCastException is thrown.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ClickDispatcher(int n, Object object) {
        this.actionId = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        // Any actionId outside 0 to 8 takes the HighlightProgressView branch.
        switch (this.actionId) {

            case 0:
                {
                    BaseActivity this$0 = (BaseActivity) this.target;
                    int loaderFlags = BaseActivity.LOADER_FLAGS;
                    Intrinsics.k(this$0, "this$0");
                    VM viewModel = this$0.getViewModel();
                    // The progress and loading flags are cleared before ProgressLoaderCoroutine is
                    // handed to the view model's scope. Each getViewModel() call is null-checked
                    // on its own. With no view model, only the dialog steps below run.
                    if (viewModel != null) {
                        VM mViewModel = this$0.getViewModel();
                        if (mViewModel != null)
                            mViewModel.setProgress(false);
                        VM mViewModel2 = this$0.getViewModel();
                        if (mViewModel2 != null)
                            mViewModel2.setLoading(false);
                        BuildersKt.O(ViewModelKt.getViewModelScope(viewModel), null, null, new ProgressLoaderCoroutine(this$0, null), 3);
                    }
                    // The dialog must be created before this click; otherwise the branch ends in
                    // throw null, a NullPointerException.
                    Dialog mProgressLoaderDialog = this$0.progressLoaderDialog;
                    if (mProgressLoaderDialog == null) {
                        Intrinsics.F0("mProgressLoaderDialog");
                        throw null;
                    }
                    mProgressLoaderDialog.dismiss();
                    Dialog mProgressLoaderDialog2 = this$0.progressLoaderDialog;
                    if (mProgressLoaderDialog2 == null) {
                        Intrinsics.F0("mProgressLoaderDialog");
                        throw null;
                    }
                    View findViewById = mProgressLoaderDialog2.findViewById(R.id.btnCancelLoading);
                    Intrinsics.j(findViewById, "findViewById(...)");
                    // 8 is View.GONE, so the cancel button is hidden, not just made invisible.
                    findViewById.setVisibility(8);
                    return;
                }

            case 1:
                {
                    ForgotPasswordFragment this$0f = (ForgotPasswordFragment) this.target;
                    int zero = ForgotPasswordFragment.ZERO;
                    Intrinsics.k(this$0f, "this$0");
                    // Every binding read is null-checked, so a click after the view's binding has
                    // been cleared fails fast.
                    ViewDataBinding binding = this$0f.binding;
                    Intrinsics.checkNotNull(binding);
                    TextInputLayout emailLayout = ((ForgotPasswordBinding) binding).tilEmail;
                    Intrinsics.j(emailLayout, "tilEmail");
                    ViewDataBinding binding4 = this$0f.binding;
                    Intrinsics.checkNotNull(binding4);
                    String valueOf = String.valueOf(((ForgotPasswordBinding) binding4).emailInput.getText());
                    String string = this$0f.getString(R.string.validation_error_email);
                    Intrinsics.j(string, "getString(...)");
                    ViewDataBinding binding3 = this$0f.binding;
                    Intrinsics.checkNotNull(binding3);
                    // The error text and the Patterns.EMAIL_ADDRESS result are computed here. They
                    // only go to validateField.
                    AppConstants.validateField(emailLayout, valueOf, string, Patterns.EMAIL_ADDRESS.matcher(String.valueOf(((ForgotPasswordBinding) binding3).emailInput.getText())).matches(), 8);
                    ViewDataBinding binding5 = this$0f.binding;
                    Intrinsics.checkNotNull(binding5);
                    // The request depends only on the field being non-empty, not on the pattern
                    // result.
                    if (String.valueOf(((ForgotPasswordBinding) binding5).emailInput.getText()).length() > 0) {
                        ForgotPasswordViewModel forgotPasswordViewModel = (ForgotPasswordViewModel) this$0f.viewModelDelegate.getValue();
                        ViewDataBinding binding2 = this$0f.binding;
                        Intrinsics.checkNotNull(binding2);
                        // The email is read again at send time, so the request uses the text shown
                        // at this click.
                        String email = String.valueOf(((ForgotPasswordBinding) binding2).emailInput.getText());
                        // The exception handler wraps the same view model that runs the request.
                        BuildersKt.O(ViewModelKt.getViewModelScope(forgotPasswordViewModel), new ForgotPasswordExceptionHandler(forgotPasswordViewModel), null,
                                new ForgotPasswordRequestCoroutine(null, forgotPasswordViewModel, email), 2);
                    }
                    return;
                }

            case 2:
                {
                    RegisterFragment this$0r = (RegisterFragment) this.target;
                    int defaultValue2 = RegisterFragment.DEFAULT_VALUE2;
                    Intrinsics.k(this$0r, "this$0");
                    ViewDataBinding binding5 = this$0r.binding;
                    Intrinsics.checkNotNull(binding5);
                    TextInputLayout emailLayout2 = ((RegisterBinding) binding5).tilEmail;
                    Intrinsics.j(emailLayout2, "tilEmail");
                    ViewDataBinding binding7 = this$0r.binding;
                    Intrinsics.checkNotNull(binding7);
                    String valueOf2 = String.valueOf(((RegisterBinding) binding7).emailInput.getText());
                    String string2 = this$0r.getString(R.string.validation_error_email);
                    Intrinsics.j(string2, "getString(...)");
                    ViewDataBinding binding6 = this$0r.binding;
                    Intrinsics.checkNotNull(binding6);
                    AppConstants.validateField(emailLayout2, valueOf2, string2, Patterns.EMAIL_ADDRESS.matcher(String.valueOf(((RegisterBinding) binding6).emailInput.getText())).matches(), 8);
                    ViewDataBinding binding9 = this$0r.binding;
                    Intrinsics.checkNotNull(binding9);
                    // z collects every failed check instead of returning early, so all field
                    // errors appear in one click.
                    boolean z = true;
                    if (String.valueOf(((RegisterBinding) binding9).passwordInput.getText()).length() == 0) {
                        ViewDataBinding binding8 = this$0r.binding;
                        Intrinsics.checkNotNull(binding8);
                        ((RegisterBinding) binding8).passwordLayout.setError(this$0r.getString(R.string.validation_empty));
                        z = false;
                    }
                    ViewDataBinding binding10 = this$0r.binding;
                    Intrinsics.checkNotNull(binding10);
                    InputEditText etConfirmPass = ((RegisterBinding) binding10).etConfirmPass;
                    Intrinsics.j(etConfirmPass, "etConfirmPass");
                    CharSequence text = etConfirmPass.getText();
                    // A null confirm text counts as empty.
                    if (text == null || text.length() == 0) {
                        ViewDataBinding binding11 = this$0r.binding;
                        Intrinsics.checkNotNull(binding11);
                        ((RegisterBinding) binding11).confirmPasswordLayout.setError(this$0r.getString(R.string.validation_empty));
                        z = false;
                    }
                    ViewDataBinding binding12 = this$0r.binding;
                    Intrinsics.checkNotNull(binding12);
                    if (String.valueOf(((RegisterBinding) binding12).passwordInput.getText()).length() > 0) {
                        ViewDataBinding binding13 = this$0r.binding;
                        Intrinsics.checkNotNull(binding13);
                        // Passwords need at least 8 characters: "abc1234" (7) gets the error,
                        // "abc12345" (8) passes. An empty password already got the empty-field
                        // error above.
                        if (String.valueOf(((RegisterBinding) binding13).passwordInput.getText()).length() < 8) {
                            ViewDataBinding binding14 = this$0r.binding;
                            Intrinsics.checkNotNull(binding14);
                            RegisterBinding r1 = (RegisterBinding) binding14;
                            String string3 = this$0r.getString(R.string.register_pass_valid_error);
                            r1.passwordLayout.setError(string3);
                            z = false;
                        }
                    }
                    ViewDataBinding binding15 = this$0r.binding;
                    Intrinsics.checkNotNull(binding15);
                    // The match check runs only when both fields are non-empty, so an empty field
                    // never also reports a mismatch.
                    if (String.valueOf(((RegisterBinding) binding15).passwordInput.getText()).length() > 0) {
                        ViewDataBinding binding16 = this$0r.binding;
                        Intrinsics.checkNotNull(binding16);
                        if (String.valueOf(((RegisterBinding) binding16).etConfirmPass.getText()).length() > 0) {
                            ViewDataBinding binding17 = this$0r.binding;
                            Intrinsics.checkNotNull(binding17);
                            String password = String.valueOf(((RegisterBinding) binding17).passwordInput.getText());
                            ViewDataBinding binding17b = this$0r.binding;
                            Intrinsics.checkNotNull(binding17b);
                            // A mismatch returns at once. Errors set earlier stay on their fields;
                            // "secret12" against "secret13" stops here.
                            if (!Intrinsics.areEqual(password, String.valueOf(((RegisterBinding) binding17b).etConfirmPass.getText()))) {
                                ViewDataBinding binding18 = this$0r.binding;
                                Intrinsics.checkNotNull(binding18);
                                RegisterBinding r12 = (RegisterBinding) binding18;
                                String string4 = this$0r.getString(R.string.register_error_confirm_pass);
                                r12.confirmPasswordLayout.setError(string4);
                                return;
                            }
                        }
                    }
                    // Any failed check above stops the request.
                    if (!z) {
                        return;
                    }
                    ViewDataBinding binding19 = this$0r.binding;
                    Intrinsics.checkNotNull(binding19);
                    // The email must be non-empty; an email the pattern rejected still lets the
                    // request go out.
                    if (String.valueOf(((RegisterBinding) binding19).emailInput.getText()).length() <= 0) {
                        return;
                    }
                    RegisterViewModel viewModel = this$0r.getViewModel();
                    // No field text is passed to the coroutine here, unlike the forgot-password
                    // branch.
                    BuildersKt.O(ViewModelKt.getViewModelScope(viewModel), new RegisterExceptionHandler(viewModel), null, new RegisterRequestCoroutine(null, viewModel), 2);
                    return;
                }

            case 3:
                {
                    UpdatePassFragment this$0U = (UpdatePassFragment) this.target;
                    int defaultIndex = UpdatePassFragment.DEFAULT_INDEX;
                    Intrinsics.k(this$0U, "this$0");
                    ViewDataBinding binding20 = this$0U.binding;
                    Intrinsics.checkNotNull(binding20);
                    TextInputLayout emailLayout3 = ((UpdatePassBinding) binding20).tilEmail;
                    Intrinsics.j(emailLayout3, "tilEmail");
                    ViewDataBinding binding22 = this$0U.binding;
                    Intrinsics.checkNotNull(binding22);
                    String valueOf4 = String.valueOf(((UpdatePassBinding) binding22).emailInput.getText());
                    String string5 = this$0U.getString(R.string.validation_error_email);
                    Intrinsics.j(string5, "getString(...)");
                    ViewDataBinding binding21 = this$0U.binding;
                    Intrinsics.checkNotNull(binding21);
                    AppConstants.validateField(emailLayout3, valueOf4, string5, Patterns.EMAIL_ADDRESS.matcher(String.valueOf(((UpdatePassBinding) binding21).emailInput.getText())).matches(), 8);
                    ViewDataBinding binding24 = this$0U.binding;
                    Intrinsics.checkNotNull(binding24);
                    // Same checks, order and limits as the register branch: empty fields, at least
                    // 8 characters, then matching passwords.
                    boolean z2 = true;
                    if (String.valueOf(((UpdatePassBinding) binding24).passwordInput.getText()).length() == 0) {
                        ViewDataBinding binding25 = this$0U.binding;
                        Intrinsics.checkNotNull(binding25);
                        ((UpdatePassBinding) binding25).passwordLayout.setError(this$0U.getString(R.string.validation_empty));
                        z2 = false;
                    }
                    ViewDataBinding binding26 = this$0U.binding;
                    Intrinsics.checkNotNull(binding26);
                    InputEditText etConfirmPass2 = ((UpdatePassBinding) binding26).etConfirmPass;
                    Intrinsics.j(etConfirmPass2, "etConfirmPass");
                    CharSequence text2 = etConfirmPass2.getText();
                    if (text2 == null || text2.length() == 0) {
                        ViewDataBinding binding27 = this$0U.binding;
                        Intrinsics.checkNotNull(binding27);
                        ((UpdatePassBinding) binding27).confirmPasswordLayout.setError(this$0U.getString(R.string.validation_empty));
                        z2 = false;
                    }
                    ViewDataBinding binding28 = this$0U.binding;
                    Intrinsics.checkNotNull(binding28);
                    if (String.valueOf(((UpdatePassBinding) binding28).passwordInput.getText()).length() > 0) {
                        ViewDataBinding binding29 = this$0U.binding;
                        Intrinsics.checkNotNull(binding29);
                        if (String.valueOf(((UpdatePassBinding) binding29).passwordInput.getText()).length() < 8) {
                            ViewDataBinding binding30 = this$0U.binding;
                            Intrinsics.checkNotNull(binding30);
                            UpdatePassBinding r13 = (UpdatePassBinding) binding30;
                            String string6 = this$0U.getString(R.string.register_pass_valid_error);
                            r13.passwordLayout.setError(string6);
                            z2 = false;
                        }
                    }
                    ViewDataBinding binding31 = this$0U.binding;
                    Intrinsics.checkNotNull(binding31);
                    if (String.valueOf(((UpdatePassBinding) binding31).passwordInput.getText()).length() > 0) {
                        ViewDataBinding binding32 = this$0U.binding;
                        Intrinsics.checkNotNull(binding32);
                        if (String.valueOf(((UpdatePassBinding) binding32).etConfirmPass.getText()).length() > 0) {
                            ViewDataBinding binding33 = this$0U.binding;
                            Intrinsics.checkNotNull(binding33);
                            String password2 = String.valueOf(((UpdatePassBinding) binding33).passwordInput.getText());
                            ViewDataBinding binding33b = this$0U.binding;
                            Intrinsics.checkNotNull(binding33b);
                            // As with registration, a mismatch returns without checking z or the
                            // email.
                            if (!Intrinsics.areEqual(password2, String.valueOf(((UpdatePassBinding) binding33b).etConfirmPass.getText()))) {
                                ViewDataBinding binding34 = this$0U.binding;
                                Intrinsics.checkNotNull(binding34);
                                UpdatePassBinding r14 = (UpdatePassBinding) binding34;
                                String string7 = this$0U.getString(R.string.register_error_confirm_pass);
                                r14.confirmPasswordLayout.setError(string7);
                                return;
                            }
                        }
                    }
                    if (!z2) {
                        return;
                    }
                    ViewDataBinding binding35 = this$0U.binding;
                    Intrinsics.checkNotNull(binding35);
                    // Only a non-empty email is required before sending; the pattern result does
                    // not block.
                    if (String.valueOf(((UpdatePassBinding) binding35).emailInput.getText()).length() <= 0) {
                        return;
                    }
                    UpdatePassViewModel viewModel5 = this$0U.getViewModel();
                    BuildersKt.O(ViewModelKt.getViewModelScope(viewModel5), new UpdatePassExceptionHandler(viewModel5), null, new UpdatePassRequestCoroutine(null, viewModel5), 2);
                    return;
                }

            case 4:
                {
                    ScannerFragment this$0c = (ScannerFragment) this.target;
                    int flags = ScannerFragment.FLAGS;
                    Intrinsics.k(this$0c, "this$0");
                    // With no camera, torchOn stays 0, so enable becomes 1 and the icon below is
                    // still shown selected.
                    int torchOn = 0;
                    Camera camera = this$0c.getCameraHelper().camera;
                    if (camera != null) {
                        CameraInfoImpl cameraInfo = camera.getCameraInfo();
                        Object lock = cameraInfo.lock;
                        LiveData torchState;
                        // The torch state is read under cameraInfo.lock. Without a camera control,
                        // one RedirectableLiveData(0) is created and cached so later reads share
                        // it.
                        synchronized (lock) {
                            CameraControlImpl cameraControl = cameraInfo.cameraControl;
                            if (cameraControl == null) {
                                if (cameraInfo.torchStateLiveData == null) {
                                    cameraInfo.torchStateLiveData = new RedirectableLiveData(0);
                                }
                                torchState = cameraInfo.torchStateLiveData;
                            } else {
                                torchState = cameraInfo.torchStateLiveData;
                                if (torchState == null) {
                                    torchState = cameraControl.torchControl.torchState;
                                }
                            }
                        }
                        // Only state 1 counts as on. A null value would throw a
                        // NullPointerException when unboxed.
                        if (((Integer) torchState.getValue()).intValue() == 1) {
                            torchOn = 1;
                        }
                    }
                    CameraHelper cameraHelper = this$0c.getCameraHelper();
                    // the torch is switched to the opposite of its current state
                    int enable = torchOn ^ 1;
                    Camera camera2 = cameraHelper.camera;
                    if (camera2 != null) {
                        Boolean flashAvailable = (Boolean) camera2.getCameraInfo().characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        // FLASH_INFO_AVAILABLE is unboxed, so a null characteristic throws a
                        // NullPointerException.
                        if (flashAvailable) {
                            CameraControlImpl cameraControl = cameraHelper.camera.getCameraControl();
                            if (!cameraControl.isActive()) {
                                // On an inactive camera the torch is left as it is, yet the icon
                                // below still changes.
                                new CameraException("Camera is not active.", 0);
                            } else {
                                TorchControl torchControl = cameraControl.torchControl;
                                ListenableFuture future;
                                // Without a flash unit the request becomes a failed future and the
                                // torch state is not touched.
                                if (!torchControl.hasFlashUnit) {
                                    Logger.log("TorchControl", "Unable to enableTorch due to there is no flash unit.",
                                            null);
                                    IllegalStateException exception = new IllegalStateException("No flash unit");
                                    future = new FailedFuture(exception);
                                } else {
                                    // The state is set to the requested value before the request
                                    // resolves, so observers see it at once.
                                    TorchControl.setLiveDataValue(torchControl.torchState, enable);
                                    future = FutureHelper.getFuture(new TorchResolver(torchControl, enable != 0));
                                }
                                Futures.nonCancellable(future);
                            }
                        }
                    }
                    CameraPreviewBinding binding3 = this$0c.binding;
                    if (binding3 == null) {
                        Intrinsics.F0("binding");
                        throw null;
                    }
                    // Selection follows the requested state, not a confirmed one.
                    binding3.imageView.setSelected(enable != 0);
                    return;
                }

            case 5:
                {
                    com.google.android.material.datepicker.l_2 this$0l = (com.google.android.material.datepicker.l_2) this.target;
                    int flags = com.google.android.material.datepicker.l_2.y1;
                    this$0l.o();
                    // This branch always ends by throwing a NullPointerException after o()
                    // returns.
                    throw null;
                }

            case 6:
                {
                    ClearTextIconDelegate this$0d = (ClearTextIconDelegate) this.target;
                    EditText editText = this$0d.editText;
                    // Without an attached EditText the click does nothing.
                    if (editText != null) {
                        Editable text2 = editText.getText();
                        // The text is cleared in place, then the icon is refreshed to match the
                        // now-empty field.
                        if (text2 != null)
                            text2.clear();
                        this$0d.refreshIconState();
                    }
                    return;
                }

            case 7:
                ((DropdownIconDelegate) this.target).toggleDropdown();
                return;

            case 8:
                {
                    PasswordToggleIconDelegate delegate = (PasswordToggleIconDelegate) this.target;
                    TextView textView = delegate.textView;
                    if (textView != null) {
                        // The caret is read before the swap and restored after, so toggling leaves
                        // it where it was. -1 means no selection and is not restored.
                        int selectionEnd = textView.getSelectionEnd();
                        TextView textView2 = delegate.textView;
                        // A password transformation switches to plain text; anything else,
                        // including none, switches to masked.
                        if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            delegate.textView.setTransformationMethod(null);
                        } else {
                            delegate.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            delegate.textView.setSelection(selectionEnd);
                        }
                        delegate.refreshIconState();
                    }
                    return;
                }

            default:
                {
                    HighlightProgressView progressView = (HighlightProgressView) this.target;
                    KProperty[] delegatedProperties = HighlightProgressView.delegatedProperties;
                    Intrinsics.k(progressView, "this$0");
                    // The flag is flipped before the listener runs, so the callback receives the
                    // new value.
                    progressView.setHighlighting(!progressView.getHighlighting());
                    OnProgressClickListener onProgressClickListener = progressView.getOnProgressClickListener();
                    if (onProgressClickListener != null) {
                        boolean highlighting = progressView.getHighlighting();
                        // The listener must be a SuccessCallbackAdapter, or this cast throws a
                        // ClassCastException.
                        Function1 function1 = ((SuccessCallbackAdapter) onProgressClickListener).function;
                        Intrinsics.k(function1, "$block");
                        function1.invoke(highlighting);
                    }
                    return;
                }
        }
    }
}
