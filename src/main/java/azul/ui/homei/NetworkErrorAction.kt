/*
 * Acts as a callback bound to a MainAzulActivity that handles an app config failure by first
 * cancelling the view model's jobs. It then checks whether the active network uses Wi-Fi or
 * cellular transport. With neither, and while retryCount is still below 1, it shows a network
 * error dialog whose Try again button runs ActivityRefreshAction. In every other case it calls
 * fetchStartupUrl directly.
 */
package azul.ui.homei

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import chatsupport.SettingsHelper
import chatsupport.hideNegativeButton as applyDialogDefaults
import chatsupport.setDialogMode as setDialogIcon
import chatsupport.setMessageText as setDialogMessage
import chatsupport.setPositiveAction as setDialogPositiveButton
import chatsupport.setTitleText as setDialogTitle
import chatsupport.showDialog
import kotlin.jvm.internal.FunctionReference
import roksa.vpn.android.R

/** Handles app config failures: offers a retry dialog once when offline, otherwise reloads. */
internal class NetworkErrorAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Unit {
        val activity = this.receiver as MainAzulActivity
        val error = value as Throwable?

        // Observe app config errors and show error dialog
        activity.viewModel.cancelJobs("onAppConfigFailure")

        // Below API 23, activeNetwork is unavailable, so the network type is checked instead.
        val cm = activity.getSystemService("connectivity") as ConnectivityManager
        // On API 23 and later, activeNetwork and its capabilities decide the result; a null
        // network or null capabilities counts as not Wi-Fi.
        val isWifi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network: Network? = cm.activeNetwork
            val caps = cm.getNetworkCapabilities(network)
            caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } else {
            val activeNetworkInfo = cm.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
        }

        // The cellular check repeats the same pattern. Any other transport, such as Ethernet,
        // matches neither check and is treated like no connection.
        val isMobile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cm2 = activity.getSystemService("connectivity") as ConnectivityManager
            val network2: Network? = cm2.activeNetwork
            val caps2 = cm2.getNetworkCapabilities(network2)
            caps2 != null && caps2.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } else {
            val cm2 = activity.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo2 = cm2.activeNetworkInfo
            activeNetworkInfo2 != null && activeNetworkInfo2.type == ConnectivityManager.TYPE_MOBILE
        }
        // Example: the first failure while offline sees retryCount 0, so the dialog shows and the
        // count becomes 1. A second offline failure skips the dialog and goes straight to
        // fetchStartupUrl.
        if (!isWifi && !isMobile && activity.retryCount < 1) {
            activity.retryCount++
            val beautifulDialog = SettingsHelper.showBeautifulDialog(activity)
            beautifulDialog.setDialogTitle(activity.getString(R.string.network_er), 18,
                ContextCompat.getColor(activity, R.color.black))
            beautifulDialog.setDialogMessage( activity.getString(R.string.wifi_or_mobile_data), ContextCompat.getColor(activity, R.color.black))
            beautifulDialog.setDialogIcon(4)
                // Configure dialog behavior
            beautifulDialog.applyDialogDefaults()

            beautifulDialog.showDialog()
            beautifulDialog.setDialogPositiveButton("Try again", true, ActivityRefreshAction(activity))
        } else {
            activity.fetchStartupUrl()
        }
    }
}
