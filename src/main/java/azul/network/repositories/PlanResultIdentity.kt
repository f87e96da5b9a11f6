package azul.network.repositories

import config.LoadingState

internal object PlanResultIdentity {
    /**
     * Takes a LoadingState and returns it unchanged.
     */
    operator fun invoke(it: LoadingState): LoadingState = it
}
