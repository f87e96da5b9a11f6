/*
 * Builds the forgot-password binding from an inflated view tree. The public constructor has
 * ViewDataBinding.mapBindings collect the root and the id-mapped views into a nine-slot array, and
 * the private constructor hands three of them to the abstract parent. It then tags the root and
 * requests a first rebind. No expressions are bound, so executeBindings only clears the dirty mask
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import roksa.vpn.android.R;

public class ForgotPasswordBindingImpl
  extends ForgotPasswordBinding
{
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags;
  
  // Maps view ids to their index in the bound views array
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewIdMap = idMap;
    idMap.put(R.id.gl_start, 1);
    idMap.put(R.id.gl_end, 2);
    idMap.put(R.id.gl_top, 3);
    idMap.put(R.id.tvLogin, 4);
    idMap.put(R.id.tilEmail, 5);
    idMap.put(R.id.etEmail, 6);
    idMap.put(R.id.btnForgotPassword, 7);
    idMap.put(R.id.btnReset, 8);
  }
  
  public ForgotPasswordBindingImpl(View root)
  {
    // Nine slots: index 0 for the NestedScrollView root plus indexes 1 to 8 from viewIdMap; the
    // null component and null includes mean no binding component and no included layouts.
    this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIdMap));
  }
  
  private ForgotPasswordBindingImpl(View root, Object[] views)
  {
    // Slots follow the id table: views[8] is btnReset, views[6] is etId and views[5] is tilEmail,
    // so the parent's button field holds btnReset.
    super(null, root, (MaterialButton)views[8], (TextInputEditText)views[6], (TextInputLayout)views[5]);
    this.dirtyFlags = -1L;
    // Each cast throws ClassCastException if the view at that slot has another type.
    MaterialButton forgotButton = (MaterialButton)views[7];
    Guideline endGuideline = (Guideline)views[2];
    Guideline startGuideline = (Guideline)views[1];
    Guideline topGuideline = (Guideline)views[3];
    TextView loginText = (TextView)views[4];
    ((NestedScrollView)views[0]).setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Moves the mask from -1 to 2 and requests the first rebind.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
}
