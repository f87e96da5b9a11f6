/*
 * Concrete home-screen binding: it receives its views already resolved through the constructor,
 * keeps a static table giving thirty view ids the slot indexes 1 to 30, and tracks pending rebinds
 * in a bit mask. No expressions are bound, so a rebind does nothing but clear the mask.
 * invalidateAll must run before hasPendingBindings can report true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import roksa.vpn.android.R;

public class HomeFragmentBindingImpl
  extends HomeFragmentBinding
{
  public static final SparseIntArray viewIdMap;
  /**
   * Read and written only inside synchronized (this) blocks, so the check in hasPendingBindings
   * and the reset in executeBindings stay consistent across threads.
   */
  public long dirtyFlags;
  
  // Maps view ids to their index in the bound views array
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewIdMap = idMap;
    idMap.put(R.id.llHeader, 1);
    idMap.put(R.id.vCollapsing, 2);
    idMap.put(R.id.ivArrow, 3);
    idMap.put(R.id.clCountry, 4);
    idMap.put(R.id.pbCurrentConfig, 5);
    idMap.put(R.id.ivMainFlag, 6);
    idMap.put(R.id.tvCurrentServerName, 7);
    idMap.put(R.id.tvCurrentServerSubName, 8);
    idMap.put(R.id.tvIsFree, 9);
    idMap.put(R.id.ivRefresh, 10);
    idMap.put(R.id.llTimer, 11);
    idMap.put(R.id.lottie, 12);
    idMap.put(R.id.tvCountDownTimer, 13);
    idMap.put(R.id.tvRemain, 14);
    idMap.put(R.id.clBtn, 15);
    idMap.put(R.id.btnAddTime, 16);
    idMap.put(R.id.lottieVideo, 17);
    idMap.put(R.id.adWatch, 18);
    idMap.put(R.id.llPremiumBottom, 19);
    idMap.put(R.id.lavC, 20);
    idMap.put(R.id.tvP, 21);
    idMap.put(R.id.view1, 22);
    idMap.put(R.id.adView, 23);
    idMap.put(R.id.connectType, 24);
    idMap.put(R.id.tvFindServer, 25);
    idMap.put(R.id.llConnectOption, 26);
    idMap.put(R.id.cbConnectType, 27);
    idMap.put(R.id.rvServers, 28);
    idMap.put(R.id.btnUpdate, 29);
    idMap.put(R.id.tvVersion, 30);
  }
  
  public HomeFragmentBindingImpl(Object component, View root, TextView titleText, MaterialButton firstButton, MaterialButton secondButton, ConstraintLayout headerLayout, ConstraintLayout collapsingLayout, ImageView arrowImage, AppCompatImageView refreshImage, ConstraintLayout countryLayout, ConstraintLayout buttonLayout, ConstraintLayout premiumLayout, ProgressBar progressBar, ConstraintLayout bottomLayout, RecyclerView serversList, TextView countDownText, TextView remainText, TextView premiumTagText, TextView versionText, TextView connectTypeText, View dividerView, View collapsingView)
  {
    // Passes all twenty views straight to the parent; this class stores none of them itself.
    super(component, root, titleText, firstButton, secondButton, headerLayout, collapsingLayout, arrowImage, refreshImage, countryLayout, buttonLayout, premiumLayout, progressBar, bottomLayout, serversList, countDownText, remainText, premiumTagText, versionText, connectTypeText, dividerView, collapsingView);
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit counts as pending: the mask is 1 after invalidateAll and 0 after
      // executeBindings.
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
      // Bit value 1 here, where the connect-status and forgot-password bindings use 2; only zero
      // versus nonzero matters to the checks in this class.
      this.dirtyFlags = 1L;
    }
    // Runs after the lock is released and schedules executeBindings rather than calling it
    // directly.
    requestRebind();
  }
}
