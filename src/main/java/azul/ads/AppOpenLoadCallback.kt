/*
 * Handles the app-open load result for AppOpenAdLoader. On success it stores the ad, clears
 * isLoading, attaches AppOpenContentCallback, posts Loaded and shows the ad at once; on failure it
 * clears both and posts Failed.
 */
package azul.ads

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(
    private val manager: AppOpenAdLoader,
    private val activity: Activity
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.isLoading = false

        manager.appOpenAd?.fullScreenContentCallback = AppOpenContentCallback(manager)

        AppOpenAdLoader.adStateLiveData.value = AdState.Loaded

        manager.appOpenAd?.show(activity)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.appOpenAd = null
        manager.isLoading = false
        AppOpenAdLoader.adStateLiveData.value = AdState.Failed
    }
}
