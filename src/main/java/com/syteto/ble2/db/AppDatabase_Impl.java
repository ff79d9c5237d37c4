/*
 * Opens the app's SQLite database through Room and defines its schema at version 3, with the
 * tables AnalyzerData, ManualAddData and PageCacheData. createOpenHelper gives Room a delegate
 * that creates or drops the tables, checks on each open that the stored schema matches the
 * expected columns, and forwards lifecycle events to registered callbacks. The invalidation
 * tracker watches the same three tables, and clearAllTables empties them in one transaction. The
 * three DAO getters each build their DAO on first use and then keep returning that same instance,
 * and every DAO works on this database object.
 */
package com.syteto.ble2.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for AppDatabase (version 3): creates the AnalyzerData,
 * ManualAddData and PageCacheData tables, checks their schema on open and hands out one DAO
 * instance of each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile, so the unsynchronized first read in the getter sees an instance that another thread
   * has fully published.
   */
  private volatile AnalyzerDataDao _analyzerDataDao;

  private volatile ManualAddDataDao _manualAddDataDao;

  private volatile PageCacheDataDao _pageCacheDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version compared with the version stored in the file; if they differ,
    // RoomOpenHelper goes through migration handling before the database is used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key on userId and completeTimeStamp lets AnalyzerDataDao_Impl's
        // INSERT OR REPLACE and DELETE each address a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnalyzerData` (`userId` TEXT NOT NULL, `bluetoothData` TEXT, `completeTimeStamp` TEXT NOT NULL, PRIMARY KEY(`userId`, `completeTimeStamp`))");
        // With AUTOINCREMENT, SQLite does not reuse the id of a deleted row; every other NOT NULL
        // column must be set on each insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ManualAddData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `completeTime` TEXT NOT NULL, `testWandType` TEXT NOT NULL, `t1ConValue` TEXT NOT NULL, `t2ConValue` TEXT, `t3ConValue` TEXT, `photoUrl1` TEXT, `photoUrl2` TEXT, `photoUrl3` TEXT, `sendCount` INTEGER NOT NULL, `completeTimeTime` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PageCacheData` (`url` TEXT NOT NULL, `etag` TEXT, `lastModified` TEXT, `lastModifiedTime` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        // Room's bookkeeping table: row 42 holds the identity hash, which is compared with the
        // hash passed to RoomOpenHelper to detect a schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68b9c5d5486d6c515927e340f7d0a20e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to a destructive migration; registered callbacks are told only
        // after all three tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `AnalyzerData`");
        _db.execSQL("DROP TABLE IF EXISTS `ManualAddData`");
        _db.execSQL("DROP TABLE IF EXISTS `PageCacheData`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created, after createAllTables, so registered
        // callbacks see tables that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and table-change tracking is started before any registered
        // callback runs, so callbacks see a fully set-up instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations run; none of the tables created here is an
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAnalyzerData = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are the name, SQL type, NOT NULL flag, position in the primary key (0
        // for none) and default value. Here userId is key column 1 and completeTimeStamp is key
        // column 2, matching PRIMARY KEY(userId, completeTimeStamp).
        _columnsAnalyzerData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyzerData.put("bluetoothData", new TableInfo.Column("bluetoothData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyzerData.put("completeTimeStamp", new TableInfo.Column("completeTimeStamp", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyzerData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalyzerData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyzerData = new TableInfo("AnalyzerData", _columnsAnalyzerData, _foreignKeysAnalyzerData, _indicesAnalyzerData);
        final TableInfo _existingAnalyzerData = TableInfo.read(_db, "AnalyzerData");
        if (! _infoAnalyzerData.equals(_existingAnalyzerData)) {
          return new RoomOpenHelper.ValidationResult(false, "AnalyzerData(com.syteto.ble2.db.AnalyzerData).\n"
                  + " Expected:\n" + _infoAnalyzerData + "\n"
                  + " Found:\n" + _existingAnalyzerData);
        }
        final HashMap<String, TableInfo.Column> _columnsManualAddData = new HashMap<String, TableInfo.Column>(13);
        // id is the only primary-key column, at position 1; every other column gets 0.
        _columnsManualAddData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // These NOT NULL flags must equal the CREATE TABLE statement: true for userId,
        // completeTime, testWandType, t1ConValue and the three INTEGER columns, false for the t2
        // and t3 values and the photo URLs.
        _columnsManualAddData.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualAddData.put("completeTime", new TableInfo.Column("completeTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualAddData.put("testWandType", new TableInfo.Column("testWandType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualAddData.put("t1ConValue", new TableInfo.Column("t1ConValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualAddData.put("t2ConValue", new TableInfo.Column("t2ConValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualAddData.put("t3ConValue", new TableInfo.Column("t3ConValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualAddData.put("photoUrl1", new TableInfo.Column("photoUrl1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualAddData.put("photoUrl2", new TableInfo.Column("photoUrl2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualAddData.put("photoUrl3", new TableInfo.Column("photoUrl3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualAddData.put("sendCount", new TableInfo.Column("sendCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualAddData.put("completeTimeTime", new TableInfo.Column("completeTimeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualAddData.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManualAddData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManualAddData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManualAddData = new TableInfo("ManualAddData", _columnsManualAddData, _foreignKeysManualAddData, _indicesManualAddData);
        final TableInfo _existingManualAddData = TableInfo.read(_db, "ManualAddData");
        if (! _infoManualAddData.equals(_existingManualAddData)) {
          return new RoomOpenHelper.ValidationResult(false, "ManualAddData(com.syteto.ble2.db.ManualAddData).\n"
                  + " Expected:\n" + _infoManualAddData + "\n"
                  + " Found:\n" + _existingManualAddData);
        }
        final HashMap<String, TableInfo.Column> _columnsPageCacheData = new HashMap<String, TableInfo.Column>(4);
        // url is the only key, so there is at most one cache entry per URL; etag and lastModified
        // may be null.
        _columnsPageCacheData.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageCacheData.put("etag", new TableInfo.Column("etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageCacheData.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageCacheData.put("lastModifiedTime", new TableInfo.Column("lastModifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageCacheData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPageCacheData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPageCacheData = new TableInfo("PageCacheData", _columnsPageCacheData, _foreignKeysPageCacheData, _indicesPageCacheData);
        final TableInfo _existingPageCacheData = TableInfo.read(_db, "PageCacheData");
        if (! _infoPageCacheData.equals(_existingPageCacheData)) {
          return new RoomOpenHelper.ValidationResult(false, "PageCacheData(com.syteto.ble2.db.PageCacheData).\n"
                  + " Expected:\n" + _infoPageCacheData + "\n"
                  + " Found:\n" + _existingPageCacheData);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "68b9c5d5486d6c515927e340f7d0a20e", "20278ce3abad14b35f82bfe6d20f2c3d");
    // Opens the file named in the configuration; a null name there gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the three
    // listed tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AnalyzerData","ManualAddData","PageCacheData");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting every row is a blocking write.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AnalyzerData`");
      _db.execSQL("DELETE FROM `ManualAddData`");
      _db.execSQL("DELETE FROM `PageCacheData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves the changes into the main
      // file. VACUUM then shrinks the file, but only when no outer transaction is still open,
      // because VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO reports an empty converter list, so the map holds three keys, each with an empty
    // list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AnalyzerDataDao.class, AnalyzerDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManualAddDataDao.class, ManualAddDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageCacheDataDao.class, PageCacheDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migrations, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public AnalyzerDataDao analyzerDataDao() {
    // Double-checked lazy creation: once the field is set, the fast path skips the lock; the
    // re-check inside synchronized keeps two threads from each creating a DAO.
    if (_analyzerDataDao != null) {
      return _analyzerDataDao;
    } else {
      synchronized(this) {
        if(_analyzerDataDao == null) {
          _analyzerDataDao = new AnalyzerDataDao_Impl(this);
        }
        return _analyzerDataDao;
      }
    }
  }

  @Override
  public ManualAddDataDao manualAddDataDao() {
    // Same lazy, lock-on-this pattern as analyzerDataDao().
    if (_manualAddDataDao != null) {
      return _manualAddDataDao;
    } else {
      synchronized(this) {
        if(_manualAddDataDao == null) {
          _manualAddDataDao = new ManualAddDataDao_Impl(this);
        }
        return _manualAddDataDao;
      }
    }
  }

  @Override
  public PageCacheDataDao pageCacheDataDao() {
    // Same lazy, lock-on-this pattern as analyzerDataDao().
    if (_pageCacheDataDao != null) {
      return _pageCacheDataDao;
    } else {
      synchronized(this) {
        if(_pageCacheDataDao == null) {
          _pageCacheDataDao = new PageCacheDataDao_Impl(this);
        }
        return _pageCacheDataDao;
      }
    }
  }
}
