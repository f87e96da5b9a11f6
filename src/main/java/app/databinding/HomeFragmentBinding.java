/*
 * Abstract binding for the home screen: it holds twenty view references in public final fields,
 * all assigned once in the constructor, and a block of getters that return them under other names.
 * Several getters share one field, so callers using different names reach the same view object.
 * Nothing in the class is observable, so reading a view through any of these names has no side
 * effect.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class HomeFragmentBinding
  extends ViewDataBinding
{
  public final TextView titleText;
  public final MaterialButton firstButton;
  public final MaterialButton secondButton;
  public final ConstraintLayout headerLayout;
  public final ConstraintLayout collapsingLayout;
  public final ImageView arrowImage;
  public final AppCompatImageView refreshImage;
  public final ConstraintLayout countryLayout;
  public final ConstraintLayout buttonLayout;
  public final ConstraintLayout premiumLayout;
  public final ProgressBar progressBar;
  public final ConstraintLayout bottomLayout;
  public final RecyclerView serversList;
  public final TextView countDownText;
  public final TextView remainText;
  public final TextView premiumTagText;
  public final TextView versionText;
  public final TextView connectTypeText;
  /**
   * dividerView and collapsingView have no getter below and are reachable only through these
   * public fields.
   */
  public final View dividerView;
  public final View collapsingView;
  
  public HomeFragmentBinding(Object component, View root, TextView titleText, MaterialButton firstButton, MaterialButton secondButton, ConstraintLayout headerLayout, ConstraintLayout collapsingLayout, ImageView arrowImage, AppCompatImageView refreshImage, ConstraintLayout countryLayout, ConstraintLayout buttonLayout, ConstraintLayout premiumLayout, ProgressBar progressBar, ConstraintLayout bottomLayout, RecyclerView serversList, TextView countDownText, TextView remainText, TextView premiumTagText, TextView versionText, TextView connectTypeText, View dividerView, View collapsingView)
  {
    // A local field count of 0 means ViewDataBinding observes no model objects for this screen.
    super(component, root, 0);
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.headerLayout = headerLayout;
    this.collapsingLayout = collapsingLayout;
    this.arrowImage = arrowImage;
    this.refreshImage = refreshImage;
    this.countryLayout = countryLayout;
    this.buttonLayout = buttonLayout;
    this.premiumLayout = premiumLayout;
    this.progressBar = progressBar;
    this.bottomLayout = bottomLayout;
    this.serversList = serversList;
    this.countDownText = countDownText;
    this.remainText = remainText;
    this.premiumTagText = premiumTagText;
    this.versionText = versionText;
    this.connectTypeText = connectTypeText;
    this.dividerView = dividerView;
    this.collapsingView = collapsingView;
  }
  // The names, after the views' ids, that the main screen and its helpers read these by.
  public TextView getAdWatch() { return titleText; }
  /**
   * Returns firstButton, the same object that getPremiumButton returns.
   */
  public MaterialButton getBtnAddTime() { return firstButton; }
  /**
   * Returns secondButton; getServerSwitch and getConnectToggle return this same button, so a click
   * listener set through any of the three lands on one view.
   */
  public MaterialButton getBtnUpdate() { return secondButton; }
  public ConstraintLayout getClBtn() { return headerLayout; }
  public ConstraintLayout getClCountry() { return collapsingLayout; }
  public ImageView getIvArrow() { return arrowImage; }
  /**
   * Returns the refreshImage field, typed as AppCompatImageView rather than ImageView.
   */
  public AppCompatImageView getIvMainFlag() { return refreshImage; }
  public ConstraintLayout getLlHeader() { return countryLayout; }
  public ConstraintLayout getLlPremiumBottom() { return buttonLayout; }
  public ConstraintLayout getLlTimer() { return premiumLayout; }
  public ProgressBar getPbCurrentConfig() { return progressBar; }
  public ConstraintLayout getRootBottomSheet() { return bottomLayout; }
  public RecyclerView getRvServers() { return serversList; }
  public TextView getTvCountDownTimer() { return countDownText; }
  public TextView getTvCurrentServerName() { return remainText; }
  public TextView getTvCurrentServerSubName() { return premiumTagText; }
  /**
   * Returns connectTypeText; among these getters versionText is returned only by
   * getAccountStatusText.
   */
  public TextView getTvVersion() { return connectTypeText; }
  /**
   * Same object as getBtnAddTime.
   */
  public MaterialButton getPremiumButton() { return firstButton; }
  /**
   * Same object as getAdWatch, the titleText field.
   */
  public TextView getPremiumText() { return titleText; }
  /**
   * Same object as getBtnUpdate.
   */
  public MaterialButton getServerSwitch() { return secondButton; }
  public MaterialButton getConnectToggle() { return secondButton; }
  /**
   * Same object as getTvCountDownTimer.
   */
  public TextView getTimeText() { return countDownText; }
  /**
   * Same object as getTvCurrentServerName, the remainText field.
   */
  public TextView getCountryName() { return remainText; }
  /**
   * Same object as getTvCurrentServerSubName, the premiumTagText field.
   */
  public TextView getServerAddress() { return premiumTagText; }
  public TextView getAccountStatusText() { return versionText; }
  /**
   * Same object as getIvArrow.
   */
  public ImageView getImgArrow() { return arrowImage; }
}
