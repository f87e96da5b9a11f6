/*
 * Builds the open helper that creates the servers table and Room's master table on first open. It
 * also gives Room the invalidation tracker and the DAO. Room opens the file through the config's
 * open-helper factory with this class's callback. onOpen then connects the open database to
 * invalidation tracking. The DAO is made lazily, once per database instance.
 */
package azul.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * The implementation of {@link ServerRepository} that Room's builder looks up by name, in the form
 * Room's compiler gives it: the schema of {@code servers} and the {@link ServerDao}.
 */
public final class ServerRepository_Impl extends ServerRepository {
    /**
     * Written into Room's master table at creation and passed as both identity hashes, so that
     * Room can check whether the file on disk was made for this schema.
     */
    private static final String IDENTITY_HASH = "c5a1e0f3b2d44a7f9e8b6c1d2a3f4e5b";

    /**
     * volatile so that the double-checked lock in getServerDao publishes a fully built ServerDao
     * to other threads.
     */
    private volatile ServerDao serverDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version 1 here matches the @Database version of ServerRepository.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column order and types line up with ServerInsertAdapter's insert. tx and rx are
                // NOT NULL and id is the primary key, so a duplicate id triggers the insert's
                // conflict rule.
                db.execSQL("CREATE TABLE IF NOT EXISTS `servers` (`isp` TEXT, `jkdfidiodooo` TEXT, `flag` TEXT, `type` TEXT, `id` INTEGER, `serverId` INTEGER, `ip` TEXT, `name` TEXT, `ordering` INTEGER, `subName` TEXT, `status` INTEGER, `irancell` INTEGER, `mokhaberat` INTEGER, `hamrahaval` INTEGER, `rightel` INTEGER, `allIsp` INTEGER, `isPremiumServer` INTEGER, `isPremiumServerV` INTEGER, `timeOut` INTEGER, `ping_time` INTEGER, `jhvxjchvb` INTEGER, `dfkvjdfkj` INTEGER, `connected` INTEGER, `selected` INTEGER, `isPremium` INTEGER, `isExpanded` INTEGER, `tx` INTEGER NOT NULL, `rx` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `servers`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Runs on each open, so RoomDatabase holds the live connection and the tracker can
                // watch servers.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Watches only servers, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "servers");
    }

    @Override
    public void clearAllTables() {
        // Deletes rows but keeps the table and the master table, so the stored schema stays as
        // created.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `servers`");
    }

    @Override
    public ServerQueries getServerDao() {
        // Double-checked lock: the outer check skips locking once the DAO exists, and the inner
        // check stops two threads that both saw null from building two DAOs.
        if (serverDao == null) {
            synchronized (this) {
                if (serverDao == null) {
                    serverDao = new ServerDao(this);
                }
            }
        }
        return serverDao;
    }
}
