/*
 * Holds typed references to the sign-in screen's views plus the LoginViewModel they are bound to.
 * A subclass passes the views to the constructor, which keeps them in final fields, and implements
 * setViewModel to store the model and schedule a rebind. Three getters expose the root and the two
 * input layouts under names matching the layout ids.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import azul.ui.login.LoginViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding extends ViewDataBinding {

  public final AppCompatButton forgotPasswordButton;

  public final MaterialButton signInButton;

  public final ConstraintLayout rootLayout;

  public final MaterialCardView clipboardCard;

  public final MaterialCardView qrCard;

  public final TextInputEditText emailInput;

  public final TextInputEditText passwordInput;

  public final ConstraintLayout googleLayout;

  public final LinearLayoutCompat registerLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout passwordLayout;

  /**
   * Public and mutable. The subclass reads it each time text changes, so while it is null, typed
   * text is dropped.
   */
  public LoginViewModel viewModel;

  public LoginBinding(Object _bindingComponent, View _root,
      AppCompatButton forgotPasswordButton, MaterialButton signInButton,
      ConstraintLayout rootLayout, MaterialCardView clipboardCard, MaterialCardView qrCard,
      TextInputEditText emailInput, TextInputEditText passwordInput,
      ConstraintLayout googleLayout, LinearLayoutCompat registerLayout,
      TextInputLayout emailLayout, TextInputLayout passwordLayout) {
    // Zero local fields: the model is not observed here, and text flows only from the views to the
    // model.
    super(_bindingComponent, _root, 0);
    this.forgotPasswordButton = forgotPasswordButton;
    this.signInButton = signInButton;
    this.rootLayout = rootLayout;
    this.clipboardCard = clipboardCard;
    this.qrCard = qrCard;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.googleLayout = googleLayout;
    this.registerLayout = registerLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
  }

  /**
   * Implementations store the model and mark the binding dirty.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  // Getters named after the views' ids.
  public ConstraintLayout getClRoot() {
    return rootLayout;
  }

  public TextInputLayout getTilEmail() {
    return emailLayout;
  }

  public TextInputLayout getTilPassword() {
    return passwordLayout;
  }
}
