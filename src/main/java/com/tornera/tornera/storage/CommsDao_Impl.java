/*
 * Room data access for the comms table, where each row holds a string commsId and an isRead flag
 * stored as an integer. Writes go through a reusable insertion adapter or a shared UPDATE
 * statement, and each runs in a transaction that is rolled back unless setTransactionSuccessful is
 * reached. Reads turn every cursor row back into a CommsModel, and any nonzero isRead value
 * becomes true. listenToAllHQComms returns a Flow that reruns its query whenever Room reports the
 * comms table changed; the other reads run once, blocking the calling thread.
 */
package com.tornera.tornera.storage;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tornera.tornera.storage.entities.CommsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class CommsDao_Impl implements CommsDao {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement and binds a CommsModel into it for each insert.
   */
  private final EntityInsertionAdapter<CommsModel> __insertionAdapterOfCommsModel;

  /**
   * One UPDATE statement that is shared and reused across setHQCommRead calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetHQCommRead;

  public CommsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommsModel = new EntityInsertionAdapter<CommsModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites an existing row, so inserting a known id stores its new
        // isRead value.
        return "INSERT OR REPLACE INTO `comms` (`commsId`,`isRead`) VALUES (?,?)";
      }

      // Parameter positions follow the INSERT column list: 1 is commsId and 2 is isRead.
      @Override
      public void bind(SupportSQLiteStatement statement, CommsModel value) {
        // A null commsId is stored as SQL NULL rather than failing the bind.
        if (value.getCommsId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCommsId());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = value.isRead() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    this.__preparedStmtOfSetHQCommRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE comms SET isRead = ? WHERE commsId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CommsModel commsModel) {
    // Room throws here if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommsModel.insert(commsModel);
      // Without this call, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setHQCommRead(final String commsId, final boolean isRead) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the release in the finally block returns it
    // so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetHQCommRead.acquire();
    int _argIndex = 1;
    final int _tmp = isRead ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null commsId binds NULL, and in SQL "commsId = NULL" matches no row, so nothing is
    // updated.
    if (commsId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, commsId);
    }
    __db.beginTransaction();
    try {
      // The statement only changes existing rows; an id with no row leaves the table as it was and
      // creates nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the update throws, so the shared statement
      // is never left held.
      __preparedStmtOfSetHQCommRead.release(_stmt);
    }
  }

  @Override
  public Flow<List<CommsModel>> listenToAllHQComms() {
    final String _sql = "SELECT * FROM comms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which table's changes trigger a re-query. The false argument
    // means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"comms"}, new Callable<List<CommsModel>>() {
      @Override
      public List<CommsModel> call() throws Exception {
        // A new cursor is opened on every re-run, so each emission reflects the table at that
        // moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCommsId = CursorUtil.getColumnIndexOrThrow(_cursor, "commsId");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          // The list is presized to the row count; an empty table gives an empty list, not null.
          final List<CommsModel> _result = new ArrayList<CommsModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CommsModel _item;
            final String _tmpCommsId;
            if (_cursor.isNull(_cursorIndexOfCommsId)) {
              _tmpCommsId = null;
            } else {
              _tmpCommsId = _cursor.getString(_cursorIndexOfCommsId);
            }
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
            _tmpIsRead = _tmp != 0;
            _item = new CommsModel(_tmpCommsId,_tmpIsRead);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same query object serves every re-run of this Callable, so it is released only when
      // the Callable itself is collected, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CommsModel> getAllHQComms() {
    final String _sql = "SELECT * FROM comms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads once on the calling thread. The cursor and the pooled query are both released in
    // finally, even if a column lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommsId = CursorUtil.getColumnIndexOrThrow(_cursor, "commsId");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final List<CommsModel> _result = new ArrayList<CommsModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommsModel _item;
        final String _tmpCommsId;
        if (_cursor.isNull(_cursorIndexOfCommsId)) {
          _tmpCommsId = null;
        } else {
          _tmpCommsId = _cursor.getString(_cursorIndexOfCommsId);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        _item = new CommsModel(_tmpCommsId,_tmpIsRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CommsModel getHQComm(final String commsId) {
    // LIMIT 1 together with moveToFirst returns at most one model; an unknown or null id gives
    // null.
    final String _sql = "SELECT * FROM comms WHERE commsId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommsId = CursorUtil.getColumnIndexOrThrow(_cursor, "commsId");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final CommsModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCommsId;
        if (_cursor.isNull(_cursorIndexOfCommsId)) {
          _tmpCommsId = null;
        } else {
          _tmpCommsId = _cursor.getString(_cursorIndexOfCommsId);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        _result = new CommsModel(_tmpCommsId,_tmpIsRead);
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
  public List<CommsModel> getAllUnreadComms(final boolean isRead) {
    // The flag picks which rows come back: false returns rows stored with isRead 0 and true
    // returns rows stored with 1.
    final String _sql = "SELECT * FROM comms WHERE isRead = ?";
    // The 1 is the number of bind parameters the query holds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isRead ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommsId = CursorUtil.getColumnIndexOrThrow(_cursor, "commsId");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final List<CommsModel> _result = new ArrayList<CommsModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CommsModel _item;
        final String _tmpCommsId;
        if (_cursor.isNull(_cursorIndexOfCommsId)) {
          _tmpCommsId = null;
        } else {
          _tmpCommsId = _cursor.getString(_cursorIndexOfCommsId);
        }
        final boolean _tmpIsRead;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_1 != 0;
        _item = new CommsModel(_tmpCommsId,_tmpIsRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converter instance has to be supplied to Room for this DAO, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
