/*
 * Builds the main screen binding from an inflated root view. A static table maps view ids to
 * slots, and mapBindings fills a 52-entry array from the root's tree. The private constructor then
 * casts chosen slots into HomeBinding's fields. Slot 0 is the root CoordinatorLayout and slot 1
 * the included country binding. The screen has no variables of its own, so its dirty flag only
 * records that a rebind is due, while binding passes, invalidation and the lifecycle owner are
 * forwarded to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;

import roksa.vpn.android.R;

import androidx.databinding.ViewDataBinding;

/**
 * Only wires views and forwards work to the include; it attaches no text watchers and holds no
 * variables.
 */
public class HomeBindingImpl extends HomeBinding {

  /**
   * Describes the single include. Row 0 names layout bottom_sheet_country, placed at bindings slot
   * 1, which the constructor casts to HomeFragmentBinding.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(52);

  /**
   * Maps each layout id to its slot in the bindings array. For example, R.id.tvIp goes to slot 6,
   * which the constructor casts to TextView and stores as ipText, later returned by getTvIp.
   */
  public static final SparseIntArray VIEW_IDS;
  static {
    ((String[][]) INCLUDED_LAYOUTS.layouts)[0] = new String[] {"bottom_sheet_country"};
    ((int[][]) INCLUDED_LAYOUTS.indexes)[0] = new int[] {1};
    ((int[][]) INCLUDED_LAYOUTS.layoutIds)[0] = new int[] {R.layout.bottom_sheet_country};
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.glStart, 2);
    VIEW_IDS.put(R.id.glEnd, 3);
    VIEW_IDS.put(R.id.llInfo, 4);
    VIEW_IDS.put(R.id.tvCurrent, 5);
    VIEW_IDS.put(R.id.tvIp, 6);
    VIEW_IDS.put(R.id.pbIp, 7);
    VIEW_IDS.put(R.id.tvPlan, 8);
    VIEW_IDS.put(R.id.tvPlanStatus, 9);
    VIEW_IDS.put(R.id.tvRemainDays, 10);
    VIEW_IDS.put(R.id.pbPlan, 11);
    VIEW_IDS.put(R.id.pbConnect, 12);
    VIEW_IDS.put(R.id.llWait, 13);
    VIEW_IDS.put(R.id.tvWait, 14);
    VIEW_IDS.put(R.id.clPlan, 15);
    VIEW_IDS.put(R.id.lav1, 16);
    VIEW_IDS.put(R.id.tvCurrentPlan, 17);
    VIEW_IDS.put(R.id.btnReCharge, 18);
    VIEW_IDS.put(R.id.ivOffer, 19);
    VIEW_IDS.put(R.id.layout_ripplepulse, 20);
    VIEW_IDS.put(R.id.shadow_view, 21);
    VIEW_IDS.put(R.id.llConnectStatus, 22);
    VIEW_IDS.put(R.id.ivConnectStatus, 23);
    VIEW_IDS.put(R.id.tvConnectStatus, 24);
    VIEW_IDS.put(R.id.llWifi, 25);
    VIEW_IDS.put(R.id.clCountryRoot, 26);
    VIEW_IDS.put(R.id.ivMainFlagRoot, 27);
    VIEW_IDS.put(R.id.tvCurrentServerNameRoot, 28);
    VIEW_IDS.put(R.id.clPremium, 29);
    VIEW_IDS.put(R.id.lav, 30);
    VIEW_IDS.put(R.id.lavPre, 31);
    VIEW_IDS.put(R.id.lavPre2, 32);
    VIEW_IDS.put(R.id.clPreDesc, 33);
    VIEW_IDS.put(R.id.llA, 34);
    VIEW_IDS.put(R.id.llB, 35);
    VIEW_IDS.put(R.id.llC, 36);
    VIEW_IDS.put(R.id.llD, 37);
    VIEW_IDS.put(R.id.btnPremium, 38);
    VIEW_IDS.put(R.id.tvAdMsg, 39);
    VIEW_IDS.put(R.id.tvAdMsgEn, 40);
    VIEW_IDS.put(R.id.profileDownloader, 41);
    VIEW_IDS.put(R.id.connectType, 42);
    VIEW_IDS.put(R.id.tvFindServer, 43);
    VIEW_IDS.put(R.id.llConnectOption, 44);
    VIEW_IDS.put(R.id.cbConnectType, 45);
    VIEW_IDS.put(R.id.llSpeed, 46);
    VIEW_IDS.put(R.id.llUpload, 47);
    VIEW_IDS.put(R.id.tvUpload, 48);
    VIEW_IDS.put(R.id.tvUploadUnit, 49);
    VIEW_IDS.put(R.id.tvDownload, 50);
    VIEW_IDS.put(R.id.tvDownloadUnit, 51);
  }
  // variables
  public long mDirtyFlags = -1L;

  /**
   * Entry point: mapBindings walks the root with 52 slots, using the include table for slot 1 and
   * VIEW_IDS for the rest, and hands the filled array to the private constructor.
   */
  public HomeBindingImpl(View _root) {
    this(_root, mapBindings(null, _root, 52, INCLUDED_LAYOUTS, VIEW_IDS));
  }
  private HomeBindingImpl(View _root, Object[] _bindings) {
    super(null, _root
        , (app.databinding.HomeFragmentBinding) _bindings[1]
        , (com.google.android.material.button.MaterialButton) _bindings[38]
        , (com.google.android.material.button.MaterialButton) _bindings[18]
        , (androidx.appcompat.widget.SwitchCompat) _bindings[45]
        , (androidx.appcompat.widget.LinearLayoutCompat) _bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[33]
        , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[29]
        , (android.widget.ImageView) _bindings[23]
        , (androidx.appcompat.widget.AppCompatImageView) _bindings[27]
        , (androidx.appcompat.widget.AppCompatImageView) _bindings[19]
        , (com.airbnb.lottie.LottieAnimationView) _bindings[31]
        , (com.airbnb.lottie.LottieAnimationView) _bindings[32]
        , (azul.ui.customviews.RipplePulseLayout) _bindings[20]
        , (androidx.appcompat.widget.LinearLayoutCompat) _bindings[22]
        , (androidx.appcompat.widget.LinearLayoutCompat) _bindings[46]
        , (androidx.appcompat.widget.LinearLayoutCompat) _bindings[47]
        , (android.widget.LinearLayout) _bindings[13]
        , (android.widget.LinearLayout) _bindings[25]
        , (com.skydoves.progressview.ProgressView) _bindings[12]
        , (android.widget.ProgressBar) _bindings[7]
        , (android.widget.ProgressBar) _bindings[11]
        , (androidx.appcompat.widget.LinearLayoutCompat) _bindings[41]
        , (azul.ui.customviews.ShadowView) _bindings[21]
        , (android.widget.TextView) _bindings[24]
        , (android.widget.TextView) _bindings[17]
        , (android.widget.TextView) _bindings[28]
        , (android.widget.TextView) _bindings[6]
        , (android.widget.TextView) _bindings[9]
        , (android.widget.TextView) _bindings[14]
        );
    // Registers the included binding as a child so it follows this binding's lifecycle; this is
    // skipped when slot 1 held nothing.
    if (includedCountry != null) {
      setContainedBinding(includedCountry);
    }
    ((CoordinatorLayout) _bindings[0]).setTag(null);
    // Tags the root so the binding can later be found from the view.
    setRootTag(_root);
    // Invalidate through PUBLIC API.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears the flag before the child runs, so a rebind requested while the child binds sets it
      // again and is not lost.
      mDirtyFlags = 0;
    }
    // All real work is the included layout's own bindings; this screen has nothing of its own to
    // apply.
    executeBindingsOn(includedCountry);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock: a clean parent still reports pending work when the included
    // binding has some queued.
    if (includedCountry.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this binding uses; any nonzero value means work is pending.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child as well, so the next pass finds it dirty when executeBindings() runs the child's
    // work.
    includedCountry.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so observed data in the included layout follows it too.
    includedCountry.setLifecycleOwner(lifecycleOwner);
  }

}
