package azul.ui.homei

import u3.ActivityHelper

/**
 * Unlike accepting, this always resets the reward window and notifies, then saves REWARD_ACCEPT as
 * false.
 */
internal class RejectRewardAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.preferencesManager.setRewardStart(0L)
        fragment.preferencesManager.setRewardEnd(0L)
        fragment.activity?.let {
            ActivityHelper.getHelper(it).showNotification()
        }
        with(fragment.preferencesManager) {
            put(sharedPreferences, "REWARD_ACCEPT", false)
        }
        fragment.onConnectFinished()
    }
}
