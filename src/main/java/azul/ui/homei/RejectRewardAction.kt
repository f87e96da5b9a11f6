/*
 * Handles declining a reward. It always clears the stored start and extra times, and it cancels
 * all WorkManager work if an activity is attached. It then stores REWARD_ACCEPT as false and calls
 * onConnectFinished.
 */
package azul.ui.homei

import androidx.work.WorkManager

internal class RejectRewardAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.preferencesManager.setStartTime(0L)
        fragment.preferencesManager.setExtraTime(0L)
        fragment.activity?.let {
            WorkManager.getInstance(it).cancelAllWork()
        }
        with(fragment.preferencesManager) {
            put(sharedPreferences, "REWARD_ACCEPT", false)
        }
        fragment.onConnectFinished()
    }
}
