package azul.storage.database;

import android.os.CancellationSignal;

import java.util.Map;
import java.util.concurrent.Executor;

import model.ServerConfig;

import app.chat.internal.s_2;

import pj.t0_2;
import pj.u0_2;
import pj.u1_2;
import pj.v_2;

import z2.c0_2;
import z2.e0_2;
import z2.z_2;

/**
 * Each call builds its own query or callable, so calls share only the database and the adapters
 * created in the constructor.
 */
public final class ServerDao implements ServerQueries {
    public final z_2 database;
    public final z2.h_2 insertAdapter;
    public final m.d_2 deleteAllStatement;

    public ServerDao(z_2 database) {
        this.database = database;
        insertAdapter = new ServerInsertAdapter(database, 1);
        new ServerDeleteAdapter(database, 0);
        new ServerUpdateAdapter(database, 0);
        deleteAllStatement = new DeleteAllServersStatement(database);
    }

    @Override
    public final Object getServers(rg.e_2 continuation) {
        // At most 100 rows come back. The LIMIT has no ORDER BY, so the database decides which
        // rows.
        c0_2 query = c0_2.c(0, "SELECT * FROM servers LIMIT 100");
        CancellationSignal cancellationSignal = new CancellationSignal();
        ServerListQuery callable = new ServerListQuery(this, query);
        z_2 db = database;
        Object result;
        // Either runs the query right away or suspends until it finishes on the query dispatcher.
        if (db.l() && db.g().I().a0()) {
            result = callable.call();
        } else {
            na.a_2.s(continuation.getContext().J(e0_2.I));
            Map backingFields = db.k;
            // The dispatcher is built once from the query executor and stored in the database's
            // map under "QueryDispatcher", so later calls reuse it.
            Object dispatcher = backingFields.get("QueryDispatcher");
            if (dispatcher == null) {
                Executor executor = db.b;
                // Without an executor this path cannot run, and the call ends with an exception.
                if (executor == null) {
                    ra.q_2.F0("internalQueryExecutor");
                    throw null;
                }
                dispatcher = new t0_2(executor);
                backingFields.put("QueryDispatcher", dispatcher);
            }
            v_2 queryDispatcher = (v_2) dispatcher;
            pj.h_2 cancellable = new pj.h_2(1, ya.b_2.v(continuation));
            cancellable.u();
            u1_2 job = pa.a_2.O(u0_2.I, queryDispatcher, null, new z2.d_2(callable, cancellable, null), 2);
            cancellable.w(new s_2(4, cancellationSignal, job));
            result = cancellable.s();
            sg.a_2 suspended = sg.a_2.COROUTINE_SUSPENDED;
        }
        return result;
    }

    @Override
    public final Object insertServer(ServerConfig serverConfig, rg.e_2 continuation) {
        InsertServerCallable callable = new InsertServerCallable(this, serverConfig);
        return z2.e_2.b(database, callable, continuation);
    }

    @Override
    public final Object deleteAll(rg.e_2 continuation) {
        DeleteAllServersCallable callable = new DeleteAllServersCallable(this);
        return z2.e_2.b(database, callable, continuation);
    }
}
