/*
 * Loads a portrait app-open ad and reports progress through adStateLiveData on the companion, so
 * every loader instance writes to the same LiveData. AppOpenLoadCallback stores and shows the ad,
 * and AppOpenContentCallback clears it once it closes.
 */
package azul.ads

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import azul.storage.sharedpreferences.PreferenceStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdLoader(
    private val context: Context,
    private val preferences: PreferenceStore
) {
    var appOpenAd: AppOpenAd? = null
    var isLoading = false

    companion object {
        val adStateLiveData = MutableLiveData<AdState>()
    }

    fun loadAd(activity: Activity, adUnitId: String) {
        MobileAds.initialize(activity) {}

        if (preferences.getAdUnitConfig()?.isAdEnabled == false) {
            // A disabled config posts Dismissed rather than Failed.
            adStateLiveData.value = AdState.Dismissed
            return
        }

        // A request in flight or a held ad both make a second call return at once.
        if (isLoading || appOpenAd != null) return
        isLoading = true

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            adUnitId,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            AppOpenLoadCallback(this, activity)
        )
    }
}
