/*
 * Draws two concentric circles centred in the view, the shadow's full circle first and the smaller
 * background circle over it. The result is a ring of shadow colour around a disc. Both setters
 * change a paint and call invalidate so that onDraw runs again.
 */
package azul.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A disc in the background colour with a soft ring of the shadow colour around it; the connect
 * button's state colours it.
 */
public class ShadowView extends View {
	private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint shadow = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ShadowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		background.setColor(0xFFFFFFFF);
		shadow.setColor(0x40000000);
	}

	public void setBackgroundClr(int color) {
		background.setColor(color);
		invalidate();
	}

	public void setShadowColor(int color) {
		shadow.setColor(color);
		// Overrides whatever alpha the given colour had, so even an opaque colour is drawn at
		// alpha 0x60.
		shadow.setAlpha(0x60);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// For example, a 200 by 160 view gives radius 80 and an inner radius of 68, which leaves a
		// 12-pixel ring.
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, shadow);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * 0.85f, background);
	}
}
