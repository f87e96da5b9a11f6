/*
 * A function-reference wrapper that hides the bound MainFragment's plan progress view each time it
 * is invoked, whatever LoadingState it receives; a null binding throws.
 */
package azul.ui.homei

import azul.checker.hide
import config.LoadingState
import kotlin.jvm.internal.FunctionReference

internal class PlanProgressReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), (LoadingState) -> Any? {
    override fun invoke(state: LoadingState) {
        val fragment = receiver as MainFragment
        fragment.binding!!.planProgress.hide()
    }
}
