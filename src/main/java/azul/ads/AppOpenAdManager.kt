/*
 * Loads an app-open ad and hands the result to AdLoadCallback, together with the scope, user info
 * and config repository. When ads are explicitly disabled, it reports Failed through stateListener
 * and adState without loading.
 */
package azul.ads

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import azul.network.repositories.ConfigRepositoryBase
import azul.storage.sharedpreferences.PreferenceStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import model.ServerConfig
import kotlinx.coroutines.CoroutineScope

class AppOpenAdManager(
    context: FragmentActivity,
    private val preferences: PreferenceStore
) {
    private val context: Context = context
    var appOpenAd: AppOpenAd? = null
    var isLoading = false

    /**
     * Defaults to a no-op, so callers that only observe adState need not set it.
     */
    var stateListener: (AdState) -> Unit = { _ -> }
    val adState = MutableLiveData<AdState>()

    fun loadAd(
        unitId: String,
        activity: FragmentActivity,
        configRepository: ConfigRepositoryBase,
        userInfo: ServerConfig?,
        scope: CoroutineScope
    ) {
        // Proceed when 'adsEnabled' is missing; only block when it is explicitly false
        if (preferences.getAdUnitConfig()?.isAdEnabled == false) {
            stateListener.invoke(AdState.Failed)
            adState.value = AdState.Failed

            return
        }

        // isLoading is set before load, so a repeated call while a request is in flight, or while
        // an ad is still held, returns without starting another.
        if (isLoading || appOpenAd != null) return
        isLoading = true

        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            unitId,
            adRequest,
            AdLoadCallback(this, scope, userInfo, configRepository, activity)
        )
    }
}
