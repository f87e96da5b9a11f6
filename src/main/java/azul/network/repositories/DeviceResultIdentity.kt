/*
 * Returns the given LoadingState unchanged, with no mapping.
 */
package azul.network.repositories

import config.LoadingState

internal object DeviceResultIdentity {
    operator fun invoke(it: LoadingState): LoadingState = it
}
