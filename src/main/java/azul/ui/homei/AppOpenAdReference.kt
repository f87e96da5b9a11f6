/*
 * When invoked, it runs MainAzulActivity.checkAppOpenAd on its bound receiver and ignores the
 * Boolean; if the receiver is not a MainAzulActivity, the cast throws.
 */
package azul.ui.homei

import kotlin.jvm.internal.FunctionReference

internal class AppOpenAdReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Boolean) -> Any? {
    override fun invoke(value: Boolean) {
        val activity = receiver as MainAzulActivity
        MainAzulActivity.checkAppOpenAd(activity)
    }
}
