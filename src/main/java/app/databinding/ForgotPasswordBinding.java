/*
 * Abstract binding for the forgot-password layout: it holds the action button, the email field and
 * its input layout, plus a fragment variable that callers store and read through the accessors.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ForgotPasswordBinding
  extends ViewDataBinding
{
  public final MaterialButton button;
  public final TextInputEditText emailInput;
  public final TextInputLayout emailLayout;
  
  public ForgotPasswordBinding(Object component, View root, MaterialButton button, TextInputEditText emailInput, TextInputLayout emailLayout)
  {
    super(component, root, 0);
    this.button = button;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
  }

  /** The layout's fragment variable. */
  protected azul.ui.login.forgotpass.ForgotPasswordFragment mFragment;

  public azul.ui.login.forgotpass.ForgotPasswordFragment getFragment() {
    return mFragment;
  }

  /**
   * Plain assignment: nothing is marked dirty and no rebind is requested, so setting the fragment
   * changes no view by itself.
   */
  public void setFragment(azul.ui.login.forgotpass.ForgotPasswordFragment fragment) {
    mFragment = fragment;
  }

  /**
   * A second way to reach emailInput, under the view-id style name.
   */
  public TextInputEditText getEtEmail() {
    return emailInput;
  }
}
