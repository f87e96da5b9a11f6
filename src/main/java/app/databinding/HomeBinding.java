package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import azul.ui.customviews.RipplePulseLayout;
import azul.ui.customviews.ShadowView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.skydoves.progressview.ProgressView;

import roksa.vpn.android.R;

/**
 * Holds the home screen's views, including the nested binding for the included country sheet.
 * Every field is final and set once in the constructor. Unlike the login and register bindings,
 * there is no view-model variable and no setter.
 */
public abstract class HomeBinding extends ViewDataBinding {

  /**
   * Child binding for the bottom_sheet_country include. HomeBindingImpl forwards its update pass,
   * pending check, invalidation and lifecycle owner to this child.
   */
  public final HomeFragmentBinding bottomSheet;

  public final MaterialButton btnPremium;

  public final MaterialButton btnReCharge;

  public final SwitchCompat cbConnectType;

  public final LinearLayoutCompat clCountryRoot;

  public final ConstraintLayout clPlan;

  public final ConstraintLayout clPreDesc;

  public final ConstraintLayout clPremium;

  public final ImageView ivConnectStatus;

  public final AppCompatImageView ivMainFlagRoot;

  public final AppCompatImageView ivOffer;

  public final LottieAnimationView lavPre;

  public final LottieAnimationView lavPre2;

  public final RipplePulseLayout layoutRipplepulse;

  public final LinearLayoutCompat llConnectStatus;

  public final LinearLayoutCompat llSpeed;

  public final LinearLayoutCompat llUpload;

  public final LinearLayout llWait;

  public final LinearLayout llWifi;

  public final ProgressView pbConnect;

  public final ProgressBar pbIp;

  public final ProgressBar pbPlan;

  public final LinearLayoutCompat profileDownloader;

  public final ShadowView shadowView;

  public final TextView tvConnectStatus;

  public final TextView tvCurrentPlan;

  public final TextView tvCurrentServerNameRoot;

  public final TextView tvIp;

  public final TextView tvPlanStatus;

  public final TextView tvWait;

  /**
   * Parameter order must match the argument order in HomeBindingImpl. Many parameters share a
   * type: six TextViews, five LinearLayoutCompats, three ConstraintLayouts, and pairs of buttons,
   * image views, animations, progress bars and LinearLayouts. A swapped pair still compiles but
   * connects the wrong view.
   */
  public HomeBinding(Object _bindingComponent, View _root,
      HomeFragmentBinding bottomSheet, MaterialButton btnPremium,
      MaterialButton btnReCharge, SwitchCompat cbConnectType,
      LinearLayoutCompat clCountryRoot, ConstraintLayout clPlan,
      ConstraintLayout clPreDesc, ConstraintLayout clPremium,
      ImageView ivConnectStatus, AppCompatImageView ivMainFlagRoot, AppCompatImageView ivOffer,
      LottieAnimationView lavPre, LottieAnimationView lavPre2,
      RipplePulseLayout layoutRipplepulse,
      LinearLayoutCompat llConnectStatus, LinearLayoutCompat llSpeed,
      LinearLayoutCompat llUpload, LinearLayout llWait, LinearLayout llWifi,
      ProgressView pbConnect, ProgressBar pbIp, ProgressBar pbPlan,
      LinearLayoutCompat profileDownloader,
      ShadowView shadowView, TextView tvConnectStatus,
      TextView tvCurrentPlan, TextView tvCurrentServerNameRoot, TextView tvIp,
      TextView tvPlanStatus, TextView tvWait) {
    super(_bindingComponent, _root, 1);
    this.bottomSheet = bottomSheet;
    this.btnPremium = btnPremium;
    this.btnReCharge = btnReCharge;
    this.cbConnectType = cbConnectType;
    this.clCountryRoot = clCountryRoot;
    this.clPlan = clPlan;
    this.clPreDesc = clPreDesc;
    this.clPremium = clPremium;
    this.ivConnectStatus = ivConnectStatus;
    this.ivMainFlagRoot = ivMainFlagRoot;
    this.ivOffer = ivOffer;
    this.lavPre = lavPre;
    this.lavPre2 = lavPre2;
    this.layoutRipplepulse = layoutRipplepulse;
    this.llConnectStatus = llConnectStatus;
    this.llSpeed = llSpeed;
    this.llUpload = llUpload;
    this.llWait = llWait;
    this.llWifi = llWifi;
    this.pbConnect = pbConnect;
    this.pbIp = pbIp;
    this.pbPlan = pbPlan;
    this.profileDownloader = profileDownloader;
    this.shadowView = shadowView;
    this.tvConnectStatus = tvConnectStatus;
    this.tvCurrentPlan = tvCurrentPlan;
    this.tvCurrentServerNameRoot = tvCurrentServerNameRoot;
    this.tvIp = tvIp;
    this.tvPlanStatus = tvPlanStatus;
    this.tvWait = tvWait;
  }

  // The names the main screen's helpers read some of these views by.
  public HomeFragmentBinding getIncludedCountry() { return bottomSheet; }
  public HomeFragmentBinding getBottom() { return bottomSheet; }
  public ProgressView getConnectProgress() { return pbConnect; }
  public ImageView getConnectStatusIcon() { return ivConnectStatus; }
  public TextView getConnectStatusText() { return tvConnectStatus; }
  public LinearLayoutCompat getCountryRootLayout() { return clCountryRoot; }
  public TextView getIpText() { return tvIp; }
  public AppCompatImageView getOfferIcon() { return ivOffer; }
  public TextView getPlanStatusText() { return tvPlanStatus; }
  public ProgressBar getPlanProgress() { return pbPlan; }
  public LottieAnimationView getPreAnimation() { return lavPre; }
  public LottieAnimationView getPreAnimation2() { return lavPre2; }
  public ConstraintLayout getPreDescLayout() { return clPreDesc; }
  public RipplePulseLayout getRipplePulseLayout() { return layoutRipplepulse; }
  public LinearLayoutCompat getSpeedLayout() { return llSpeed; }
  public LinearLayout getWaitLayout() { return llWait; }
  public TextView getWaitText() { return tvWait; }
  public TextView getCurrentServerNameText() { return tvCurrentServerNameRoot; }

  // Views of the layout that no binding slot holds.
  public AppCompatImageView getIvMenu() { return getRoot().findViewById(R.id.ivMenu); }
  public AppCompatImageView getIvSupport() { return getRoot().findViewById(R.id.ivSupport); }
  public TextView getTvStatus() { return getRoot().findViewById(R.id.tvStatus); }
  public TextView getTvSubscription() { return getRoot().findViewById(R.id.tvSubscription); }
}
