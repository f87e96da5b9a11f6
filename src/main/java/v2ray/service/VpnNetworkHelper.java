/*
 * Static wrappers that set or clear the VPN service's underlying networks. They also touch a few
 * other platform types: a subscription manager cast, a job-extras flag and accessibility traversal
 * order.
 */
package v2ray.service;

import android.net.Network;
import android.os.PersistableBundle;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class VpnNetworkHelper {

    public static void setVpnUnderlyingNetworks(V2RayVpnService vpn, Network[] networks) {
        // Tells the system which networks actually carry the tunnel's traffic, so the VPN's
        // reported metering and connectivity follow them.
        vpn.setUnderlyingNetworks(networks);
    }

    public static void clearUnderlyingNetworks(V2RayVpnService vpn) {
        // Null makes the VPN follow the system's default network.
        vpn.setUnderlyingNetworks(null);
    }

    /** Throws ClassCastException if the object is not a [SubscriptionManager]. */
    public static void castToSubscriptionManager(Object obj) {
        SubscriptionManager manager = (SubscriptionManager) obj;
    }

    /** Sets a boolean extra on a [PersistableBundle]. */
    public static void putPeriodicFlag(PersistableBundle params, boolean periodic) {
        params.putBoolean("EXTRA_IS_PERIODIC", periodic);
    }

    public static void setTraversalAfterView(View container, AccessibilityNodeInfo nodeInfo) {
        // Accessibility services visit this node after the container view.
        nodeInfo.setTraversalAfter(container);
    }
}
