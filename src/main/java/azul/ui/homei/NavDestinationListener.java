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

    /**
     * Main shows the app name and the logo. Login shows "Login" and hides the logo while keeping
     * its space.
     */
    public final void onDestinationChanged(NavController controller, NavDestination destination) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Integer d;
        if(controller.getCurrentDestination() != null)
            d = controller.getCurrentDestination().getId();
        else
            d = null;
        // The register destination, any other id and a null current destination all leave the
        // toolbar unchanged.
        if (d == null || d != R.id.fragment_register) {
            if (d == null || d != R.id.fragment_login) {
                if (d != null && d == R.id.fragment_main) {
                    ((MainDrawerBinding) this.activity.getBinding()).titleText.setText((CharSequence)this.activity.getString(R.string.app_name));
                    View drawerBind = ((MainDrawerBinding) this.activity.getBinding()).ivLogout;
                    Intrinsics.checkNotNullExpressionValue(drawerBind, "ivLogout");
                    drawerBind.setVisibility(0);
                }
            }
            else {
                ((MainDrawerBinding) this.activity.getBinding()).titleText.setText((CharSequence) "Login");
                View drawerBind = ((MainDrawerBinding) this.activity.getBinding()).ivLogout;
                Intrinsics.checkNotNullExpressionValue(drawerBind, "ivLogout");
                // INVISIBLE is 4 and keeps the view's space, unlike GONE; VISIBLE is 0.
                drawerBind.setVisibility(4);
            }
        }
    }
}
