/*
 * Declares a Room database whose only entity is ServerConfig, at schema version 1, with its
 * queries going through serverDao.
 */
package azul.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import model.ServerConfig

/** The Room database that caches the server list; ServerRepository_Impl is its implementation. */
@Database(entities = [ServerConfig::class], version = 1, exportSchema = false)
abstract class ServerRepository : RoomDatabase() {
    abstract val serverDao: ServerQueries
}
