/*
 * Abstract binding for the search screen, holding a button, a linear container, two constraint
 * sections, an input field with its layout, a rounded image, three text views and a web view.
 * Every field is final and set once in the constructor, and the class declares no layout variables
 * or getters, so callers read the views through these public fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.appbroker.roundedimageview.RoundedImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchFragmentBinding
  extends ViewDataBinding
{
  public final MaterialButton button;
  public final LinearLayoutCompat linearLayout;
  public final ConstraintLayout layoutTop;
  public final ConstraintLayout layoutBottom;
  public final TextInputEditText inputField;
  public final RoundedImageView avatarImage;
  public final TextInputLayout inputLayout;
  public final AppCompatTextView nameText;
  public final AppCompatTextView subNameText;
  public final AppCompatTextView countText;
  public final WebView webView;
  
  public SearchFragmentBinding(Object component, View root, MaterialButton button, LinearLayoutCompat linearLayout, ConstraintLayout layoutTop, ConstraintLayout layoutBottom, TextInputEditText inputField, RoundedImageView avatarImage, TextInputLayout inputLayout, AppCompatTextView nameText, AppCompatTextView subNameText, AppCompatTextView countText, WebView webView)
  {
    // A local field count of 0 means ViewDataBinding registers no observers for this binding.
    super(component, root, 0);
    this.button = button;
    this.linearLayout = linearLayout;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.inputField = inputField;
    this.avatarImage = avatarImage;
    this.inputLayout = inputLayout;
    this.nameText = nameText;
    this.subNameText = subNameText;
    this.countText = countText;
    this.webView = webView;
  }
}
