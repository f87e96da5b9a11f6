package azul.network.repositories

import ak.PingResult

internal object PingResultIdentity {
    /**
     * Returns the PingResult unchanged; PingLambda uses it as the ping call's mapper.
     */
    operator fun invoke(it: PingResult): PingResult = it
}
