/*
 * Holds the update-password form's views and its view model for a concrete subclass to wire up.
 * The constructor stores the submit button, three text inputs and their three layouts as passed,
 * with 0 observed local fields. setViewModel is abstract, so the subclass decides how a new model
 * is stored and rebound. getViewModel returns mViewModel, which stays null until a model is set.
 */
package app.databinding;

import android.view.View;

public abstract class UpdatePassBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final com.google.android.material.button.MaterialButton submitButton;
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    public final com.google.android.material.textfield.TextInputEditText confirmPasswordInput;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    public final com.google.android.material.textfield.TextInputLayout confirmPasswordLayout;
    // variables
    public azul.ui.login.updateinfo.UpdatePassViewModel mViewModel;

    public UpdatePassBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton submitButton
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , com.google.android.material.textfield.TextInputEditText confirmPasswordInput
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , com.google.android.material.textfield.TextInputLayout confirmPasswordLayout
        ) {
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
    }
    /**
     * Implementations store the model in mViewModel, since getViewModel reads only that field.
     */
    public abstract void setViewModel(azul.ui.login.updateinfo.UpdatePassViewModel viewModel);

    public azul.ui.login.updateinfo.UpdatePassViewModel getViewModel() {
        return mViewModel;
    }
}
