/*
 * Field flows start as an empty string, so bind calls onValue with "" first. The collecting
 * coroutine runs until the scope is cancelled, because a StateFlow never completes.
 */
package azul.checker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The text of a form field as a flow that the view models follow. */
object FlowFactory {
    fun create(): MutableStateFlow<String> = MutableStateFlow("")

    /** Calls [onValue] in [scope] with each text of [flow]. */
    fun bind(flow: StateFlow<String>, scope: CoroutineScope, onValue: (String) -> Unit) {
        scope.launch { flow.collect { onValue(it) } }
    }
}
