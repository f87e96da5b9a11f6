/*
 * Holds typed references to the registration form's submit button, its three inputs and their
 * surrounding layouts, plus the RegisterViewModel they are bound to. A subclass supplies the views
 * and implements setViewModel.
 */
package app.databinding;

import android.view.View;

import azul.ui.login.register.RegisterViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RegisterBinding extends ViewDataBinding {

  public final MaterialButton submitButton;

  public final TextInputEditText confirmPasswordInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText passwordInput;

  public final TextInputLayout confirmPasswordLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout passwordLayout;

  public RegisterViewModel viewModel;

  /**
   * Arguments are positional: three TextInputEditText and three TextInputLayout parameters sit
   * side by side, so a swap compiles but wires the wrong view.
   */
  public RegisterBinding(Object _bindingComponent, View _root,
      MaterialButton submitButton, TextInputEditText confirmPasswordInput, TextInputEditText emailInput,
      TextInputEditText passwordInput, TextInputLayout confirmPasswordLayout, TextInputLayout emailLayout,
      TextInputLayout passwordLayout) {
    // Zero local fields, so nothing in the model is observed at this level.
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
  }

  public abstract void setViewModel(RegisterViewModel viewModel);

}
