/*
 * Writes one server through the DAO's insert adapter inside a transaction and returns Unit for
 * Kotlin callers. If the insert throws, the success mark is skipped, so endTransaction rolls the
 * write back before the exception propagates.
 */
package azul.storage.database;

import java.util.concurrent.Callable;

import kotlin.Unit;

import model.ServerConfig;

/** Inserts one server in a transaction. */
class InsertServerCallable implements Callable<Unit> {
    private final ServerDao dao;
    private final ServerConfig server;

    InsertServerCallable(ServerDao dao, ServerConfig server) {
        this.dao = dao;
        this.server = server;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(server);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
