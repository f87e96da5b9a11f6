package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the drawer's views as final fields set once in the constructor. Nothing here checks them,
 * so a null passed in stays null.
 */
public abstract class MainDrawerBinding
  extends ViewDataBinding
{
  public final DrawerLayout drawerLayout;
  public final AppCompatImageView logoImage;
  public final AppCompatImageView logoutImage;
  public final AppCompatImageView supportImage;
  public final AppCompatImageView premiumImage;
  public final LottieAnimationView mainLottie;
  public final LottieAnimationView shareLottie;
  public final TextView titleText;
  public final TextView versionText;
  public final WebView webView;
  
  public MainDrawerBinding(Object component, View root, DrawerLayout drawerLayout, AppCompatImageView logoImage, AppCompatImageView logoutImage, AppCompatImageView supportImage, AppCompatImageView premiumImage, LottieAnimationView mainLottie, LottieAnimationView shareLottie, TextView titleText, TextView versionText, WebView webView)
  {
    // Passes 0 in the slot that BaseBinding names localFieldCount.
    super(component, root, 0);
    this.drawerLayout = drawerLayout;
    this.logoImage = logoImage;
    this.logoutImage = logoutImage;
    this.supportImage = supportImage;
    this.premiumImage = premiumImage;
    this.mainLottie = mainLottie;
    this.shareLottie = shareLottie;
    this.titleText = titleText;
    this.versionText = versionText;
    this.webView = webView;
  }
}
