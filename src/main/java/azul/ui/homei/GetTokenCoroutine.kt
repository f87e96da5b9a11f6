/*
 * Waits 200 ms, then runs the activity's app-open ad check.
 */
package azul.ui.homei

import kotlinx.coroutines.delay

internal suspend fun GetTokenCoroutine(activity: MainAzulActivity) {
    delay(200)
    MainAzulActivity.checkAppOpenAd(activity)
}
