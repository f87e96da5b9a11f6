/*
 * Collects the region result into logState. Success stores its Boolean. An error sets logState
 * false, saves "Error_" plus the message, resets LAST_UPDATE_DATE to 0 and posts a generic error
 * to the UI.
 */
package azul.ui.homei

import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkResult
import azul.network.base.NetworkSuccess
import roksa.vpn.android.R

internal suspend fun setTokenCoroutine(model: MainViewModel) {

    model.configRepository.getRegion().collect {

            result: NetworkResult<*> ->
        if (result is NetworkLoading) {
            // nothing to do while loading
        } else if (result is NetworkSuccess) {

            // The cast throws if the success payload is not a Boolean.
            val value: Boolean = result.data as Boolean

            model.logState.value = value

        } else if (result is NetworkError) {

            val e: Throwable = result.error

            model.logState.value = false
            val msg2 = "Error_" + e.message
            model.preferences.setLastError(msg2)
            val median_date: Long = 0
            model.preferences.put(model.preferences.sharedPreferences, "LAST_UPDATE_DATE", median_date)

            model.postError(Throwable(model.application.getString(R.string.something_is_wrong_please_try_later)))
        }
    }
}
