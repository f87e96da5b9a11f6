/*
 * Handles a click on a parent row of the V2rayAdapter list. It first passes the row's model to the
 * adapter's parent-click callback, then rotates the mainFlagImage view. A selected parent item
 * animates from 360 to 270 degrees and an unselected one from 270 to 360. The animation is skipped
 * when the view already sits at its target angle.
 */
package azul.dialog;

import android.animation.ObjectAnimator;
import android.view.View;

import app.databinding.StatusBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ArrowRotationClickListener implements View.OnClickListener {
    public final StatusBinding binding;
    public final V2rayItem item;
    public final V2rayAdapterModel model;
    public final V2rayAdapter owner;

    public ArrowRotationClickListener(V2rayAdapter owner, V2rayAdapterModel model, V2rayItem.Parent item, StatusBinding binding) {
        this.owner = owner;
        this.model = model;
        this.item = item;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs before getSelected is read below, so the direction is chosen from the
        // item's state after the callback returns.
        this.owner.getOnParentClick().invoke(this.model);
        ObjectAnimator objectAnimator = null;
        if (((V2rayItem.Parent) this.item).getSelected()) {
            View imageView = this.binding.mainFlagImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivArrow");
            // The float comparison is exact, so a view caught mid-animation, say at 300.0, does
            // not match and restarts from the fixed start value of 360.
            if (imageView.getRotation() == 270.0f) {
                return;
            }
            objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{360.0f, 270.0f});
        } else {
            View imageView2 = this.binding.mainFlagImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivArrow");
            if (imageView2.getRotation() == 360.0f) {
                return;
            }
            objectAnimator = ObjectAnimator.ofFloat(imageView2, "rotation", new float[]{270.0f, 360.0f});
        }
        // Both directions run for 300 milliseconds.
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }
}
