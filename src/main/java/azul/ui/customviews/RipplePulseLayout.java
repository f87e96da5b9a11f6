/*
 * Hosts a centered child view that draws one circle, and prepares a looping animation that grows
 * that circle from a start radius to an end radius while fading it out. The constructor reads
 * color, radii, stroke width, duration and a style code from XML attributes into one Paint shared
 * with the child. updateStyle later changes that same Paint and redraws.
 */
package azul.ui.customviews;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import azul.vpn.android.AttrResources;

public class RipplePulseLayout extends RelativeLayout {

	public PulseView pulseView;
	public AnimatorSet animatorSet;
	public Paint paint;
	public float startRadius;
	public float endRadius;
	public int duration;
	public boolean running;

	public RipplePulseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// In the layout editor the constructor stops here, leaving paint and pulseView null, so
		// updateStyle cannot be used there.
		if (isInEditMode()) {
			return;
		}
		TypedArray attributes = context.obtainStyledAttributes(attrs, AttrResources.StyleableAttrs.attrIdsFirst);

		int pulseColor = attributes.getColor(2, getResources().getColor(android.R.color.holo_blue_bright));
		// The view has not been measured yet, so getMeasuredWidth is 0 and both radius defaults
		// are 0 unless the attributes are set.
		startRadius = attributes.getDimension(4, getMeasuredWidth());
		endRadius = attributes.getDimension(1, 2 * getMeasuredWidth());
		float strokeWidth = attributes.getDimension(5, 4);
		duration = attributes.getInteger(0, 2000);

		String type = attributes.getString(3);
		// A missing or empty style attribute becomes "0", which selects fill below; only "1" gives
		// a stroked ring.
		if (TextUtils.isEmpty(type)) {
			type = "0";
		}

		paint = new Paint();
		paint.setColor(pulseColor);
		paint.setAntiAlias(true);
		if (type.equals("1")) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokeWidth);
		} else {
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(0);
		}
		pulseView = new PulseView(getContext());
		pulseView.paint = paint;
		pulseView.radius = startRadius;
		// Sized to fit the largest stroked circle; the sum is truncated before doubling, so an end
		// radius of 100.6 with stroke 4 gives 104 * 2 = 208 px square.
		LayoutParams params = new LayoutParams((int) (endRadius + strokeWidth) * 2, (int) (endRadius + strokeWidth) * 2);
		params.addRule(CENTER_IN_PARENT, TRUE);
		addView(pulseView, params);
		pulseView.setVisibility(INVISIBLE);

		animatorSet = new AnimatorSet();
		ValueAnimator radiusAnimator = ObjectAnimator.ofFloat(pulseView, "radius", startRadius, endRadius);
		radiusAnimator.setRepeatCount(ValueAnimator.INFINITE);
		ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(pulseView, "alpha", 1f, 0f);
		alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
		animatorSet.setDuration(duration);
		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animatorSet.playTogether(radiusAnimator, alphaAnimator);
	}

	public final void updateStyle(int color_res, String type) {
		paint.setColor(color_res);
		if (type.equals("1")) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(14);
		} else {
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(0);
		}
		pulseView.invalidate();
	}

	public static class PulseView extends View {
		public PulseView(Context context) {
			super(context);
		}

		public float radius;
		public Paint paint;

		@Override
		public final void onDraw(final Canvas canvas) {
			canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
		}
	}
}
