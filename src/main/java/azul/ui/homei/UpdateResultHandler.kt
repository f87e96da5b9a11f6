/*
 * For each update result, records the current time as LAST_UPDATE_DATE and saves the result text
 * as the last error. It then launches runUpdate in the view model's scope.
 */
package azul.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import update.UpdateResult

class UpdateResultHandler( activity: MainAzulActivity) : (UpdateResult) -> Unit {
    val activity: MainAzulActivity = activity

    override fun invoke(result: UpdateResult) {
        val median_date = System.currentTimeMillis()
        activity.preferenceManager.put(activity.preferenceManager.prefs, "LAST_UPDATE_DATE", median_date)
        activity.preferenceManager.setLastError(result.text)
        activity.viewModel.viewModelScope.launch {
            activity.runUpdate()
        }
    }
}
