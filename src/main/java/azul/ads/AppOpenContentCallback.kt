/*
 * Clears the loader's app-open ad when it closes or fails to show, and posts Dismissed to the
 * shared companion LiveData in both cases.
 */
package azul.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenContentCallback(
    private val manager: AppOpenAdLoader
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AppOpenAdLoader.adStateLiveData.value = AdState.Dismissed
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.appOpenAd = null
        AppOpenAdLoader.adStateLiveData.value = AdState.Dismissed
    }

    override fun onAdShowedFullScreenContent() {}
}
