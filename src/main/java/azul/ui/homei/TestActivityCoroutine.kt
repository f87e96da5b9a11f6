/*
 * Waits 200 ms, then asks the activity to check its app-open ad.
 */
package azul.ui.homei

import kotlinx.coroutines.delay

internal suspend fun testActivityCoroutine(activity: MainAzulActivity) {
    delay(200)
    MainAzulActivity.checkAppOpenAd(activity)
}
