/*
 * Updates the drawer toolbar when the navigation destination changes, reading the controller's
 * current destination instead of the destination argument. The main screen shows the app name with
 * a visible logout icon, and the login screen shows "Login" with the icon invisible. On the
 * register screen, any other screen, or with no destination, nothing changes.
 */
package azul.ui.homei;

import android.view.View;

import app.databinding.MainDrawerBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import roksa.vpn.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class NavDestinationListener {
    public final MainAzulActivity activity;

    public NavDestinationListener(MainAzulActivity activity) {
        this.activity = activity;
    }

    public final void onDestinationChanged(NavController controller, NavDestination destination) {
        // An Integer allows null when the controller has no current destination; each comparison
        // unboxes it only after its null check.
        Integer destinationId;
        if(controller.getCurrentDestination() != null)
            destinationId = controller.getCurrentDestination().getId();
        else
            destinationId = null;
        // The register screen is skipped entirely, so it keeps whatever title and icon the
        // previous screen set.
        if (destinationId == null || destinationId != R.id.fragment_register) {
            if (destinationId == null || destinationId != R.id.fragment_login) {
                if (destinationId != null && destinationId == R.id.fragment_main) {
                    ((MainDrawerBinding) this.activity.getBinding()).titleText.setText(this.activity.getString(R.string.app_name));
                    View drawerBind = ((MainDrawerBinding) this.activity.getBinding()).ivLogout;
                    Intrinsics.checkNotNullExpressionValue(drawerBind, "ivLogout");
                    drawerBind.setVisibility(View.VISIBLE);
                }
            }
            else {
                ((MainDrawerBinding) this.activity.getBinding()).titleText.setText("Login");
                View drawerBind = ((MainDrawerBinding) this.activity.getBinding()).ivLogout;
                Intrinsics.checkNotNullExpressionValue(drawerBind, "ivLogout");
                // INVISIBLE keeps the view's space, unlike GONE.
                drawerBind.setVisibility(View.INVISIBLE);
            }
        }
    }
}
