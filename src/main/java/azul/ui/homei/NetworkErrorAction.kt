package azul.ui.homei

import android.net.ConnectivityManager
import android.net.Network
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
    override fun invoke(p1: Any?): Unit {
        val p0 = this.receiver as MainAzulActivity
        val obj = p1 as Throwable?
        val i = MainAzulActivity.DEFAULT_FLAG

        // Observe app config errors and show error dialog
        p0.viewModel2.cancelJobs("onAppConfigFailure")

        // Transport 1 is Wi-Fi and 0 is cellular. Below API 23, activeNetwork is unavailable, so
        // TYPE_WIFI (1) and TYPE_MOBILE (0) are checked instead.
        val cm = p0.getSystemService("connectivity") as ConnectivityManager
        val isWifi = if (Build.VERSION.SDK_INT >= 23) {
            val network: Network? = cm.activeNetwork
            val caps = cm.getNetworkCapabilities(network)
            caps != null && caps.hasTransport(1)
        } else {
            val activeNetworkInfo = cm.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.type == 1
        }

        val isMobile = if (Build.VERSION.SDK_INT >= 23) {
            val cm2 = p0.getSystemService("connectivity") as ConnectivityManager
            val network2: Network? = cm2.activeNetwork
            val caps2 = cm2.getNetworkCapabilities(network2)
            caps2 != null && caps2.hasTransport(0)
        } else {
            val cm2 = p0.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo2 = cm2.activeNetworkInfo
            activeNetworkInfo2 != null && activeNetworkInfo2.type == 0
        }
        // The dialog appears only on the first failure with neither Wi-Fi nor cellular. retryCount
        // is not reset here, so later failures, and any failure while a network is up, reload the
        // startup URL directly.
        if (!isWifi && !isMobile && p0.retryCount < 1) {
            p0.retryCount++
            val beautifulDialog = SettingsHelper.showBeautifulDialog(p0)
            beautifulDialog.setDialogTitle(p0.getString(R.string.network_er), 18,
                ContextCompat.getColor(p0, R.color.black))
            beautifulDialog.setDialogMessage( p0.getString(R.string.wifi_or_mobile_data), ContextCompat.getColor(p0, R.color.black))
            beautifulDialog.setDialogIcon(4)
                // Configure dialog behavior
            beautifulDialog.applyDialogDefaults()

            beautifulDialog.showDialog()
            beautifulDialog.setDialogPositiveButton("Try again", true, ActivityRefreshAction(p0))
        } else {
            p0.fetchStartupUrl()
        }

        return Unit
    }
}
