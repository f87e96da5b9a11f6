package azul.ui.homei

import u3.ActivityHelper

internal class AcceptRewardAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        // A null flag counts as not false, so the reward window is kept and no notification is
        // shown.
        if (fragment.preferencesManager.getRewardAccepted() == false) {
            fragment.preferencesManager.setRewardStart(0L)
            fragment.preferencesManager.setRewardEnd(0L)
            fragment.activity?.let {
                ActivityHelper.getHelper(it).showNotification()
            }
        }
        // Saved as accepted in every case, before onConnectFinished runs.
        with(fragment.preferencesManager) {
            put(sharedPreferences, "REWARD_ACCEPT", true)
        }
        fragment.onConnectFinished()
    }
}
