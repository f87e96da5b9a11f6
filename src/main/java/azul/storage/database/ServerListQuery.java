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
 * Reads every cursor row into one ServerConfig, keeping cursor order. Column indexes are looked up
 * by name once, before the loop, so each row reads by index only.
 */
class ServerListQuery implements Callable<List<ServerConfig>> {
    public final ServerDao repository;
    public final RoomSQLiteQuery query;

    public ServerListQuery(ServerDao repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public final List<ServerConfig> call() {
        List<ServerConfig> items = null;

        Cursor cursor = DBUtil.query(repository.database, this.query, false, null);

        // The cursor opened above is closed in the finally block, along with the release of the
        // query, whether the rows read normally or a read throws.
        try {
            // These names must match the table's columns. "jkdfidiodooo", "jhvxjchvb" and
            // "dfkvjdfkj" feed setExtraText, setExtraNumber and setExtraCode, in that order.
            int column1 = CursorUtil.getColumnIndexOrThrow(cursor, "isp");
            int column2 = CursorUtil.getColumnIndexOrThrow(cursor, "jkdfidiodooo");
            int column3 = CursorUtil.getColumnIndexOrThrow(cursor, "flag");
            int column4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int column5 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int column6 = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int column7 = CursorUtil.getColumnIndexOrThrow(cursor, "ip");
            int column8 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int column9 = CursorUtil.getColumnIndexOrThrow(cursor, "ordering");
            int column10 = CursorUtil.getColumnIndexOrThrow(cursor, "subName");
            int column11 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int column12 = CursorUtil.getColumnIndexOrThrow(cursor, "irancell");
            int column13 = CursorUtil.getColumnIndexOrThrow(cursor, "mokhaberat");
            int column14 = CursorUtil.getColumnIndexOrThrow(cursor, "hamrahaval");
            int column15 = CursorUtil.getColumnIndexOrThrow(cursor, "rightel");
            int column16 = CursorUtil.getColumnIndexOrThrow(cursor, "allIsp");
            int column17 = CursorUtil.getColumnIndexOrThrow(cursor, "isPremiumServer");
            int column18 = CursorUtil.getColumnIndexOrThrow(cursor, "isPremiumServerV");
            int column19 = CursorUtil.getColumnIndexOrThrow(cursor, "timeOut");
            int column20 = CursorUtil.getColumnIndexOrThrow(cursor, "ping_time");
            int column21 = CursorUtil.getColumnIndexOrThrow(cursor, "jhvxjchvb");
            int column22 = CursorUtil.getColumnIndexOrThrow(cursor, "dfkvjdfkj");
            int column23 = CursorUtil.getColumnIndexOrThrow(cursor, "connected");
            int column24 = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
            int column25 = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
            int column26 = CursorUtil.getColumnIndexOrThrow(cursor, "isExpanded");
            int column27 = CursorUtil.getColumnIndexOrThrow(cursor, "tx");
            int column28 = CursorUtil.getColumnIndexOrThrow(cursor, "rx");
            // Sized to the row count so the list does not grow while filling. With no rows the
            // result is an empty list, not null.
            items = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                ServerConfig serverConfig = new ServerConfig();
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
                // getInt and getLong cannot return null, so each isNull check is what keeps a NULL
                // column null instead of a number. The string fields follow the same pattern.
                if (cursor.isNull(column1)) {
                    string = null;
                } else {
                    string = cursor.getString(column1);
                }
                serverConfig.setIsp(string);
                if (cursor.isNull(column2)) {
                    string2 = null;
                } else {
                    string2 = cursor.getString(column2);
                }
                serverConfig.setExtraText(string2);
                if (cursor.isNull(column3)) {
                    string3 = null;
                } else {
                    string3 = cursor.getString(column3);
                }
                serverConfig.setFlag(string3);
                if (cursor.isNull(column4)) {
                    string4 = null;
                } else {
                    string4 = cursor.getString(column4);
                }
                serverConfig.setType(string4);
                if (cursor.isNull(column5)) {
                    integer = null;
                } else {
                    integer = cursor.getInt(column5);
                }
                serverConfig.setId(integer);
                if (cursor.isNull(column6)) {
                    integer2 = null;
                } else {
                    integer2 = cursor.getInt(column6);
                }
                serverConfig.setServerId(integer2);
                if (cursor.isNull(column7)) {
                    string5 = null;
                } else {
                    string5 = cursor.getString(column7);
                }
                serverConfig.setIp(string5);
                if (cursor.isNull(column8)) {
                    string6 = null;
                } else {
                    string6 = cursor.getString(column8);
                }
                serverConfig.setName(string6);
                if (cursor.isNull(column9)) {
                    integer3 = null;
                } else {
                    integer3 = cursor.getInt(column9);
                }
                serverConfig.setOrdering(integer3);
                if (cursor.isNull(column10)) {
                    string7 = null;
                } else {
                    string7 = cursor.getString(column10);
                }
                serverConfig.setSubName(string7);
                // Flags are stored as integers. NULL stays null, 0 is false and any other value is
                // true, so 2 and -1 both read as true.
                if (cursor.isNull(column11)) {
                    integer4 = null;
                } else {
                    integer4 = cursor.getInt(column11);
                }
                Boolean bool;
                if (integer4 == null) {
                    bool = null;
                } else {
                    bool = integer4 != 0;
                }
                serverConfig.setStatus(bool);
                if (cursor.isNull(column12)) {
                    integer5 = null;
                } else {
                    integer5 = cursor.getInt(column12);
                }
                Boolean bool2;
                if (integer5 == null) {
                    bool2 = null;
                } else {
                    bool2 = integer5 != 0;
                }
                serverConfig.setIrancell(bool2);
                if (cursor.isNull(column13)) {
                    integer6 = null;
                } else {
                    integer6 = cursor.getInt(column13);
                }
                Boolean bool3;
                if (integer6 == null) {
                    bool3 = null;
                } else {
                    bool3 = integer6 != 0;
                }
                serverConfig.setMokhaberat(bool3);
                if (cursor.isNull(column14)) {
                    integer7 = null;
                } else {
                    integer7 = cursor.getInt(column14);
                }
                Boolean bool4;
                if (integer7 == null) {
                    bool4 = null;
                } else {
                    bool4 = integer7 != 0;
                }
                serverConfig.setHamrahaval(bool4);
                if (cursor.isNull(column15)) {
                    integer8 = null;
                } else {
                    integer8 = cursor.getInt(column15);
                }
                Boolean bool5;
                if (integer8 == null) {
                    bool5 = null;
                } else {
                    bool5 = integer8 != 0;
                }
                serverConfig.setRightel(bool5);
                // allIsp keeps the same three-way rule as the per-operator flags above it, so null
                // here is distinct from false.
                if (cursor.isNull(column16)) {
                    integer9 = null;
                } else {
                    integer9 = cursor.getInt(column16);
                }
                Boolean bool6;
                if (integer9 == null) {
                    bool6 = null;
                } else {
                    bool6 = integer9 != 0;
                }
                serverConfig.setAllIsp(bool6);
                if (cursor.isNull(column17)) {
                    integer10 = null;
                } else {
                    integer10 = cursor.getInt(column17);
                }
                Boolean bool7;
                if (integer10 == null) {
                    bool7 = null;
                } else {
                    bool7 = integer10 != 0;
                }
                serverConfig.setPremiumServer(bool7);
                if (cursor.isNull(column18)) {
                    integer11 = null;
                } else {
                    integer11 = cursor.getInt(column18);
                }
                Boolean bool8;
                if (integer11 == null) {
                    bool8 = null;
                } else {
                    bool8 = integer11 != 0;
                }
                serverConfig.setPremiumServerV(bool8);
                // timeOut and ping_time are read as long, so values past the int range survive
                // intact; 3000000000 stays 3000000000.
                if (cursor.isNull(column19)) {
                    integer12 = null;
                } else {
                    integer12 = cursor.getLong(column19);
                }
                serverConfig.setTimeOut(integer12);
                if (cursor.isNull(column20)) {
                    integer13 = null;
                } else {
                    integer13 = cursor.getLong(column20);
                }
                serverConfig.setPingTime(integer13);
                if (cursor.isNull(column21)) {
                    integer14 = null;
                } else {
                    integer14 = cursor.getInt(column21);
                }
                serverConfig.setExtraNumber(integer14);
                if (cursor.isNull(column22)) {
                    integer15 = null;
                } else {
                    integer15 = cursor.getInt(column22);
                }
                serverConfig.setExtraCode(integer15);
                if (cursor.isNull(column23)) {
                    integer16 = null;
                } else {
                    integer16 = cursor.getInt(column23);
                }
                Boolean bool9;
                if (integer16 == null) {
                    bool9 = null;
                } else {
                    bool9 = integer16 != 0;
                }
                serverConfig.setConnected(bool9);
                if (cursor.isNull(column24)) {
                    integer17 = null;
                } else {
                    integer17 = cursor.getInt(column24);
                }
                Boolean bool10;
                if (integer17 == null) {
                    bool10 = null;
                } else {
                    bool10 = integer17 != 0;
                }
                serverConfig.setSelected(bool10);
                if (cursor.isNull(column25)) {
                    integer18 = null;
                } else {
                    integer18 = cursor.getInt(column25);
                }
                Boolean bool11;
                if (integer18 == null) {
                    bool11 = null;
                } else {
                    bool11 = integer18 != 0;
                }
                serverConfig.setPremium(bool11);
                // This reuses the local that held the id. setId already received its value, so
                // reassigning the local leaves the id unchanged.
                if (cursor.isNull(column26)) {
                    integer = null;
                } else {
                    integer = cursor.getInt(column26);
                }
                Boolean bool12;
                if (integer == null) {
                    bool12 = null;
                } else {
                    bool12 = integer != 0;
                }
                serverConfig.setExpanded(bool12);
                // tx and rx have no isNull check. They are set from plain long reads, so a NULL in
                // either arrives as whatever getLong returns for it, never as null.
                serverConfig.setTx(cursor.getLong(column27));
                serverConfig.setRx(cursor.getLong(column28));
                items.add(serverConfig);
            }
        } finally {
            // Runs even when a read throws, so each call closes the cursor and releases the query
            // once. An exception then propagates and no list is returned.
            cursor.close();
            query.release();
        }

        return items;
    }
}
