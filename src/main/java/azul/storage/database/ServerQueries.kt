/*
 * Declares suspend operations on the servers table: read all rows, insert one row, delete every
 * row.
 */
package azul.storage.database

import model.ServerConfig

/** The Room DAO of the `servers` table; ServerDao implements it. */
interface ServerQueries {
    suspend fun getServers(): List<ServerConfig>

    suspend fun insertServer(serverConfig: ServerConfig)

    suspend fun deleteAll()
}
