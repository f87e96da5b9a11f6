/*
 * Abstract binding for the connect-status layout: it keeps the root layout, status image, two
 * Lottie views and the description text in public final fields and inflates the layout through
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import roksa.vpn.android.R;

public abstract class ConnectStatusBinding
  extends ViewDataBinding
{
  public static final int defaultState = 0;
  public final ConstraintLayout rootLayout;
  public final AppCompatImageView statusImage;
  public final LottieAnimationView lottieAnimation;
  public final LottieAnimationView lottieVideo;
  public final TextView descText;
  
  public ConnectStatusBinding(Object component, View root, ConstraintLayout rootLayout, AppCompatImageView statusImage, LottieAnimationView lottieAnimation, LottieAnimationView lottieVideo, TextView descText)
  {
    // A local field count of 0 means ViewDataBinding tracks no observable model objects for this
    // binding.
    super(component, root, 0);
    this.rootLayout = rootLayout;
    this.statusImage = statusImage;
    this.lottieAnimation = lottieAnimation;
    this.lottieVideo = lottieVideo;
    this.descText = descText;
  }

  public static ConnectStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    // Passes a null binding component; when attachToRoot is true the inflated views are added to
    // root, and the binding returned is the one ViewDataBinding creates for layout_second.
    return inflateInternal(inflater, R.layout.layout_second, root, attachToRoot, null);
  }
}
