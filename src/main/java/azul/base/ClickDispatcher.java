/*
 * Handles clicks for a progress loader and three login-area forms: forgot password, registration
 * and password update. The branch picked by actionId reads the target's data binding, flags bad
 * fields through AppConstants.validateField or TextInputLayout.setError, and hands off to a view
 * model only when its checks pass. Each form branch re-reads the fragment's binding before every
 * access and asserts it non-null, so a click after the binding is cleared throws instead of
 * touching stale views. Case 0 instead resets the activity's view model flags, launches the loader
 * coroutine and hides the loading dialog's cancel button.
 */
package azul.base;

import android.app.Dialog;
import android.util.Patterns;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import app.databinding.ForgotPasswordBinding;
import app.databinding.RegisterBinding;
import app.databinding.UpdatePassBinding;

import azul.checker.AppConstants;
import azul.ui.login.forgotpass.ForgotPasswordFragment;
import azul.ui.login.forgotpass.ForgotPasswordViewModel;
import azul.ui.login.register.RegisterFragment;
import azul.ui.login.register.RegisterRequestCoroutineKt;
import azul.ui.login.register.RegisterViewModel;
import azul.ui.login.updateinfo.UpdatePassFragment;
import azul.ui.login.updateinfo.UpdatePassViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import roksa.vpn.android.R;

/**
 * One listener for four kinds of target. actionId picks the branch, and target must have the type
 * that branch casts to, or a ClassCastException is thrown.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 3 select a branch in onClick; any other value matches no case and the click is
     * ignored.
     */
    public final int actionId;
    /**
     * Held as Object and cast only inside the chosen branch, so a mismatch surfaces at click time,
     * not at construction.
     */
    public final Object target;

    public ClickDispatcher(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {

            case 0:
                {
                    // Case 0: resets loading state on the activity's view model and closes the
                    // progress loader dialog.
                    BaseActivity activity = (BaseActivity) this.target;
                    BaseViewModel viewModel = activity.getViewModel();
                    // The flag reset and coroutine launch happen only when a view model exists;
                    // the dialog handling below runs either way.
                    if (viewModel != null) {
                        BaseViewModel mViewModel = activity.getViewModel();
                        if (mViewModel != null)
                            mViewModel.setProgress(false);
                        BaseViewModel mViewModel2 = activity.getViewModel();
                        if (mViewModel2 != null)
                            mViewModel2.setLoading(false);
                        // Launched in viewModelScope, so the loader coroutine is cancelled when
                        // the view model is cleared; it receives the activity.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ProgressLoaderCoroutineKt.progressLoaderCoroutine(activity, continuation));
                    }
                    // A null dialog means it was never initialized, and the call throws
                    // UninitializedPropertyAccessException; the following throw is unreachable
                    // because that call always throws.
                    Dialog mProgressLoaderDialog = activity.mProgressLoaderDialog;
                    if (mProgressLoaderDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProgressLoaderDialog");
                        throw null;
                    }
                    // The dialog is dismissed first and its cancel button hidden afterwards, so
                    // the button stays hidden the next time the dialog is shown.
                    mProgressLoaderDialog.dismiss();
                    Dialog mProgressLoaderDialog2 = activity.mProgressLoaderDialog;
                    if (mProgressLoaderDialog2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProgressLoaderDialog");
                        throw null;
                    }
                    View findViewById = mProgressLoaderDialog2.findViewById(R.id.btnCancelLoading);
                    // Throws a NullPointerException if the dialog's layout has no btnCancelLoading
                    // view.
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                    findViewById.setVisibility(View.GONE);
                    return;
                }

            case 1:
                {
                    // Case 1: forgot-password form; validates the email and requests a reset.
                    ForgotPasswordFragment fragment = (ForgotPasswordFragment) this.target;
                    ViewDataBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    TextInputLayout emailLayout = ((ForgotPasswordBinding) binding).emailLayout;
                    Intrinsics.checkNotNullExpressionValue(emailLayout, "tilEmail");
                    ViewDataBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    String valueOf = String.valueOf(((ForgotPasswordBinding) binding4).emailInput.getText());
                    String string = fragment.getString(R.string.validation_error_email);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ViewDataBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    AppConstants.validateField(emailLayout, valueOf, string, Patterns.EMAIL_ADDRESS.matcher(String.valueOf(((ForgotPasswordBinding) binding3).emailInput.getText())).matches());
                    ViewDataBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    // Sending depends only on the email being non-empty; the pattern result above
                    // only feeds validateField, so "abc" still reaches forgetPassword.
                    if (String.valueOf(((ForgotPasswordBinding) binding5).emailInput.getText()).length() > 0) {
                        // The view model comes from the fragment's lazy delegate, created on first
                        // use.
                        ForgotPasswordViewModel forgotPasswordViewModel = (ForgotPasswordViewModel) fragment.viewModelDelegate.getValue();
                        ViewDataBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        String email = String.valueOf(((ForgotPasswordBinding) binding2).emailInput.getText());
                        forgotPasswordViewModel.forgetPassword(email);
                    }
                    return;
                }

            case 2:
                {
                    // Case 2: registration form; checks email, password length and confirmation
                    // before sending.
                    RegisterFragment fragment = (RegisterFragment) this.target;
                    ViewDataBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    TextInputLayout emailLayout2 = ((RegisterBinding) binding5).emailLayout;
                    Intrinsics.checkNotNullExpressionValue(emailLayout2, "tilEmail");
                    ViewDataBinding binding7 = fragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    String valueOf2 = String.valueOf(((RegisterBinding) binding7).emailInput.getText());
                    String string2 = fragment.getString(R.string.validation_error_email);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ViewDataBinding binding6 = fragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    // Same email check as case 1, showing validation_error_email on the email
                    // layout.
                    AppConstants.validateField(emailLayout2, valueOf2, string2, Patterns.EMAIL_ADDRESS.matcher(String.valueOf(((RegisterBinding) binding6).emailInput.getText())).matches());
                    ViewDataBinding binding9 = fragment.binding;
                    Intrinsics.checkNotNull(binding9);
                    // valid collects every failed check instead of returning early, so all field
                    // errors appear in one click.
                    boolean valid = true;
                    // An empty password gets the validation_empty error and marks the form
                    // invalid.
                    if (String.valueOf(((RegisterBinding) binding9).passwordInput.getText()).length() == 0) {
                        ViewDataBinding binding8 = fragment.binding;
                        Intrinsics.checkNotNull(binding8);
                        ((RegisterBinding) binding8).passwordLayout.setError(fragment.getString(R.string.validation_empty));
                        valid = false;
                    }
                    ViewDataBinding binding10 = fragment.binding;
                    Intrinsics.checkNotNull(binding10);
                    TextInputEditText etConfirmPass = ((RegisterBinding) binding10).confirmPasswordInput;
                    Intrinsics.checkNotNullExpressionValue(etConfirmPass, "etConfirmPass");
                    CharSequence text = etConfirmPass.getText();
                    // A null confirm text is treated the same as an empty one.
                    if (text == null || text.length() == 0) {
                        ViewDataBinding binding11 = fragment.binding;
                        Intrinsics.checkNotNull(binding11);
                        ((RegisterBinding) binding11).confirmPasswordLayout.setError(fragment.getString(R.string.validation_empty));
                        valid = false;
                    }
                    ViewDataBinding binding12 = fragment.binding;
                    Intrinsics.checkNotNull(binding12);
                    // The length rule runs only for non-empty passwords, so an empty one keeps its
                    // validation_empty message; "abc12" (5 characters) fails with
                    // register_pass_valid_error while "abcdefgh" (8) passes.
                    if (String.valueOf(((RegisterBinding) binding12).passwordInput.getText()).length() > 0) {
                        ViewDataBinding binding13 = fragment.binding;
                        Intrinsics.checkNotNull(binding13);
                        if (String.valueOf(((RegisterBinding) binding13).passwordInput.getText()).length() < 8) {
                            ViewDataBinding binding14 = fragment.binding;
                            Intrinsics.checkNotNull(binding14);
                            RegisterBinding form = (RegisterBinding) binding14;
                            String string3 = fragment.getString(R.string.register_pass_valid_error);
                            form.passwordLayout.setError(string3);
                            valid = false;
                        }
                    }
                    ViewDataBinding binding15 = fragment.binding;
                    Intrinsics.checkNotNull(binding15);
                    // The match check runs only when both password fields have text, so an empty
                    // confirm field shows only its empty-field error.
                    if (String.valueOf(((RegisterBinding) binding15).passwordInput.getText()).length() > 0) {
                        ViewDataBinding binding16 = fragment.binding;
                        Intrinsics.checkNotNull(binding16);
                        if (String.valueOf(((RegisterBinding) binding16).confirmPasswordInput.getText()).length() > 0) {
                            ViewDataBinding binding17 = fragment.binding;
                            Intrinsics.checkNotNull(binding17);
                            String password = String.valueOf(((RegisterBinding) binding17).passwordInput.getText());
                            ViewDataBinding binding17b = fragment.binding;
                            Intrinsics.checkNotNull(binding17b);
                            // A mismatch such as "abcdefgh" against "abcdefgi" sets the confirm
                            // error and returns at once, whatever valid holds.
                            if (!Intrinsics.areEqual(password, String.valueOf(((RegisterBinding) binding17b).confirmPasswordInput.getText()))) {
                                ViewDataBinding binding18 = fragment.binding;
                                Intrinsics.checkNotNull(binding18);
                                RegisterBinding form = (RegisterBinding) binding18;
                                String string4 = fragment.getString(R.string.register_error_confirm_pass);
                                form.confirmPasswordLayout.setError(string4);
                                return;
                            }
                        }
                    }
                    // Any earlier failure stops the request here, after all field errors have been
                    // set.
                    if (!valid) {
                        return;
                    }
                    ViewDataBinding binding19 = fragment.binding;
                    Intrinsics.checkNotNull(binding19);
                    // An empty email blocks the request even when every password check passed; no
                    // extra error is set here.
                    if (String.valueOf(((RegisterBinding) binding19).emailInput.getText()).length() <= 0) {
                        return;
                    }
                    // No field values are passed; registerRequest receives only the fragment's
                    // view model.
                    RegisterViewModel viewModel = (RegisterViewModel) fragment.getViewModel();
                    RegisterRequestCoroutineKt.registerRequest(viewModel);
                    return;
                }

            case 3:
                {
                    // Case 3: password-update form; the same checks as case 2, applied to
                    // UpdatePassBinding.
                    UpdatePassFragment fragment = (UpdatePassFragment) this.target;
                    ViewDataBinding binding20 = fragment.binding;
                    Intrinsics.checkNotNull(binding20);
                    TextInputLayout emailLayout3 = ((UpdatePassBinding) binding20).emailLayout;
                    Intrinsics.checkNotNullExpressionValue(emailLayout3, "tilEmail");
                    ViewDataBinding binding22 = fragment.binding;
                    Intrinsics.checkNotNull(binding22);
                    String valueOf4 = String.valueOf(((UpdatePassBinding) binding22).emailInput.getText());
                    String string5 = fragment.getString(R.string.validation_error_email);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    ViewDataBinding binding21 = fragment.binding;
                    Intrinsics.checkNotNull(binding21);
                    // Same email check as the other forms, with the pattern result passed to
                    // validateField.
                    AppConstants.validateField(emailLayout3, valueOf4, string5, Patterns.EMAIL_ADDRESS.matcher(String.valueOf(((UpdatePassBinding) binding21).emailInput.getText())).matches());
                    ViewDataBinding binding24 = fragment.binding;
                    Intrinsics.checkNotNull(binding24);
                    boolean valid = true;
                    // An empty password gets the validation_empty error and marks the form
                    // invalid.
                    if (String.valueOf(((UpdatePassBinding) binding24).passwordInput.getText()).length() == 0) {
                        ViewDataBinding binding25 = fragment.binding;
                        Intrinsics.checkNotNull(binding25);
                        ((UpdatePassBinding) binding25).passwordLayout.setError(fragment.getString(R.string.validation_empty));
                        valid = false;
                    }
                    ViewDataBinding binding26 = fragment.binding;
                    Intrinsics.checkNotNull(binding26);
                    TextInputEditText etConfirmPass2 = ((UpdatePassBinding) binding26).confirmPasswordInput;
                    Intrinsics.checkNotNullExpressionValue(etConfirmPass2, "etConfirmPass");
                    CharSequence text2 = etConfirmPass2.getText();
                    // A null confirm text is treated the same as an empty one.
                    if (text2 == null || text2.length() == 0) {
                        ViewDataBinding binding27 = fragment.binding;
                        Intrinsics.checkNotNull(binding27);
                        ((UpdatePassBinding) binding27).confirmPasswordLayout.setError(fragment.getString(R.string.validation_empty));
                        valid = false;
                    }
                    ViewDataBinding binding28 = fragment.binding;
                    Intrinsics.checkNotNull(binding28);
                    if (String.valueOf(((UpdatePassBinding) binding28).passwordInput.getText()).length() > 0) {
                        ViewDataBinding binding29 = fragment.binding;
                        Intrinsics.checkNotNull(binding29);
                        // Same 8-character minimum as registration, so a 7-character password sets
                        // register_pass_valid_error.
                        if (String.valueOf(((UpdatePassBinding) binding29).passwordInput.getText()).length() < 8) {
                            ViewDataBinding binding30 = fragment.binding;
                            Intrinsics.checkNotNull(binding30);
                            UpdatePassBinding form = (UpdatePassBinding) binding30;
                            String string6 = fragment.getString(R.string.register_pass_valid_error);
                            form.passwordLayout.setError(string6);
                            valid = false;
                        }
                    }
                    ViewDataBinding binding31 = fragment.binding;
                    Intrinsics.checkNotNull(binding31);
                    // Compared only when both fields hold text, as in case 2.
                    if (String.valueOf(((UpdatePassBinding) binding31).passwordInput.getText()).length() > 0) {
                        ViewDataBinding binding32 = fragment.binding;
                        Intrinsics.checkNotNull(binding32);
                        if (String.valueOf(((UpdatePassBinding) binding32).confirmPasswordInput.getText()).length() > 0) {
                            ViewDataBinding binding33 = fragment.binding;
                            Intrinsics.checkNotNull(binding33);
                            String password2 = String.valueOf(((UpdatePassBinding) binding33).passwordInput.getText());
                            ViewDataBinding binding33b = fragment.binding;
                            Intrinsics.checkNotNull(binding33b);
                            // As with registration, a mismatch returns without checking valid or the
                            // email.
                            if (!Intrinsics.areEqual(password2, String.valueOf(((UpdatePassBinding) binding33b).confirmPasswordInput.getText()))) {
                                ViewDataBinding binding34 = fragment.binding;
                                Intrinsics.checkNotNull(binding34);
                                UpdatePassBinding form = (UpdatePassBinding) binding34;
                                String string7 = fragment.getString(R.string.register_error_confirm_pass);
                                form.confirmPasswordLayout.setError(string7);
                                return;
                            }
                        }
                    }
                    // Any recorded failure stops the request before the email is checked.
                    if (!valid) {
                        return;
                    }
                    ViewDataBinding binding35 = fragment.binding;
                    Intrinsics.checkNotNull(binding35);
                    // An empty email ends the click without a request, even when the passwords are
                    // valid.
                    if (String.valueOf(((UpdatePassBinding) binding35).emailInput.getText()).length() <= 0) {
                        return;
                    }
                    // Unlike case 2, the view model is read from the binding rather than from the
                    // fragment, and registerRequest is called on it directly.
                    UpdatePassViewModel viewModel5 = ((UpdatePassBinding) fragment.binding).getViewModel();
                    viewModel5.registerRequest();
                    return;
                }
        }
    }
}
