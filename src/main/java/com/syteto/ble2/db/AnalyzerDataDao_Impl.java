/*
 * Stores and reads AnalyzerData rows in a Room-managed SQLite table whose primary key is the pair
 * userId and completeTimeStamp. The constructor builds two reusable statement adapters: an insert
 * that replaces any row with the same key, and a delete that matches on both key columns. Each
 * write method wraps its adapter call in a transaction that is marked successful only if the call
 * returns, so an exception rolls back the whole batch. getAll queries by userId and maps each
 * cursor row back into an AnalyzerData through its three-argument constructor.
 */
package com.syteto.ble2.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for AnalyzerData rows, keyed by userId and completeTimeStamp.
 */
public final class AnalyzerDataDao_Impl implements AnalyzerDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AnalyzerData> __insertionAdapterOfAnalyzerData;

  private final EntityDeletionOrUpdateAdapter<AnalyzerData> __deletionAdapterOfAnalyzerData;

  public AnalyzerDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: saving a second row with an existing userId and completeTimeStamp
    // overwrites that row's bluetoothData instead of failing on the primary key.
    this.__insertionAdapterOfAnalyzerData = new EntityInsertionAdapter<AnalyzerData>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `AnalyzerData` (`userId`,`bluetoothData`,`completeTimeStamp`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AnalyzerData value) {
        // Bind indices follow the placeholder order in the query: 1 is userId, 2 is bluetoothData,
        // 3 is completeTimeStamp. A null is bound as SQL NULL, which the table's NOT NULL
        // constraint on the two key columns rejects.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getBluetoothData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBluetoothData());
        }
        if (value.getCompleteTimeStamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompleteTimeStamp());
        }
      }
    };
    this.__deletionAdapterOfAnalyzerData = new EntityDeletionOrUpdateAdapter<AnalyzerData>(__db) {
      @Override
      protected String createQuery() {
        // Only the key columns are matched, so the passed object's bluetoothData plays no part; an
        // object whose key matches no row deletes nothing.
        return "DELETE FROM `AnalyzerData` WHERE `userId` = ? AND `completeTimeStamp` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, AnalyzerData value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getCompleteTimeStamp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompleteTimeStamp());
        }
      }
    };
  }

  @Override
  public void insert(final AnalyzerData... data) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All passed rows share one transaction: if any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the rows already inserted.
      __insertionAdapterOfAnalyzerData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<AnalyzerData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnalyzerData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AnalyzerData user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is dropped here, so a missing row is not
      // reported as an error.
      __deletionAdapterOfAnalyzerData.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<AnalyzerData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same bound DELETE for each list element; the surrounding transaction makes the
      // list delete all-or-nothing if one of them throws.
      __deletionAdapterOfAnalyzerData.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AnalyzerData> getAll(final String userId) {
    final String _sql = "select * from AnalyzerData where userId = ?";
    // Takes a pooled statement with one bind slot; the finally block releases it so it can go back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      // A null userId binds NULL, and because `userId = NULL` is never true in SQL, the result is
      // then an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the mapping does not depend on the column
      // order of select *; a missing column throws.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBluetoothData = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothData");
      final int _cursorIndexOfCompleteTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTimeStamp");
      // Pre-sized to the row count; zero matches give an empty, non-null list.
      final List<AnalyzerData> _result = new ArrayList<AnalyzerData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnalyzerData _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpBluetoothData;
        if (_cursor.isNull(_cursorIndexOfBluetoothData)) {
          _tmpBluetoothData = null;
        } else {
          _tmpBluetoothData = _cursor.getString(_cursorIndexOfBluetoothData);
        }
        final String _tmpCompleteTimeStamp;
        if (_cursor.isNull(_cursorIndexOfCompleteTimeStamp)) {
          _tmpCompleteTimeStamp = null;
        } else {
          _tmpCompleteTimeStamp = _cursor.getString(_cursorIndexOfCompleteTimeStamp);
        }
        _item = new AnalyzerData(_tmpUserId,_tmpBluetoothData,_tmpCompleteTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because all three fields map directly to TEXT columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
