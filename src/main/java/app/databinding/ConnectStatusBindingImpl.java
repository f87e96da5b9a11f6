/*
 * Concrete connect-status binding that binds no expressions and only keeps a dirty bit mask.
 * invalidateAll sets a bit and asks for a rebind, executeBindings clears the mask, and
 * hasPendingBindings reports whether any bit is still set. Its views arrive already resolved
 * through the constructor, and the static table gives the layout's ids their slot indexes 1 to 13.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import roksa.vpn.android.R;

public class ConnectStatusBindingImpl
  extends ConnectStatusBinding
{
  public static final SparseIntArray viewIdMap;
  /**
   * Read and written only inside synchronized (this) blocks; any nonzero value means a rebind is
   * still pending.
   */
  public long dirtyFlags;
  
  // Maps view ids to their index in the bound views array
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewIdMap = idMap;
    idMap.put(R.id.tvSubscription, 1);
    idMap.put(R.id.ivMainFlag, 2);
    idMap.put(R.id.laStatus, 3);
    idMap.put(R.id.tvStatus, 4);
    idMap.put(R.id.laSelected, 5);
    idMap.put(R.id.laPre, 6);
    idMap.put(R.id.tvCountry, 7);
    idMap.put(R.id.ivMCI, 8);
    idMap.put(R.id.ivMTN, 9);
    idMap.put(R.id.ivRightel, 10);
    idMap.put(R.id.ivWifi, 11);
    idMap.put(R.id.tvOperator, 12);
    idMap.put(R.id.laP2, 13);
  }
  
  public ConnectStatusBindingImpl(Object component, View root, ConstraintLayout rootLayout, AppCompatImageView statusImage, LottieAnimationView lottieAnimation, LottieAnimationView lottieVideo, TextView descText)
  {
    super(component, root, rootLayout, statusImage, lottieAnimation, lottieVideo, descText);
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
      // Bit value 2 marks the binding dirty; requestRebind then schedules executeBindings, which
      // resets the mask to 0, so hasPendingBindings goes from true back to false.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
}
