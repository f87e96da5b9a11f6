/*
 * Forwards a status code and an optional repository to ConnectionEventLogger.logConnectionEvent.
 */
package azul.checker

import azul.network.repositories.ConfigRepositoryBase

object StatusReporter {
    /** Logs a connection event with [status] (see ConnectionEventLogger). */
    fun report(status: Int, repository: ConfigRepositoryBase?) = ConnectionEventLogger.logConnectionEvent(status, repository)
}
