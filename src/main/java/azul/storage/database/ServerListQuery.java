/*
 * Turns the rows of a server query into ServerConfig objects. ServerDao builds one of these with a
 * pooled query and hands it to Room, which runs call. call opens a cursor, looks up every column
 * index once, then walks the rows and copies each column into the matching setter. Nullable
 * integer flags become Boolean, with any nonzero value read as true, while tx and rx are read as
 * plain longs with no null check. The cursor is closed and the query goes back to Room's pool
 * whether mapping succeeds or throws.
 */
package azul.storage.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.ServerConfig;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Keeps the DAO only for its database handle; the query belongs to this callable from construction
 * until call releases it.
 */
class ServerListQuery implements Callable<List<ServerConfig>> {
    public final ServerDao dao;
    public final RoomSQLiteQuery query;

    public ServerListQuery(ServerDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns an empty list, not null, when nothing matches, because the list is created before
     * the loop; any exception propagates to the caller after the finally block has cleaned up.
     */
    @Override
    public final List<ServerConfig> call() {
        // Starts as null only so the variable is definitely assigned at the return; if anything
        // throws before the list is created, the method exits by exception and this null is never
        // returned.
        List<ServerConfig> items = null;

        // Runs the query on the DAO's database with no cancellation signal, so once started the
        // read cannot be cancelled from here.
        Cursor cursor = DBUtil.query(dao.database, this.query, false, null);

        // Indexes are resolved once, before the loop, so each row is read by position rather than
        // by name; getColumnIndexOrThrow throws if a column is missing from the result, which
        // aborts the whole read before any row is mapped.
        try {
            int ispIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isp");
            // Column names must match the table exactly, this one included; its value is stored
            // into extraText below.
            int extraTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jkdfidiodooo");
            int flagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flag");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int ipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int orderingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ordering");
            int subNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subName");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int irancellIndex = CursorUtil.getColumnIndexOrThrow(cursor, "irancell");
            int mokhaberatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mokhaberat");
            int hamrahavalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hamrahaval");
            int rightelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rightel");
            int allIspIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allIsp");
            int premiumServerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPremiumServer");
            int premiumServerVIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPremiumServerV");
            int timeOutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOut");
            int pingTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ping_time");
            int extraNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jhvxjchvb");
            int extraCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dfkvjdfkj");
            int connectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connected");
            int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
            int expandedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isExpanded");
            int txIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tx");
            int rxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rx");
            // Sized to the row count up front, which the LIMIT 100 in ServerDao's SQL keeps at 100
            // or fewer.
            items = new ArrayList<>(cursor.getCount());

            // The cursor starts before the first row, so the first moveToNext lands on row 0, and
            // an empty result gives zero iterations.
            while (cursor.moveToNext()) {
                // A fresh object per row, so no values carry over from one row to the next.
                ServerConfig serverConfig = new ServerConfig();
                // Every column except tx and rx is read into a boxed local so that SQL NULL can
                // stay Java null instead of being turned into a default value.
                String string;
                String string2;
                String string3;
                String string4;
                Integer integer;
                Integer integer2;
                String string5;
                String string6;
                Integer integer3;
                String string7;
                Integer integer4;
                Integer integer5;
                Integer integer6;
                Integer integer7;
                Integer integer8;
                Integer integer9;
                Integer integer10;
                Integer integer11;
                Long integer12;
                Long integer13;
                Integer integer14;
                Integer integer15;
                Integer integer16;
                Integer integer17;
                Integer integer18;
                // Checking isNull before getString keeps NULL distinct from any stored string.
                if (cursor.isNull(ispIndex)) {
                    string = null;
                } else {
                    string = cursor.getString(ispIndex);
                }
                serverConfig.setIsp(string);
                if (cursor.isNull(extraTextIndex)) {
                    string2 = null;
                } else {
                    string2 = cursor.getString(extraTextIndex);
                }
                serverConfig.setExtraText(string2);
                if (cursor.isNull(flagIndex)) {
                    string3 = null;
                } else {
                    string3 = cursor.getString(flagIndex);
                }
                serverConfig.setFlag(string3);
                if (cursor.isNull(typeIndex)) {
                    string4 = null;
                } else {
                    string4 = cursor.getString(typeIndex);
                }
                serverConfig.setType(string4);
                // The isNull check is what lets id stay null when the column is empty; without it
                // the value would come straight from getInt.
                if (cursor.isNull(idIndex)) {
                    integer = null;
                } else {
                    integer = cursor.getInt(idIndex);
                }
                serverConfig.setId(integer);
                if (cursor.isNull(serverIdIndex)) {
                    integer2 = null;
                } else {
                    integer2 = cursor.getInt(serverIdIndex);
                }
                serverConfig.setServerId(integer2);
                if (cursor.isNull(ipIndex)) {
                    string5 = null;
                } else {
                    string5 = cursor.getString(ipIndex);
                }
                serverConfig.setIp(string5);
                if (cursor.isNull(nameIndex)) {
                    string6 = null;
                } else {
                    string6 = cursor.getString(nameIndex);
                }
                serverConfig.setName(string6);
                if (cursor.isNull(orderingIndex)) {
                    integer3 = null;
                } else {
                    integer3 = cursor.getInt(orderingIndex);
                }
                serverConfig.setOrdering(integer3);
                if (cursor.isNull(subNameIndex)) {
                    string7 = null;
                } else {
                    string7 = cursor.getString(subNameIndex);
                }
                serverConfig.setSubName(string7);
                // Flags are stored as integers: NULL maps to null, 0 to false and any other value
                // to true, so a stored 2 or -1 also reads as true.
                if (cursor.isNull(statusIndex)) {
                    integer4 = null;
                } else {
                    integer4 = cursor.getInt(statusIndex);
                }
                Boolean bool;
                if (integer4 == null) {
                    bool = null;
                } else {
                    bool = integer4 != 0;
                }
                serverConfig.setStatus(bool);
                if (cursor.isNull(irancellIndex)) {
                    integer5 = null;
                } else {
                    integer5 = cursor.getInt(irancellIndex);
                }
                Boolean bool2;
                if (integer5 == null) {
                    bool2 = null;
                } else {
                    bool2 = integer5 != 0;
                }
                serverConfig.setIrancell(bool2);
                if (cursor.isNull(mokhaberatIndex)) {
                    integer6 = null;
                } else {
                    integer6 = cursor.getInt(mokhaberatIndex);
                }
                Boolean bool3;
                if (integer6 == null) {
                    bool3 = null;
                } else {
                    bool3 = integer6 != 0;
                }
                serverConfig.setMokhaberat(bool3);
                if (cursor.isNull(hamrahavalIndex)) {
                    integer7 = null;
                } else {
                    integer7 = cursor.getInt(hamrahavalIndex);
                }
                Boolean bool4;
                if (integer7 == null) {
                    bool4 = null;
                } else {
                    bool4 = integer7 != 0;
                }
                serverConfig.setHamrahaval(bool4);
                if (cursor.isNull(rightelIndex)) {
                    integer8 = null;
                } else {
                    integer8 = cursor.getInt(rightelIndex);
                }
                Boolean bool5;
                if (integer8 == null) {
                    bool5 = null;
                } else {
                    bool5 = integer8 != 0;
                }
                serverConfig.setRightel(bool5);
                if (cursor.isNull(allIspIndex)) {
                    integer9 = null;
                } else {
                    integer9 = cursor.getInt(allIspIndex);
                }
                Boolean bool6;
                if (integer9 == null) {
                    bool6 = null;
                } else {
                    bool6 = integer9 != 0;
                }
                serverConfig.setAllIsp(bool6);
                if (cursor.isNull(premiumServerIndex)) {
                    integer10 = null;
                } else {
                    integer10 = cursor.getInt(premiumServerIndex);
                }
                Boolean bool7;
                if (integer10 == null) {
                    bool7 = null;
                } else {
                    bool7 = integer10 != 0;
                }
                serverConfig.setPremiumServer(bool7);
                if (cursor.isNull(premiumServerVIndex)) {
                    integer11 = null;
                } else {
                    integer11 = cursor.getInt(premiumServerVIndex);
                }
                Boolean bool8;
                if (integer11 == null) {
                    bool8 = null;
                } else {
                    bool8 = integer11 != 0;
                }
                serverConfig.setPremiumServerV(bool8);
                // timeOut and ping_time go through getLong into Long locals despite the local
                // names, so values beyond the int range are kept intact.
                if (cursor.isNull(timeOutIndex)) {
                    integer12 = null;
                } else {
                    integer12 = cursor.getLong(timeOutIndex);
                }
                serverConfig.setTimeOut(integer12);
                if (cursor.isNull(pingTimeIndex)) {
                    integer13 = null;
                } else {
                    integer13 = cursor.getLong(pingTimeIndex);
                }
                serverConfig.setPingTime(integer13);
                // The jhvxjchvb and dfkvjdfkj columns are read as ints into extraNumber and
                // extraCode.
                if (cursor.isNull(extraNumberIndex)) {
                    integer14 = null;
                } else {
                    integer14 = cursor.getInt(extraNumberIndex);
                }
                serverConfig.setExtraNumber(integer14);
                if (cursor.isNull(extraCodeIndex)) {
                    integer15 = null;
                } else {
                    integer15 = cursor.getInt(extraCodeIndex);
                }
                serverConfig.setExtraCode(integer15);
                if (cursor.isNull(connectedIndex)) {
                    integer16 = null;
                } else {
                    integer16 = cursor.getInt(connectedIndex);
                }
                Boolean bool9;
                if (integer16 == null) {
                    bool9 = null;
                } else {
                    bool9 = integer16 != 0;
                }
                serverConfig.setConnected(bool9);
                if (cursor.isNull(selectedIndex)) {
                    integer17 = null;
                } else {
                    integer17 = cursor.getInt(selectedIndex);
                }
                Boolean bool10;
                if (integer17 == null) {
                    bool10 = null;
                } else {
                    bool10 = integer17 != 0;
                }
                serverConfig.setSelected(bool10);
                if (cursor.isNull(premiumIndex)) {
                    integer18 = null;
                } else {
                    integer18 = cursor.getInt(premiumIndex);
                }
                Boolean bool11;
                if (integer18 == null) {
                    bool11 = null;
                } else {
                    bool11 = integer18 != 0;
                }
                serverConfig.setPremium(bool11);
                if (cursor.isNull(expandedIndex)) {
                    // Reuses the local that held the id; setId has already received that Integer,
                    // so reassigning the local here does not change the stored id.
                    integer = null;
                } else {
                    integer = cursor.getInt(expandedIndex);
                }
                Boolean bool12;
                if (integer == null) {
                    bool12 = null;
                } else {
                    bool12 = integer != 0;
                }
                serverConfig.setExpanded(bool12);
                // tx and rx have no null check, so their setters always get a primitive long from
                // the cursor, never null.
                serverConfig.setTx(cursor.getLong(txIndex));
                serverConfig.setRx(cursor.getLong(rxIndex));
                // Rows are added in cursor order; the SQL has no ORDER BY, so the order is
                // whatever the database returns.
                items.add(serverConfig);
            }
        } finally {
            // Runs both on success and on any exception, so the cursor never outlives this call.
            cursor.close();
            // Returns the query to Room's shared pool, where a later acquire may hand it out
            // again, so each ServerListQuery can be called only once.
            query.release();
        }

        return items;
    }
}
