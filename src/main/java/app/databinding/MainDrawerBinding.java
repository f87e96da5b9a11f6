/*
 * Abstract binding for the main drawer screen: the drawer layout, four icon image views, two
 * Lottie views, two text views and a web view are passed in once and kept in public final fields.
 * It declares no layout variables, so the only way to change these views is through the fields
 * themselves.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;

public abstract class MainDrawerBinding
  extends ViewDataBinding
{
  public final DrawerLayout mainLayout;
  public final AppCompatImageView ivLogout;
  public final AppCompatImageView ivPremium;
  public final AppCompatImageView ivShare;
  public final AppCompatImageView ivSupport;
  public final LottieAnimationView laPreToday;
  public final LottieAnimationView logoImage;
  public final TextView titleText;
  public final TextView versionText;
  public final WebView webView;
  
  public MainDrawerBinding(Object component, View root, DrawerLayout mainLayout, AppCompatImageView ivLogout, AppCompatImageView ivPremium, AppCompatImageView ivShare, AppCompatImageView ivSupport, LottieAnimationView laPreToday, LottieAnimationView logoImage, TextView titleText, TextView versionText, WebView webView)
  {
    // A local field count of 0 means no observable model fields are tracked.
    super(component, root, 0);
    this.mainLayout = mainLayout;
    this.ivLogout = ivLogout;
    this.ivPremium = ivPremium;
    this.ivShare = ivShare;
    this.ivSupport = ivSupport;
    this.laPreToday = laPreToday;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.versionText = versionText;
    this.webView = webView;
  }
}
