package azul.ui.homei

import kotlin.jvm.internal.Lambda

/**
 * Shared do-nothing callback for dialog buttons that need no action.
 */
object NoOpAction4 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}

}
