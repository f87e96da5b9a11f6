/*
 * Turns a ServerConfig into one row of the servers table for Room's EntityInsertionAdapter, which
 * compiles createQuery once and calls bind for each entity. Each of the 28 placeholders is filled
 * by position. The column list, the bind indices and the table schema in ServerRepository_Impl
 * must therefore keep the same order. Nullable values become SQL NULL, and booleans are stored as
 * 1 or 0.
 */
package azul.storage.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.ServerConfig;

/** Writes a {@link ServerConfig} into {@code servers}; {@code onConflict} 1 replaces a row of the same id. */
class ServerInsertAdapter extends EntityInsertionAdapter<ServerConfig> {
    /**
     * Fixed at construction, so every insert through this adapter uses the same conflict rule.
     */
    private final int onConflict;

    ServerInsertAdapter(RoomDatabase database, int onConflict) {
        super(database);
        this.onConflict = onConflict;
    }

    @Override
    protected String createQuery() {
        // For example, onConflict 1 gives INSERT OR REPLACE, so a server whose id is already
        // stored replaces that row. Any other value gives INSERT OR ABORT, which fails the
        // statement on a duplicate id.
        return "INSERT OR " + (onConflict == 1 ? "REPLACE" : "ABORT") + " INTO `servers` (`isp`,`jkdfidiodooo`,`flag`,`type`,`id`,`serverId`,`ip`,`name`,`ordering`,`subName`,`status`,`irancell`,`mokhaberat`,`hamrahaval`,`rightel`,`allIsp`,`isPremiumServer`,`isPremiumServerV`,`timeOut`,`ping_time`,`jhvxjchvb`,`dfkvjdfkj`,`connected`,`selected`,`isPremium`,`isExpanded`,`tx`,`rx`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, ServerConfig server) {
        // Each nullable value is tested first, because null has to go through bindNull rather than
        // the typed bind methods.
        if (server.getIsp() == null) statement.bindNull(1); else statement.bindString(1, server.getIsp());
        // Column names need not match getter names: getExtraText fills `jkdfidiodooo`, and below,
        // getExtraNumber and getExtraCode fill `jhvxjchvb` and `dfkvjdfkj`. Only the index ties
        // each value to its column.
        if (server.getExtraText() == null) statement.bindNull(2); else statement.bindString(2, server.getExtraText());
        if (server.getFlag() == null) statement.bindNull(3); else statement.bindString(3, server.getFlag());
        if (server.getType() == null) statement.bindNull(4); else statement.bindString(4, server.getType());
        if (server.getId() == null) statement.bindNull(5); else statement.bindLong(5, server.getId());
        if (server.getServerId() == null) statement.bindNull(6); else statement.bindLong(6, server.getServerId());
        if (server.getIp() == null) statement.bindNull(7); else statement.bindString(7, server.getIp());
        if (server.getName() == null) statement.bindNull(8); else statement.bindString(8, server.getName());
        if (server.getOrdering() == null) statement.bindNull(9); else statement.bindLong(9, server.getOrdering());
        if (server.getSubName() == null) statement.bindNull(10); else statement.bindString(10, server.getSubName());
        // For boolean fields, true binds 1, false binds 0 and null stays NULL, so each such column
        // can hold three states.
        if (server.getStatus() == null) statement.bindNull(11); else statement.bindLong(11, server.getStatus() ? 1 : 0);
        if (server.getIrancell() == null) statement.bindNull(12); else statement.bindLong(12, server.getIrancell() ? 1 : 0);
        if (server.getMokhaberat() == null) statement.bindNull(13); else statement.bindLong(13, server.getMokhaberat() ? 1 : 0);
        if (server.getHamrahaval() == null) statement.bindNull(14); else statement.bindLong(14, server.getHamrahaval() ? 1 : 0);
        if (server.getRightel() == null) statement.bindNull(15); else statement.bindLong(15, server.getRightel() ? 1 : 0);
        if (server.getAllIsp() == null) statement.bindNull(16); else statement.bindLong(16, server.getAllIsp() ? 1 : 0);
        if (server.isPremiumServer() == null) statement.bindNull(17); else statement.bindLong(17, server.isPremiumServer() ? 1 : 0);
        if (server.isPremiumServerV() == null) statement.bindNull(18); else statement.bindLong(18, server.isPremiumServerV() ? 1 : 0);
        if (server.getTimeOut() == null) statement.bindNull(19); else statement.bindLong(19, server.getTimeOut());
        if (server.getPingTime() == null) statement.bindNull(20); else statement.bindLong(20, server.getPingTime());
        if (server.getExtraNumber() == null) statement.bindNull(21); else statement.bindLong(21, server.getExtraNumber());
        if (server.getExtraCode() == null) statement.bindNull(22); else statement.bindLong(22, server.getExtraCode());
        if (server.getConnected() == null) statement.bindNull(23); else statement.bindLong(23, server.getConnected() ? 1 : 0);
        if (server.getSelected() == null) statement.bindNull(24); else statement.bindLong(24, server.getSelected() ? 1 : 0);
        if (server.isPremium() == null) statement.bindNull(25); else statement.bindLong(25, server.isPremium() ? 1 : 0);
        if (server.isExpanded() == null) statement.bindNull(26); else statement.bindLong(26, server.isExpanded() ? 1 : 0);
        // tx and rx are bound with no null check, matching their NOT NULL columns in the table.
        statement.bindLong(27, server.getTx());
        statement.bindLong(28, server.getRx());
    }
}
