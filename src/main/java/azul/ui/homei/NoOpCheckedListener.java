/*
 * Checked-change listener whose callback does nothing, so toggling has no effect beyond the
 * button's own state.
 */
package azul.ui.homei;

import android.widget.CompoundButton;

public final class NoOpCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
    }
}
