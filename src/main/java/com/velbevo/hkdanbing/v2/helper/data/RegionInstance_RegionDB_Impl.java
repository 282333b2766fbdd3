/*
 * Builds Room's open helper for RegionInstance.RegionDB with one region table at schema version 1.
 * Each time the file opens, it checks the stored identity hash and the live table shape.
 * createOpenHelper's delegate creates or drops the table, validates it, and forwards create, open
 * and destructive-migration events to the registered callbacks. createInvalidationTracker watches
 * the region table, clearAllTables empties it off the main thread, and regionDao hands out one DAO
 * per database.
 */
package com.velbevo.hkdanbing.v2.helper.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database implementation that Room.databaseBuilder looks up by name for
 * RegionInstance.RegionDB. Its table matches the columns that the shipped RegionInstanceRegionDao_Impl
 * writes and reads.
 */
public final class RegionInstance_RegionDB_Impl extends RegionInstance.RegionDB {
  /**
   * Volatile so that the lock-free first check in regionDao sees a fully built DAO published by
   * another thread.
   */
  private volatile RegionInstance.RegionDao _regionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1. "region-v1" is the identity hash expected in room_master_table and
    // "region-v1-legacy" is accepted as well; any other stored hash makes opening fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // rid is the only NOT NULL column and the primary key; the other seven columns are
        // nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `region` (`rid` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `province` TEXT, `city` TEXT, `area` TEXT, `town` TEXT, `firstLetter` TEXT, PRIMARY KEY(`rid`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_region_rid` ON `region` (`rid`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_region_code` ON `region` (`code`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_region_name` ON `region` (`name`)");
        // The row written next stores the identity hash that later opens compare against.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'region-v1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used for destructive migration; the callbacks are told after the table is dropped.
        db.execSQL("DROP TABLE IF EXISTS `region`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Called when the database file is first created, after createAllTables has run.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker is set up on it before user
        // callbacks run, so those callbacks see an initialised database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops Room's FTS sync triggers before a migration; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected shape, column by column. For example, rid is INTEGER, not null, primary-key
        // position 1, while code is TEXT, nullable, position 0 (not in the key).
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(8);
        _columns.put("rid", new TableInfo.Column("rid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _name : new String[] {"code", "name", "province", "city", "area", "town", "firstLetter"}) {
          _columns.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(3);
        for (String _name : new String[] {"rid", "code", "name"}) {
          // Names such as index_region_code must equal those in createAllTables, each non-unique
          // and ascending, or validation fails.
          _indices.add(new TableInfo.Index("index_region_" + _name, false, Arrays.asList(_name), Arrays.asList("ASC")));
        }
        final TableInfo _info = new TableInfo("region", _columns, new HashSet<TableInfo.ForeignKey>(0), _indices);
        final TableInfo _existing = TableInfo.read(db, "region");
        // Any difference between the expected and the live table, such as a missing column, fails
        // the open with both shapes in the message.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "region(RegionEntry).\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "region-v1", "region-v1-legacy");
    // The file is named from config.name; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so invalidation covers only the region table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "region");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `region`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This is in finally, so the WAL checkpoint runs even when the DELETE fails. VACUUM is
      // skipped inside an enclosing transaction, where SQLite does not allow it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The type converters the DAO needs, keyed by the DAO interface.
    _typeConvertersMap.put(RegionInstance.RegionDao.class, RegionInstanceRegionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public RegionInstance.RegionDao regionDao() {
    // Double-checked locking: every call after the first returns the same instance.
    if (_regionDao != null) {
      return _regionDao;
    }
    synchronized (this) {
      if (_regionDao == null) {
        _regionDao = new RegionInstanceRegionDao_Impl(this);
      }
      return _regionDao;
    }
  }
}
