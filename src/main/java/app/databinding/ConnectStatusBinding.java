package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ConnectStatusBinding
  extends ViewDataBinding
{
  /**
   * A compile-time constant, so Java copies it into callers. Changing it needs those callers
   * recompiled.
   */
  public static final int defaultState = 0;
  public final ConstraintLayout rootLayout;
  public final AppCompatImageView statusImage;
  public final LottieAnimationView lottieAnimation;
  public final LottieAnimationView lottieVideo;
  public final TextView descText;
  
  public ConnectStatusBinding(Object component, View root, ConstraintLayout rootLayout, AppCompatImageView statusImage, LottieAnimationView lottieAnimation, LottieAnimationView lottieVideo, TextView descText)
  {
    // Passes 0 in the slot that BaseBinding names localFieldCount.
    super(0, root, component);
    this.rootLayout = rootLayout;
    this.statusImage = statusImage;
    this.lottieAnimation = lottieAnimation;
    this.lottieVideo = lottieVideo;
    this.descText = descText;
  }
}
