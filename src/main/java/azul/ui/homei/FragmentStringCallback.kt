/*
 * Takes a base URL, possibly null, and passes it to the fragment's suspend handler in a coroutine
 * on its view model's scope.
 */
package azul.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class FragmentStringCallback(
    private val fragment: MainFragment
) : (String?) -> Unit {
    override fun invoke(baseUrl: String?) {
        fragment.viewModel.viewModelScope.launch { fragment.onReceiveBaseUrlCoroutine(baseUrl) }
    }
}
