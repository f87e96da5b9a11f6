/*
 * Reads and writes ServerConfig rows in the servers table through Room's coroutine bridge. The
 * constructor builds one insert adapter and one delete-all statement that live as long as this
 * DAO. Each suspending method wraps its work in a callable that is given this DAO, and passes it
 * to CoroutinesRoom.execute, which returns the result or suspends. Reads run outside a transaction
 * and can be cancelled; inserts and the delete run inside one.
 */
package azul.storage.database;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.ServerConfig;

public final class ServerDao implements ServerQueries {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ServerConfig> insertAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public ServerDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new ServerInsertAdapter(database, 1);
        deleteAllStatement = new DeleteAllServersStatement(database);
    }

    @Override
    public final Object getServers(Continuation<? super List<ServerConfig>> continuation) {
        // The SQL has no bind placeholders, hence the argument count of 0, and LIMIT 100 caps the
        // returned list at 100 rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM servers LIMIT 100", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        ServerListQuery callable = new ServerListQuery(this, query);
        // Either runs the query right away or suspends until it finishes on the query executor.
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertServer(ServerConfig serverConfig, Continuation<? super Unit> continuation) {
        InsertServerCallable callable = new InsertServerCallable(this, serverConfig);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        DeleteAllServersCallable callable = new DeleteAllServersCallable(this);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
