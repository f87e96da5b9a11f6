/*
 * Splash-screen binding built on BaseBinding. It maps the root and five id-mapped views into a
 * six-slot array, type-checks them by casting, tags the root and schedules a first rebind. It
 * binds no expressions, so executeBindings only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import roksa.vpn.android.R;

public class SplashBindingImpl
  extends BaseBinding
{
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags;
  
  // Maps view ids to their index in the bound views array
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewIdMap = idMap;
    idMap.put(R.id.imageEldLogo, 1);
    idMap.put(R.id.tv3, 2);
    idMap.put(R.id.tvLoading, 3);
    idMap.put(R.id.btnCancelLoading, 4);
    idMap.put(R.id.pbSplashProgress, 5);
  }
  
  public SplashBindingImpl(View root)
  {
    // Six slots: 0 is the ConstraintLayout root and 1 to 5 come from viewIdMap, for example
    // btnCancelLoading at 4.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap));
  }
  
  private SplashBindingImpl(View root, Object[] views)
  {
    // BaseBinding reorders these into ViewDataBinding with a null component, this root and 0 local
    // fields.
    super(0, root, null);
    this.dirtyFlags = -1L;
    // A cast throws ClassCastException if the layout puts another view type at that slot; views[4]
    // must be a MaterialButton.
    MaterialButton cancelButton = (MaterialButton)views[4];
    LinearLayoutCompat logoLayout = (LinearLayoutCompat)views[1];
    ProgressBar progressBar = (ProgressBar)views[5];
    TextView labelText = (TextView)views[2];
    TextView loadingText = (TextView)views[3];
    ((ConstraintLayout)views[0]).setTag(null);
    setRootTag(root);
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
      // Value 1 marks the binding dirty; requestRebind below then schedules executeBindings, which
      // resets it to 0.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
}
