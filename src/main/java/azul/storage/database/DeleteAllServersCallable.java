/*
 * Empties the servers table in one transaction through the DAO's shared delete statement. Success
 * is marked only after the delete has run, so a throw makes endTransaction roll back. The finally
 * block always returns the statement to the DAO.
 */
package azul.storage.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Deletes every server in a transaction. */
class DeleteAllServersCallable implements Callable<Unit> {
    private final ServerDao dao;

    DeleteAllServersCallable(ServerDao dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteAllStatement.release(statement);
        }
    }
}
