/*
 * Stores ManualAddData records in the ManualAddData table of one RoomDatabase. Each write method
 * runs a prebuilt insert, delete or update adapter, or a shared delete statement, inside its own
 * transaction, and getAll reads rows back into new ManualAddData objects. The three adapters and
 * the shared statement are built once in the constructor and reused on every call. The two queries
 * filtered by userId split a user's rows at sendCount 5: getAll returns rows with sendCount up to
 * 5, newest completeTimeTime first, and deleteSendErrorData removes rows above 5. Every row this
 * class writes for that user therefore falls into exactly one of the two.
 */
package com.syteto.ble2.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

/**
 * All fields are final and set in the constructor, so methods keep nothing between calls apart
 * from the reusable shared statement.
 */
public final class ManualAddDataDao_Impl implements ManualAddDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ManualAddData> __insertionAdapterOfManualAddData;

  private final EntityDeletionOrUpdateAdapter<ManualAddData> __deletionAdapterOfManualAddData;

  private final EntityDeletionOrUpdateAdapter<ManualAddData> __updateAdapterOfManualAddData;

  /**
   * Compiled once and handed out by acquire(), so deleteSendErrorData must give it back with
   * release() after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSendErrorData;

  public ManualAddDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManualAddData = new EntityInsertionAdapter<ManualAddData>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite chooses the key when id is the
        // integer primary key. A nonzero id that already exists makes OR REPLACE drop the old row
        // and insert this one. For example, inserting two objects with id 0 gives two rows, while
        // inserting id 7 twice leaves one.
        return "INSERT OR REPLACE INTO `ManualAddData` (`id`,`userId`,`completeTime`,`testWandType`,`t1ConValue`,`t2ConValue`,`t3ConValue`,`photoUrl1`,`photoUrl2`,`photoUrl3`,`sendCount`,`completeTimeTime`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ManualAddData value) {
        // Bind positions 1 to 13 must follow the column order in the INSERT text. Null strings are
        // bound as NULL, and the three numeric fields are always bound as longs.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getCompleteTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompleteTime());
        }
        if (value.getTestWandType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTestWandType());
        }
        if (value.getT1ConValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getT1ConValue());
        }
        if (value.getT2ConValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getT2ConValue());
        }
        if (value.getT3ConValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getT3ConValue());
        }
        if (value.getPhotoUrl1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhotoUrl1());
        }
        if (value.getPhotoUrl2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhotoUrl2());
        }
        if (value.getPhotoUrl3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhotoUrl3());
        }
        // sendCount is an int and is widened to long by bindLong.
        stmt.bindLong(11, value.getSendCount());
        stmt.bindLong(12, value.getCompleteTimeTime());
        stmt.bindLong(13, value.getCreatedAt());
      }
    };
    this.__deletionAdapterOfManualAddData = new EntityDeletionOrUpdateAdapter<ManualAddData>(__db) {
      @Override
      protected String createQuery() {
        // Matches on id alone, so the other fields of the passed object are ignored, and an id
        // with no row deletes nothing.
        return "DELETE FROM `ManualAddData` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ManualAddData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfManualAddData = new EntityDeletionOrUpdateAdapter<ManualAddData>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw. The calling method then never reaches
        // setTransactionSuccessful, and its transaction rolls back.
        return "UPDATE OR ABORT `ManualAddData` SET `id` = ?,`userId` = ?,`completeTime` = ?,`testWandType` = ?,`t1ConValue` = ?,`t2ConValue` = ?,`t3ConValue` = ?,`photoUrl1` = ?,`photoUrl2` = ?,`photoUrl3` = ?,`sendCount` = ?,`completeTimeTime` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ManualAddData value) {
        // Position 1 sets id and position 14 selects the row, both from getId(), so the key never
        // changes. An object whose id has no row updates nothing.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getCompleteTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompleteTime());
        }
        if (value.getTestWandType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTestWandType());
        }
        if (value.getT1ConValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getT1ConValue());
        }
        if (value.getT2ConValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getT2ConValue());
        }
        if (value.getT3ConValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getT3ConValue());
        }
        if (value.getPhotoUrl1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhotoUrl1());
        }
        if (value.getPhotoUrl2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhotoUrl2());
        }
        if (value.getPhotoUrl3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhotoUrl3());
        }
        stmt.bindLong(11, value.getSendCount());
        stmt.bindLong(12, value.getCompleteTimeTime());
        stmt.bindLong(13, value.getCreatedAt());
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSendErrorData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // sendCount > 5 is the complement of the sendCount <= 5 used in getAll: a row with
        // sendCount 6 is deleted here and hidden from getAll, while one with 5 stays. A null
        // userId makes userId = NULL unknown in SQL, so nothing is deleted.
        final String _query = "Delete FROM ManualAddData WHERE userId = ? And sendCount >5 ";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ManualAddData data) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only after the insert returns, so an exception skips it
    // and endTransaction in finally rolls back. Otherwise endTransaction commits.
    __db.beginTransaction();
    try {
      // Returns the new row id, which is the key SQLite picked when getId() was 0.
      long _result = __insertionAdapterOfManualAddData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<ManualAddData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order. A failure on any element rolls back the elements inserted
      // before it, because all of them share this transaction.
      List<Long> _result = __insertionAdapterOfManualAddData.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ManualAddData user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns a count of deleted rows, which is dropped here, so callers cannot tell
      // whether any row matched.
      __deletionAdapterOfManualAddData.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<ManualAddData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its id, all within this single transaction.
      __deletionAdapterOfManualAddData.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ManualAddData user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManualAddData.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<ManualAddData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are updated in turn within one transaction, so an abort on any element also
      // undoes the updates before it.
      __updateAdapterOfManualAddData.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSendErrorData(final String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSendErrorData.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Sits in the outer finally so the shared statement is handed back even when the delete or
      // the transaction throws.
      __preparedStmtOfDeleteSendErrorData.release(_stmt);
    }
  }

  @Override
  public List<ManualAddData> getAll(final String userId) {
    // Larger completeTimeTime comes first, so a row at 200 is listed before one at 100. A null
    // userId matches no row and yields an empty list.
    final String _sql = "SELECT * FROM ManualAddData WHERE userId = ? And sendCount <= 5 Order by completeTimeTime desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // instead of returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfTestWandType = CursorUtil.getColumnIndexOrThrow(_cursor, "testWandType");
      final int _cursorIndexOfT1ConValue = CursorUtil.getColumnIndexOrThrow(_cursor, "t1ConValue");
      final int _cursorIndexOfT2ConValue = CursorUtil.getColumnIndexOrThrow(_cursor, "t2ConValue");
      final int _cursorIndexOfT3ConValue = CursorUtil.getColumnIndexOrThrow(_cursor, "t3ConValue");
      final int _cursorIndexOfPhotoUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl1");
      final int _cursorIndexOfPhotoUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl2");
      final int _cursorIndexOfPhotoUrl3 = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl3");
      final int _cursorIndexOfSendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sendCount");
      final int _cursorIndexOfCompleteTimeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTimeTime");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      // Capacity is presized to the row count. With no matching rows the method returns an empty
      // list, never null.
      final List<ManualAddData> _result = new ArrayList<ManualAddData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ManualAddData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserId;
        // The string columns are null-checked so that a NULL value comes back as a Java null.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpCompleteTime;
        if (_cursor.isNull(_cursorIndexOfCompleteTime)) {
          _tmpCompleteTime = null;
        } else {
          _tmpCompleteTime = _cursor.getString(_cursorIndexOfCompleteTime);
        }
        final String _tmpTestWandType;
        if (_cursor.isNull(_cursorIndexOfTestWandType)) {
          _tmpTestWandType = null;
        } else {
          _tmpTestWandType = _cursor.getString(_cursorIndexOfTestWandType);
        }
        final String _tmpT1ConValue;
        if (_cursor.isNull(_cursorIndexOfT1ConValue)) {
          _tmpT1ConValue = null;
        } else {
          _tmpT1ConValue = _cursor.getString(_cursorIndexOfT1ConValue);
        }
        final String _tmpT2ConValue;
        if (_cursor.isNull(_cursorIndexOfT2ConValue)) {
          _tmpT2ConValue = null;
        } else {
          _tmpT2ConValue = _cursor.getString(_cursorIndexOfT2ConValue);
        }
        final String _tmpT3ConValue;
        if (_cursor.isNull(_cursorIndexOfT3ConValue)) {
          _tmpT3ConValue = null;
        } else {
          _tmpT3ConValue = _cursor.getString(_cursorIndexOfT3ConValue);
        }
        final String _tmpPhotoUrl1;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl1)) {
          _tmpPhotoUrl1 = null;
        } else {
          _tmpPhotoUrl1 = _cursor.getString(_cursorIndexOfPhotoUrl1);
        }
        final String _tmpPhotoUrl2;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl2)) {
          _tmpPhotoUrl2 = null;
        } else {
          _tmpPhotoUrl2 = _cursor.getString(_cursorIndexOfPhotoUrl2);
        }
        final String _tmpPhotoUrl3;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl3)) {
          _tmpPhotoUrl3 = null;
        } else {
          _tmpPhotoUrl3 = _cursor.getString(_cursorIndexOfPhotoUrl3);
        }
        final int _tmpSendCount;
        // The numeric columns are read without null checks, since the insert and update adapters
        // always bind them as longs.
        _tmpSendCount = _cursor.getInt(_cursorIndexOfSendCount);
        final long _tmpCompleteTimeTime;
        _tmpCompleteTimeTime = _cursor.getLong(_cursorIndexOfCompleteTimeTime);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        // The argument order must match the ManualAddData constructor, because every value is
        // passed by position.
        _item = new ManualAddData(_tmpId,_tmpUserId,_tmpCompleteTime,_tmpTestWandType,_tmpT1ConValue,_tmpT2ConValue,_tmpT3ConValue,_tmpPhotoUrl1,_tmpPhotoUrl2,_tmpPhotoUrl3,_tmpSendCount,_tmpCompleteTimeTime,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if building an item throws. After release() the pooled query must not be touched
      // again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a String, int or long, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
