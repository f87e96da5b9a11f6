/*
 * Starts an AdMob interstitial load unless the stored ad-unit config turns ads off, in which case
 * Failed goes to both stateListener and adState. The load result goes to InterstitialLoadCallback,
 * which writes the ad back into interstitialAd and drives both state outputs.
 */
package azul.ads

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import azul.network.repositories.ConfigRepositoryBase
import azul.storage.sharedpreferences.PreferenceStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import model.ServerConfig
import kotlinx.coroutines.CoroutineScope

class AdmobInterstitial(
    context: FragmentActivity,
    private val preferences: PreferenceStore
) {
    private val context: Context = context
    var interstitialAd: InterstitialAd? = null
    var stateListener: (AdState) -> Unit = { _ -> }
    val adState = MutableLiveData<AdState>()

    fun loadInterstitialAd(
        adUnitId: String,
        activity: FragmentActivity,
        configRepository: ConfigRepositoryBase,
        userInfo: ServerConfig?,
        reportAdUnitId: String,
        scope: CoroutineScope
    ) {
        // A missing config or a null isAdEnabled counts as enabled; only an explicit false stops
        // the load.
        if (preferences.getAdUnitConfig()?.isAdEnabled == false) {
            stateListener(AdState.Failed)
            adState.value = AdState.Failed
            return
        }
        // A held ad is dropped rather than blocking the load, unlike in the app-open and rewarded
        // managers.
        if (interstitialAd != null) {
            interstitialAd = null
        }

        val request = AdRequest.Builder().build()
        val callback = InterstitialLoadCallback(this, scope, userInfo, reportAdUnitId, configRepository, activity)

        InterstitialAd.load(context, adUnitId, request, callback)
    }
}
