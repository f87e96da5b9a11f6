/*
 * Public mutable fields with no logic: each stays null until the binding code assigns it.
 * dialogAnimation is a LottieAnimationView, which is an ImageView, so it can also show plain image
 * resources.
 */
package u3;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

/** The views of the beautiful_dialog layout, as SettingsHelper.showBeautifulDialog binds them. */
public final class AdsClickBlock {
    public RelativeLayout root;
    public LottieAnimationView dialogAnimation;
    public Guideline guideline;
    public ConstraintLayout mainLayout;
    public ConstraintLayout mainLayoutButtons;
    public TextView noButton;
    public TextView subHeading;
    public TextView title;
    public TextView yesButton;
}
