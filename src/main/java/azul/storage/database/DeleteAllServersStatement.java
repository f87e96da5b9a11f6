/*
 * Supplies the SQL for a SharedSQLiteStatement, which compiles it once and hands it out through
 * acquire and release.
 */
package azul.storage.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Empties {@code servers}. */
class DeleteAllServersStatement extends SharedSQLiteStatement {
    DeleteAllServersStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM servers";
    }
}
