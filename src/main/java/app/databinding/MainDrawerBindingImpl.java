/*
 * Concrete drawer binding that forwards all ten views to its parent and adds only dirty-flag
 * bookkeeping. invalidateAll sets the mask to 1 and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero. The static table assigns slots 1 to 13 to
 * the drawer's view ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;

import roksa.vpn.android.R;

public class MainDrawerBindingImpl
  extends MainDrawerBinding
{
  public static final SparseIntArray viewIdMap;
  /**
   * Guarded by this object's monitor in each method below; nonzero means a rebind is still
   * pending.
   */
  public long dirtyFlags;
  
  // Maps view ids to their index in the bound views array
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewIdMap = idMap;
    idMap.put(R.id.llMainLottie, 1);
    idMap.put(R.id.glStart, 2);
    idMap.put(R.id.glEnd, 3);
    idMap.put(R.id.ivLogo, 4);
    idMap.put(R.id.tvTitle, 5);
    idMap.put(R.id.tvVer, 6);
    idMap.put(R.id.ivLogout, 7);
    idMap.put(R.id.ivSupport, 8);
    idMap.put(R.id.ivPremium, 9);
    idMap.put(R.id.ivShare, 10);
    idMap.put(R.id.navMain, 11);
    idMap.put(R.id.laPreToday, 12);
    idMap.put(R.id.webview, 13);
  }
  
  public MainDrawerBindingImpl(Object component, View root, DrawerLayout mainLayout, AppCompatImageView ivLogout, AppCompatImageView ivPremium, AppCompatImageView ivShare, AppCompatImageView ivSupport, LottieAnimationView laPreToday, LottieAnimationView logoImage, TextView titleText, TextView versionText, WebView webView)
  {
    super(component, root, mainLayout, ivLogout, ivPremium, ivShare, ivSupport, laPreToday, logoImage, titleText, versionText, webView);
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // No views are updated; clearing the mask is the whole rebind, so a pending rebind becomes
      // settled in one pass.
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
      // Any nonzero value marks the binding dirty, and 1 is the only bit used here; requestRebind
      // then schedules executeBindings, which brings it back to 0.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
}
