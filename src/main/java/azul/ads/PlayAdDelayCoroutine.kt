/*
 * Waits 500 ms, then calls showAd with this activity on the UI thread.
 */
package azul.ads

import android.app.Activity
import kotlinx.coroutines.delay

suspend fun Activity.playAdAfterDelay(
    rewardedAdManager: RewardedAdManager
) {
    delay(500)
    runOnUiThread {
        rewardedAdManager.showAd(this)
    }
}
