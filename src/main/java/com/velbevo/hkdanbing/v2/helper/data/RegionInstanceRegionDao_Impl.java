/*
 * Implements the region DAO on a Room database: it bulk-upserts rows into the region table, wipes
 * that table, and reads rows back. Reads either return the whole table, once or as observable
 * LiveData, or filter it to one level of a province, city, area and town hierarchy. Each read
 * binds its arguments into a pooled RoomSQLiteQuery, runs it through DBUtil.query, and maps every
 * cursor row to a new RegionInstance.RegionEntry with the same column-to-setter mapping. The
 * hierarchy levels are told apart only by the string '0' in the lower-level columns. Writes go
 * through one insertion adapter and one shared delete statement, both built once by the
 * constructor against the same database.
 */
package com.velbevo.hkdanbing.v2.helper.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no state beyond the database and two reusable statements; all three fields are set once in
 * the constructor and never reassigned.
 */
public final class RegionInstanceRegionDao_Impl implements RegionInstance.RegionDao {
  /**
   * Database that every query, transaction and invalidation observer in this class runs against.
   */
  private final RoomDatabase __db;
  
  /**
   * Binds a RegionEntry's eight properties to the insert statement; only insertRegion uses it.
   */
  private final EntityInsertionAdapter<RegionInstance.RegionEntry> __insertionAdapterOfRegionEntry;
  
  /**
   * Reusable DELETE statement; each acquire must be paired with a release so the shared SQLite
   * statement goes back to the pool.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;
  
  /**
   * Builds the insertion adapter and the delete statement against the given database; both supply
   * their SQL through createQuery and are reused on later calls instead of being rebuilt.
   */
  public RegionInstanceRegionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegionEntry = new EntityInsertionAdapter<RegionInstance.RegionEntry>(__db) {
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as SQL NULL, so an entry still holding the default id
        // never writes rid 0. OR REPLACE means a row that conflicts on a unique or primary key is
        // deleted and replaced instead of aborting the batch.
        return "INSERT OR REPLACE INTO `region` (`rid`,`code`,`name`,`province`,`city`,`area`,`town`,`firstLetter`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }
      
      public void bind(SupportSQLiteStatement stmt, RegionInstance.RegionEntry value) {
        // Slot 1 is the id; the other seven slots follow the INSERT's column order and bind NULL
        // for a null property, because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getArea() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArea());
        }
        if (value.getTown() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTown());
        }
        if (value.getFirstLetter() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirstLetter());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        return "DELETE FROM region";
      }
    };
  }
  
  /**
   * Inserts the whole list inside one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls every row back. An empty list commits a transaction that
   * changes nothing.
   */
  public void insertRegion(final List<RegionInstance.RegionEntry> list) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfRegionEntry.insert(list);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  /**
   * Returns the number of rows deleted, which is 0 when the table is already empty.
   */
  public int clearAll() {
    this.__db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the shared pool even when the delete throws.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfClearAll.acquire();
    this.__db.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfClearAll.release(_stmt);
    } 
  }
  
  /**
   * Returns a LiveData that reruns SELECT * FROM region whenever the invalidation tracker reports
   * a change to the region table. Observers therefore see later inserts and clears without calling
   * again. The false argument means the query is not wrapped in a transaction.
   */
  public LiveData<List<RegionInstance.RegionEntry>> allRegionLiveData() {
    // The query object lives as long as the callable and is not released after each run, because
    // the callable executes again on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM region", 0);
    return this.__db.getInvalidationTracker().createLiveData(new String[] { "region" }, false, new Callable<List<RegionInstance.RegionEntry>>() {
          public List<RegionInstance.RegionEntry> call() throws Exception {
            // Opens a fresh cursor on each run and closes it in finally before the list is handed
            // back to the LiveData.
            Cursor _cursor = DBUtil.query(RegionInstanceRegionDao_Impl.this.__db, _statement, false, null);
            try {
              int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
              int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
              int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
              int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
              int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
              int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
              int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
              // Pre-sized to the cursor's row count so the list does not grow while rows are
              // appended.
              List<RegionInstance.RegionEntry> _result = new ArrayList<>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                RegionInstance.RegionEntry _item = new RegionInstance.RegionEntry();
                // rid is read with getInt into the entry's id, and each text column keeps SQL NULL
                // as a Java null.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
                _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
                _item.setArea(_cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict));
                _item.setTown(_cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet));
                _item.setFirstLetter(_cursor.isNull(_cursorIndexOfFirstLetter) ? null : _cursor.getString(_cursorIndexOfFirstLetter));
                _result.add(_item);
              } 
              return _result;
            } finally {
              _cursor.close();
            } 
          }
          
          // Releases the pooled query only when the callable itself is garbage-collected, since
          // the LiveData may run it any number of times before then.
          protected void finalize() {
            _statement.release();
          }
        });
  }
  
  /**
   * Reads every row with no filter and no ORDER BY. It uses the same mapping as allRegionLiveData
   * but runs once on the calling thread.
   */
  public List<RegionInstance.RegionEntry> allRegion() {
    String _sql = "SELECT * FROM region";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column indices are looked up by name once per query; getColumnIndexOrThrow fails at once
      // if the table lacks any of the eight columns instead of returning -1.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
      List<RegionInstance.RegionEntry> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        RegionInstance.RegionEntry _item = new RegionInstance.RegionEntry();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
        _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
        _item.setArea(_cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict));
        _item.setTown(_cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet));
        _item.setFirstLetter(_cursor.isNull(_cursorIndexOfFirstLetter) ? null : _cursor.getString(_cursorIndexOfFirstLetter));
        _result.add(_item);
      } 
      return _result;
    } finally {
      // The cursor and the pooled query are both released in finally, so an exception during
      // mapping leaks neither.
      _cursor.close();
      _statement.release();
    } 
  }
  
  /**
   * Selects top-level rows, those whose city, area and town are all the string '0', sorted by
   * firstLetter. For example, a row with province '11', city '0', area '0' and town '0' is
   * returned, while one with province '11' and city '01' is not.
   */
  public List<RegionInstance.RegionEntry> getProvince() {
    String _sql = "SELECT * FROM region WHERE city = '0' AND area = '0' AND town = '0' ORDER BY firstLetter ASC";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
      List<RegionInstance.RegionEntry> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        RegionInstance.RegionEntry _item = new RegionInstance.RegionEntry();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
        _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
        _item.setArea(_cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict));
        _item.setTown(_cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet));
        _item.setFirstLetter(_cursor.isNull(_cursorIndexOfFirstLetter) ? null : _cursor.getString(_cursorIndexOfFirstLetter));
        _result.add(_item);
      } 
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    } 
  }
  
  /**
   * Returns the cities under one province: rows that match provinceParams, have a city other than
   * '0', and have area and town of '0'. With provinceParams '11', the row ('11','01','0','0')
   * matches and ('11','01','02','0') does not.
   */
  public List<RegionInstance.RegionEntry> getCity(String provinceParams) {
    String _sql = "SELECT * FROM region WHERE province =? AND city != '0' AND area = '0' AND town = '0' ORDER BY firstLetter ASC";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument is bound as SQL NULL. Since province = NULL is never true in SQL, the query
    // then returns an empty list.
    if (provinceParams == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, provinceParams);
    } 
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
      List<RegionInstance.RegionEntry> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        RegionInstance.RegionEntry _item = new RegionInstance.RegionEntry();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
        _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
        _item.setArea(_cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict));
        _item.setTown(_cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet));
        _item.setFirstLetter(_cursor.isNull(_cursorIndexOfFirstLetter) ? null : _cursor.getString(_cursorIndexOfFirstLetter));
        _result.add(_item);
      } 
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    } 
  }
  
  /**
   * Goes one level lower: rows that match both province and city, have an area other than '0', and
   * have town '0'. With ('11','01'), the row ('11','01','02','0') matches. Thus getProvince,
   * getCity, getArea and getTown each read a single level, with the parent levels passed as
   * arguments.
   */
  public List<RegionInstance.RegionEntry> getArea(String provinceParams, String cityParams) {
    String _sql = "SELECT * FROM region WHERE province =? AND city = ? AND area != '0' AND town = '0' ORDER BY firstLetter ASC";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (provinceParams == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, provinceParams);
    } 
    // As with province, a null city binds NULL, so nothing can match and the result is empty.
    if (cityParams == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, cityParams);
    } 
    // The assertion comes after binding and before any cursor is opened, so a misuse is reported
    // before the database is queried.
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
      List<RegionInstance.RegionEntry> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        RegionInstance.RegionEntry _item = new RegionInstance.RegionEntry();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
        _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
        _item.setArea(_cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict));
        _item.setTown(_cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet));
        _item.setFirstLetter(_cursor.isNull(_cursorIndexOfFirstLetter) ? null : _cursor.getString(_cursorIndexOfFirstLetter));
        _result.add(_item);
      } 
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    } 
  }
  
  /**
   * Returns the lowest level under one area: rows that match province, city and area exactly and
   * have a town other than '0'. Example: ('11','01','02','03') is returned by
   * getTown('11','01','02'). Any null argument yields an empty list for the same SQL NULL reason.
   */
  public List<RegionInstance.RegionEntry> getTown(String provinceParams, String cityParams, String areaParams) {
    String _sql = "SELECT * FROM region WHERE province =? AND city = ? AND area = ? AND town != '0' ORDER BY firstLetter ASC";
    // The 3 here is the number of ? placeholders in the SQL above and must change if a parameter
    // is added or removed.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (provinceParams == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, provinceParams);
    } 
    if (cityParams == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, cityParams);
    } 
    if (areaParams == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, areaParams);
    } 
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
      int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLetter");
      List<RegionInstance.RegionEntry> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        RegionInstance.RegionEntry _item = new RegionInstance.RegionEntry();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setCode(_cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setProvince(_cursor.isNull(_cursorIndexOfProvince) ? null : _cursor.getString(_cursorIndexOfProvince));
        _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
        _item.setArea(_cursor.isNull(_cursorIndexOfDistrict) ? null : _cursor.getString(_cursorIndexOfDistrict));
        _item.setTown(_cursor.isNull(_cursorIndexOfStreet) ? null : _cursor.getString(_cursorIndexOfStreet));
        _item.setFirstLetter(_cursor.isNull(_cursorIndexOfFirstLetter) ? null : _cursor.getString(_cursorIndexOfFirstLetter));
        _result.add(_item);
      } 
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    } 
  }
  
  /**
   * Reports that this DAO needs no type converters, since every column maps straight to a long or
   * a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
