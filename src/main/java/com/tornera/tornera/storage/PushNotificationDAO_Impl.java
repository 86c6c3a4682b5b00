/*
 * Keeps received push notifications in the push_notifications table and exposes them both as an
 * observable list and through one-shot calls. The constructor prepares three reusable statements:
 * an upsert adapter, a delete-by-key adapter and a shared UPDATE for the unread flag. getAll hands
 * back LiveData whose query runs again on every table change, so the insert, delete and setUnread
 * calls here are what drive its updates. findById and getAll map rows the same way: they build
 * each model from the four-argument constructor and then apply receivedOn and the unread flag.
 */
package com.tornera.tornera.storage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tornera.tornera.storage.entities.PushNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to push_notifications rows keyed by notificationId; receivedOn and the unread flag
 * are written and read through their setters.
 */
public final class PushNotificationDAO_Impl implements PushNotificationDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PushNotification> __insertionAdapterOfPushNotification;

  private final EntityDeletionOrUpdateAdapter<PushNotification> __deletionAdapterOfPushNotification;

  private final SharedSQLiteStatement __preparedStmtOfSetUnread;

  public PushNotificationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means re-inserting a notification with a known notificationId replaces
    // every column, including isUnread, with what the new object carries.
    this.__insertionAdapterOfPushNotification = new EntityInsertionAdapter<PushNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `push_notifications` (`notificationId`,`title`,`message`,`type`,`receivedOn`,`isUnread`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PushNotification value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMessage());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        // receivedOn is written as an integer column with no NULL branch, unlike the string fields
        // above.
        statement.bindLong(5, value.getReceivedOn());
        // The unread flag is stored as 1 or 0, and the readers treat any non-zero value as unread.
        final int _tmp = value.getUnread() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    // Deletion matches on notificationId only, so the other fields of the passed object are
    // ignored. A null id binds NULL and deletes nothing.
    this.__deletionAdapterOfPushNotification = new EntityDeletionOrUpdateAdapter<PushNotification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `push_notifications` WHERE `notificationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PushNotification value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    // One compiled UPDATE is shared across setUnread calls; acquire hands it out and release takes
    // it back.
    this.__preparedStmtOfSetUnread = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE push_notifications SET isUnread = ? WHERE notificationId = ?";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<PushNotification>> getAll() {
    final String _sql = "SELECT * FROM push_notifications";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the query whenever push_notifications changes and emits the full list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"push_notifications"}, false, new Callable<List<PushNotification>>() {
      @Override
      public List<PushNotification> call() throws Exception {
        // The cursor is closed in finally after each run, but the statement is not released here
        // because the next invalidation runs it again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfReceivedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedOn");
          final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          // A table with no rows gives an empty list, so observers receive an empty list rather
          // than null.
          final List<PushNotification> _result = new ArrayList<PushNotification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PushNotification _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // The setters always run after construction, so whatever the constructor gives
            // receivedOn or unread is overwritten by the stored values.
            _item = new PushNotification(_tmpId,_tmpTitle,_tmpMessage,_tmpType);
            final long _tmpReceivedOn;
            _tmpReceivedOn = _cursor.getLong(_cursorIndexOfReceivedOn);
            _item.setReceivedOn(_tmpReceivedOn);
            final boolean _tmpUnread;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnread);
            // For example, a stored 0 yields false and a stored 1 yields true.
            _tmpUnread = _tmp != 0;
            _item.setUnread(_tmpUnread);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release happens only when this callable is garbage collected, since every re-run binds
        // nothing new and reuses the same pooled statement.
        _statement.release();
      }
    });
  }

  @Override
  public PushNotification findById(final String notificationId) {
    final String _sql = "SELECT * FROM push_notifications WHERE notificationId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; the comparison with NULL never holds, so the method returns null.
    if (notificationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfReceivedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedOn");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
      final PushNotification _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result = new PushNotification(_tmpId,_tmpTitle,_tmpMessage,_tmpType);
        final long _tmpReceivedOn;
        _tmpReceivedOn = _cursor.getLong(_cursorIndexOfReceivedOn);
        _result.setReceivedOn(_tmpReceivedOn);
        final boolean _tmpUnread;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUnread);
        _tmpUnread = _tmp != 0;
        _result.setUnread(_tmpUnread);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final PushNotification pushNotification) {
    __db.assertNotSuspendingTransaction();
    // Committing the insert also notifies the invalidation tracker, so observers of getAll receive
    // the new list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPushNotification.insert(pushNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PushNotification pushNotification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE. If no row has that id, nothing changes and the transaction still
      // commits.
      __deletionAdapterOfPushNotification.handle(pushNotification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setUnread(final String notificationId, final boolean unread) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in the finally, so it returns to the
    // shared slot even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUnread.acquire();
    int _argIndex = 1;
    // Parameter 1 is the new isUnread value and parameter 2 is the id, matching the order of the
    // placeholders in the UPDATE text.
    final int _tmp = unread ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (notificationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationId);
    }
    __db.beginTransaction();
    try {
      // An unknown notificationId updates zero rows without error. A committed change invalidates
      // push_notifications, which makes the LiveData from getAll query again.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetUnread.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
