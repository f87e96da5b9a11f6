/*
 * Holds typed references to the main screen's views so callers reach them without looking each one
 * up by id. A subclass supplies the views to the constructor, which stores each in a final field.
 * The getters return those fields under names that match the layout ids, and a few instead search
 * the root view on every call. The included country sheet is kept as its own binding object rather
 * than as a view.
 */
package app.databinding;

import roksa.vpn.android.R;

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

/**
 * Abstract because a subclass decides how the views are found. This class only stores them and
 * exposes getters, and declares no binding variables of its own.
 */
public abstract class HomeBinding extends ViewDataBinding {

  /**
   * Binding object of the included country layout, not a View. Callers reach that layout's views
   * through it, and both getBottomSheet and getBottom return it.
   */
  public final HomeFragmentBinding includedCountry;

  public final MaterialButton premiumButton;

  public final MaterialButton reChargeButton;

  public final SwitchCompat connectTypeSwitch;

  public final LinearLayoutCompat countryRootLayout;

  public final ConstraintLayout planLayout;

  public final ConstraintLayout preDescLayout;

  public final ConstraintLayout premiumLayout;

  public final ImageView connectStatusIcon;

  public final AppCompatImageView mainFlagIcon;

  public final AppCompatImageView offerIcon;

  public final LottieAnimationView preAnimation;

  public final LottieAnimationView preAnimation2;

  public final RipplePulseLayout ripplePulseLayout;

  public final LinearLayoutCompat connectStatusLayout;

  public final LinearLayoutCompat speedLayout;

  public final LinearLayoutCompat uploadLayout;

  public final LinearLayout waitLayout;

  public final LinearLayout wifiLayout;

  /**
   * A ProgressView library type rather than a platform ProgressBar, unlike ipProgress and
   * planProgress, so callers set its progress through that library's API.
   */
  public final ProgressView connectProgress;

  public final ProgressBar ipProgress;

  public final ProgressBar planProgress;

  public final LinearLayoutCompat profileDownloaderLayout;

  public final ShadowView shadowView;

  public final TextView connectStatusText;

  public final TextView currentPlanText;

  public final TextView currentServerNameText;

  public final TextView ipText;

  public final TextView planStatusText;

  public final TextView waitText;

  /**
   * Stores each argument unchanged in the field of the same role. The subclass must pass arguments
   * in exactly this order, because several neighbours share a type and a swap would compile yet
   * wire the wrong view; planLayout and preDescLayout, for example, are both ConstraintLayout.
   */
  public HomeBinding(Object _bindingComponent, View _root,
      HomeFragmentBinding includedCountry, MaterialButton premiumButton,
      MaterialButton reChargeButton, SwitchCompat connectTypeSwitch,
      LinearLayoutCompat countryRootLayout, ConstraintLayout planLayout,
      ConstraintLayout preDescLayout, ConstraintLayout premiumLayout,
      ImageView connectStatusIcon, AppCompatImageView mainFlagIcon, AppCompatImageView offerIcon,
      LottieAnimationView preAnimation, LottieAnimationView preAnimation2,
      RipplePulseLayout ripplePulseLayout,
      LinearLayoutCompat connectStatusLayout, LinearLayoutCompat speedLayout,
      LinearLayoutCompat uploadLayout, LinearLayout waitLayout, LinearLayout wifiLayout,
      ProgressView connectProgress, ProgressBar ipProgress, ProgressBar planProgress,
      LinearLayoutCompat profileDownloaderLayout,
      ShadowView shadowView, TextView connectStatusText,
      TextView currentPlanText, TextView currentServerNameText, TextView ipText,
      TextView planStatusText, TextView waitText) {
    // The 1 is the local field count that ViewDataBinding reserves for observed values; the
    // binding component and root are handed up unchanged.
    super(_bindingComponent, _root, 1);
    this.includedCountry = includedCountry;
    this.premiumButton = premiumButton;
    this.reChargeButton = reChargeButton;
    this.connectTypeSwitch = connectTypeSwitch;
    this.countryRootLayout = countryRootLayout;
    this.planLayout = planLayout;
    this.preDescLayout = preDescLayout;
    this.premiumLayout = premiumLayout;
    this.connectStatusIcon = connectStatusIcon;
    this.mainFlagIcon = mainFlagIcon;
    this.offerIcon = offerIcon;
    this.preAnimation = preAnimation;
    this.preAnimation2 = preAnimation2;
    this.ripplePulseLayout = ripplePulseLayout;
    this.connectStatusLayout = connectStatusLayout;
    this.speedLayout = speedLayout;
    this.uploadLayout = uploadLayout;
    this.waitLayout = waitLayout;
    this.wifiLayout = wifiLayout;
    this.connectProgress = connectProgress;
    this.ipProgress = ipProgress;
    this.planProgress = planProgress;
    this.profileDownloaderLayout = profileDownloaderLayout;
    this.shadowView = shadowView;
    this.connectStatusText = connectStatusText;
    this.currentPlanText = currentPlanText;
    this.currentServerNameText = currentServerNameText;
    this.ipText = ipText;
    this.planStatusText = planStatusText;
    this.waitText = waitText;
  }

  // The names, after the views' ids, that the main screen and its helpers read these by.
  public HomeFragmentBinding getBottomSheet() { return includedCountry; }
  /**
   * Second name for the same included binding as getBottomSheet, so both callers see one object.
   */
  public HomeFragmentBinding getBottom() { return includedCountry; }
  public MaterialButton getBtnPremium() { return premiumButton; }
  public MaterialButton getBtnReCharge() { return reChargeButton; }
  public SwitchCompat getCbConnectType() { return connectTypeSwitch; }
  public LinearLayoutCompat getClCountryRoot() { return countryRootLayout; }
  public ConstraintLayout getClPlan() { return planLayout; }
  public ConstraintLayout getClPreDesc() { return preDescLayout; }
  public ConstraintLayout getClPremium() { return premiumLayout; }
  public ImageView getIvConnectStatus() { return connectStatusIcon; }
  public AppCompatImageView getIvMainFlagRoot() { return mainFlagIcon; }
  public AppCompatImageView getIvOffer() { return offerIcon; }
  public LottieAnimationView getLavPre() { return preAnimation; }
  public LottieAnimationView getLavPre2() { return preAnimation2; }
  public RipplePulseLayout getLayoutRipplepulse() { return ripplePulseLayout; }
  public LinearLayoutCompat getLlConnectStatus() { return connectStatusLayout; }
  public LinearLayoutCompat getLlSpeed() { return speedLayout; }
  public LinearLayout getLlWait() { return waitLayout; }
  public LinearLayout getLlWifi() { return wifiLayout; }
  public ProgressView getPbConnect() { return connectProgress; }
  public ProgressBar getPbIp() { return ipProgress; }
  public LinearLayoutCompat getProfileDownloader() { return profileDownloaderLayout; }
  public TextView getTvConnectStatus() { return connectStatusText; }
  public TextView getTvCurrentServerNameRoot() { return currentServerNameText; }
  public TextView getTvIp() { return ipText; }
  public TextView getTvPlanStatus() { return planStatusText; }
  public TextView getTvWait() { return waitText; }
  /**
   * Unlike the field getters, this searches the root's view tree on each call instead of caching,
   * and yields null if no view in that tree has the id. getIvSupport and getTvSubscription work
   * the same way.
   */
  public AppCompatImageView getIvMenu() { return getRoot().findViewById(R.id.ivMenu); }
  public AppCompatImageView getIvSupport() { return getRoot().findViewById(R.id.ivSupport); }
  /**
   * Returns the same TextView as getTvPlanStatus, so text set through either name shows in one
   * view.
   */
  public TextView getTvStatus() { return planStatusText; }
  public TextView getTvSubscription() { return getRoot().findViewById(R.id.tvSubscription); }
}
