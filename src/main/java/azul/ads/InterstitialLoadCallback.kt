/*
 * Handles the interstitial load result for AdmobInterstitial. On success it stores the ad, posts
 * Loaded, attaches InterstitialContentCallback and shows the ad straight away; on failure it
 * clears the ad and posts Failed. Either way it launches a coroutine in the given scope that sends
 * an AdReportData record to repository.adLog and collects the returned flow.
 */
package azul.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import azul.AzulApplication
import azul.base.getDeviceSeed
import azul.checker.DeviceIdProvider
import azul.network.repositories.ConfigRepositoryBase
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ads.AdReportData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import model.ServerConfig

class InterstitialLoadCallback(
    private val manager: AdmobInterstitial,
    private val scope: CoroutineScope,
    private val userInfo: ServerConfig?,
    private val adUnitId: String,
    private val repository: ConfigRepositoryBase,
    activity: FragmentActivity
) : InterstitialAdLoadCallback() {
    private val activity: Activity = activity

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        manager.interstitialAd = interstitialAd
        manager.adState.value = AdState.Loaded
        manager.stateListener(AdState.Loaded)
        // Attached before the show call at the end, so show, impression and dismiss events reach
        // the manager.
        manager.interstitialAd?.fullScreenContentCallback = InterstitialContentCallback(manager)

        // The try covers only the launch call; exceptions thrown inside the coroutine go to the
        // scope, not to this catch.
        try {
            scope.launch {
                // The string templates turn a null userInfo into the text "null"; the fifth field
                // is left empty on success and holds the error text on failure.
                repository.adLog(
                    AdReportData(
                        true,
                        "${userInfo?.name}",
                        AzulApplication.application.getDeviceSeed(),
                        "${userInfo?.subName}",
                        "",
                        "${DeviceIdProvider.getDeviceId()}",
                        adUnitId
                    )
                ).collect()
            }
        } catch (e: Exception) { }

        manager.interstitialAd?.show(activity)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.interstitialAd = null
        manager.adState.value = AdState.Failed
        manager.stateListener(AdState.Failed)
        scope.launch {
            repository.adLog(
                AdReportData(
                    false,
                    "${userInfo?.name}",
                    AzulApplication.application.getDeviceSeed(),
                    "${userInfo?.subName}",
                    adError.toString(),
                    "${DeviceIdProvider.getDeviceId()}",
                    adUnitId
                )
            ).collect()
        }
    }
}
