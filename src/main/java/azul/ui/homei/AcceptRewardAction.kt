/*
 * Handles accepting a reward. If no reward is active, it clears the stored start and extra times
 * and cancels all WorkManager work. It then stores REWARD_ACCEPT as true and calls
 * onConnectFinished.
 */
package azul.ui.homei

import androidx.work.WorkManager

internal class AcceptRewardAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        if (fragment.preferencesManager.isRewardActive() == false) {
            fragment.preferencesManager.setStartTime(0L)
            fragment.preferencesManager.setExtraTime(0L)
            fragment.activity?.let {
                WorkManager.getInstance(it).cancelAllWork()
            }
        }
        with(fragment.preferencesManager) {
            put(sharedPreferences, "REWARD_ACCEPT", true)
        }
        fragment.onConnectFinished()
    }
}
