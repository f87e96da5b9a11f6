/*
 * Click listener whose callback does nothing.
 */
package azul.ui.homei;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
    }
}
