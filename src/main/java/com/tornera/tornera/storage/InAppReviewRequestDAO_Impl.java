/*
 * Reads and writes one row per call in in_app_review_request, each row pairing a user id string
 * with a long timestamp. Lookups bind the id into a pooled query, map at most one row into an
 * InAppReviewRequest, and return null when nothing matches. Writes go through a single insertion
 * adapter, built in the constructor and run inside a transaction, so a row with a clashing key
 * replaces the old one.
 */
package com.tornera.tornera.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tornera.tornera.storage.entities.InAppReviewRequest;

import java.util.Collections;
import java.util.List;

/**
 * Room access to in_app_review_request, one row per user holding the time of the latest review
 * request.
 */
public final class InAppReviewRequestDAO_Impl implements InAppReviewRequestDAO {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and shared by every insert call; it compiles createQuery's SQL and fills it
   * through bind.
   */
  private final EntityInsertionAdapter<InAppReviewRequest> __insertionAdapterOfInAppReviewRequest;

  public InAppReviewRequestDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInAppReviewRequest = new EntityInsertionAdapter<InAppReviewRequest>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a unique-key clash into an overwrite instead of an exception, so insert
        // behaves as an upsert.
        return "INSERT OR REPLACE INTO `in_app_review_request` (`userId`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InAppReviewRequest value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        statement.bindLong(2, value.getTimestamp());
      }
    };
  }

  @Override
  public InAppReviewRequest getInAppReviewRequest(final String userId) {
    final String _sql = "SELECT * FROM in_app_review_request WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id the clause becomes "userId = NULL", which SQL never treats as true, so the
    // method then always returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final InAppReviewRequest _result;
      // An empty result gives null rather than an exception, so callers must treat null as no
      // request stored.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new InAppReviewRequest(_tmpUserId,_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if column lookup or mapping throws; release hands the query back to Room's pool,
      // so _statement must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final InAppReviewRequest inAppReviewRequest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInAppReviewRequest.insert(inAppReviewRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because both columns map directly to String and long, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
