/*
 * Handles the result of an app-open ad load for an AppOpenAdManager. Either outcome writes the ad,
 * the state and the loading flag back into the owner, then reports to the config repository on the
 * given scope. A successful load also attaches a full-screen callback and shows the ad on the
 * activity right away.
 */
package azul.ads

import androidx.fragment.app.FragmentActivity
import azul.AzulApplication
import azul.base.getDeviceSeed
import azul.checker.DeviceIdProvider
import azul.network.repositories.ConfigRepositoryBase
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import ef.collectFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ads.AdReportData
import model.ServerConfig

class AdLoadCallback(
    private val owner: AppOpenAdManager,
    private val scope: CoroutineScope,
    private val adInfo: ServerConfig?,
    private val repository: ConfigRepositoryBase,
    private val activity: FragmentActivity,
) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Sent as the connection field of every report from this callback.
     */
    private val connection = "4- connected"

    override fun onAdLoaded(ad: AppOpenAd) {
        owner.appOpenAd = ad
        owner.adState.postValue(AdState.Loaded)
        owner.stateListener(AdState.Loaded)
        owner.isLoading = false
        // Attached before show() below so that this ad's full-screen events reach
        // OpenAdFullScreenCallback.
        owner.appOpenAd?.setFullScreenContentCallback(OpenAdFullScreenCallback(owner))
        try {
            scope.launch {
                // With a null adInfo, name and subName are sent as the text "null".
                repository.adLog(
                    AdReportData(true,adInfo?.name.toString(),AzulApplication.application.getDeviceSeed(),adInfo?.subName.toString(),"",DeviceIdProvider.getDeviceId(),connection)
                ).collectFlow()
            }
        }catch (e:Exception){}
        owner.appOpenAd?.show(activity)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Cleared so that a failed load leaves no earlier ad in the owner.
        owner.appOpenAd = null
        owner.adState.postValue(AdState.Failed)
        owner.stateListener(AdState.Failed)
        owner.isLoading = false
        scope.launch {
            reportOpenAdFailed(
                adInfo,
                adError,connection,
                repository
            )
        }
    }
}
