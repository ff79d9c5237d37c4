/*
 * Caches page metadata in the PageCacheData table, one row per url with its etag, lastModified
 * text and numeric lastModifiedTime. Writes go through an insertion adapter, a deletion adapter
 * keyed by url and two shared delete statements, and each one runs inside a transaction that its
 * method opens and closes. getPageCache reads one row back by url, or returns null when there is
 * none. deleteBefore prunes rows by lastModifiedTime, and deleteAll empties the table.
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

import java.util.Collections;
import java.util.List;

/**
 * All fields are final and built in the constructor. The two shared statements are acquired and
 * released around each use.
 */
public final class PageCacheDataDao_Impl implements PageCacheDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PageCacheData> __insertionAdapterOfPageCacheData;

  private final EntityDeletionOrUpdateAdapter<PageCacheData> __deletionAdapterOfPageCacheData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public PageCacheDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPageCacheData = new EntityInsertionAdapter<PageCacheData>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that conflicts on the table's key be replaced instead of failing.
        // Saving the same url again therefore overwrites its etag and times.
        return "INSERT OR REPLACE INTO `PageCacheData` (`url`,`etag`,`lastModified`,`lastModifiedTime`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PageCacheData value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getEtag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEtag());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastModified());
        }
        // lastModifiedTime is always bound as a long and never as NULL, which is why getPageCache
        // reads it back without a null check.
        stmt.bindLong(4, value.getLastModifiedTime());
      }
    };
    this.__deletionAdapterOfPageCacheData = new EntityDeletionOrUpdateAdapter<PageCacheData>(__db) {
      @Override
      protected String createQuery() {
        // A null url gives url = NULL, which is never true, so nothing is deleted.
        return "DELETE FROM `PageCacheData` WHERE `url` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PageCacheData value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table goes.
        final String _query = "Delete FROM PageCacheData ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound is exclusive: deleteBefore(1000) keeps a row whose lastModifiedTime is
        // exactly 1000.
        final String _query = "Delete FROM PageCacheData WHERE  lastModifiedTime <? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PageCacheData... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs entries are written in one transaction, so a failure on one rolls back the
      // others. Passing no arguments commits an empty transaction.
      __insertionAdapterOfPageCacheData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<PageCacheData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same single-transaction, all-or-nothing behaviour as the varargs overload.
      __insertionAdapterOfPageCacheData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PageCacheData user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle() is dropped, so a url with no row passes
      // silently.
      __deletionAdapterOfPageCacheData.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<PageCacheData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPageCacheData.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Sits in the outer finally so the shared statement is returned even if the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteBefore(final long lastModifiedTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    int _argIndex = 1;
    // The bound value comes straight from the caller and is bound before the transaction opens.
    _stmt.bindLong(_argIndex, lastModifiedTime);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public PageCacheData getPageCache(final String url) {
    // Limit 1 stops the read after the first matching row. A null url matches nothing, so the
    // method returns null.
    final String _sql = "SELECT * FROM PageCacheData WHERE url = ?  Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
      final PageCacheData _result;
      // moveToFirst() is false when no row matched, and then the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpEtag;
        if (_cursor.isNull(_cursorIndexOfEtag)) {
          _tmpEtag = null;
        } else {
          _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        }
        final String _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        }
        final long _tmpLastModifiedTime;
        _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        _result = new PageCacheData(_tmpUrl,_tmpEtag,_tmpLastModified,_tmpLastModifiedTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query in finally, even if reading the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column is a String or a long, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
