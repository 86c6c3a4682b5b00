/*
 * Stores per-job progress in job_resting_state: two completion flags, an issue count and an
 * insurance request flag. A whole row is written by insert as an upsert, while each setter changes
 * one column of an existing row through its own reusable prepared UPDATE. Reads convert the stored
 * integers back to booleans and build JobRestingStateModel objects, either a single one by jobId
 * or the whole table. Setters only touch rows that already exist, so insert must run first for a
 * job or their writes change nothing.
 */
package com.tornera.tornera.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tornera.tornera.storage.entities.JobRestingStateModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to job_resting_state rows keyed by jobId; the flags are stored as 0 or 1.
 */
public final class JobRestingStateDAO_Impl implements JobRestingStateDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JobRestingStateModel> __insertionAdapterOfJobRestingStateModel;

  /**
   * Each of these four shared statements compiles its UPDATE once and hands it out through
   * acquire; a caller must release it afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetPreMoveComplete;

  private final SharedSQLiteStatement __preparedStmtOfSetWalkthroughComplete;

  private final SharedSQLiteStatement __preparedStmtOfSetIssuesCount;

  private final SharedSQLiteStatement __preparedStmtOfSetHasRequestedInsuranceUpgrade;

  public JobRestingStateDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJobRestingStateModel = new EntityInsertionAdapter<JobRestingStateModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert for a jobId that clashes on a unique key overwrite the
        // whole row, resetting any column the new model holds differently.
        return "INSERT OR REPLACE INTO `job_resting_state` (`jobId`,`preMoveComplete`,`walkthroughComplete`,`issuesCount`,`requestedInsuranceUpdate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, JobRestingStateModel value) {
        if (value.getJobId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getJobId());
        }
        // Booleans are written as 1 or 0 because SQLite has no boolean type; the readers below
        // reverse this.
        final int _tmp = value.getPreMoveComplete() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = value.getWalkthroughComplete() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        // The int count is widened to long for binding and read back with getInt, so any int
        // written here returns unchanged.
        statement.bindLong(4, value.getIssuesCount());
        final int _tmp_2 = value.getRequestedInsuranceUpdate() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
      }
    };
    this.__preparedStmtOfSetPreMoveComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE job_resting_state SET preMoveComplete = ? WHERE jobId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetWalkthroughComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE job_resting_state SET walkthroughComplete = ? WHERE jobId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetIssuesCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE job_resting_state SET issuesCount = ? WHERE jobId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetHasRequestedInsuranceUpgrade = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This column is the one getJobRestingState reads into the model's
        // requestedInsuranceUpdate field, so the setter and the getter agree despite their
        // different names.
        final String _query = "UPDATE job_resting_state SET requestedInsuranceUpdate = ? WHERE jobId = ?";
        return _query;
      }
    };
  }

  @Override
  public JobRestingStateModel getJobRestingState(final String jobId) {
    final String _sql = "SELECT * FROM job_resting_state WHERE jobId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null jobId binds SQL NULL, and "jobId = NULL" matches no row, so the result is then always
    // null.
    if (jobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jobId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfPreMoveComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "preMoveComplete");
      final int _cursorIndexOfWalkthroughComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "walkthroughComplete");
      final int _cursorIndexOfIssuesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "issuesCount");
      final int _cursorIndexOfRequestedInsuranceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedInsuranceUpdate");
      final JobRestingStateModel _result;
      // LIMIT 1 and moveToFirst together mean only the first matching row is mapped; no match
      // yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final boolean _tmpPreMoveComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPreMoveComplete);
        // Any nonzero value reads as true, so a stored 2 would come back true, not only 1.
        _tmpPreMoveComplete = _tmp != 0;
        final boolean _tmpWalkthroughComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWalkthroughComplete);
        _tmpWalkthroughComplete = _tmp_1 != 0;
        final int _tmpIssuesCount;
        _tmpIssuesCount = _cursor.getInt(_cursorIndexOfIssuesCount);
        final boolean _tmpRequestedInsuranceUpdate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRequestedInsuranceUpdate);
        _tmpRequestedInsuranceUpdate = _tmp_2 != 0;
        _result = new JobRestingStateModel(_tmpJobId,_tmpPreMoveComplete,_tmpWalkthroughComplete,_tmpIssuesCount,_tmpRequestedInsuranceUpdate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JobRestingStateModel> getAll() {
    final String _sql = "SELECT * FROM job_resting_state";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfPreMoveComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "preMoveComplete");
      final int _cursorIndexOfWalkthroughComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "walkthroughComplete");
      final int _cursorIndexOfIssuesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "issuesCount");
      final int _cursorIndexOfRequestedInsuranceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedInsuranceUpdate");
      // The capacity comes from the row count so the list does not grow while filling; an empty
      // table gives an empty list, never null.
      final List<JobRestingStateModel> _result = new ArrayList<JobRestingStateModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and stops the loop
      // after the last row.
      while (_cursor.moveToNext()) {
        final JobRestingStateModel _item;
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final boolean _tmpPreMoveComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPreMoveComplete);
        _tmpPreMoveComplete = _tmp != 0;
        final boolean _tmpWalkthroughComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWalkthroughComplete);
        _tmpWalkthroughComplete = _tmp_1 != 0;
        final int _tmpIssuesCount;
        _tmpIssuesCount = _cursor.getInt(_cursorIndexOfIssuesCount);
        final boolean _tmpRequestedInsuranceUpdate;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRequestedInsuranceUpdate);
        _tmpRequestedInsuranceUpdate = _tmp_2 != 0;
        _item = new JobRestingStateModel(_tmpJobId,_tmpPreMoveComplete,_tmpWalkthroughComplete,_tmpIssuesCount,_tmpRequestedInsuranceUpdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final JobRestingStateModel jobRestingState) {
    // The adapter's insert runs inside a transaction so the row is either fully written or not at
    // all; without setTransactionSuccessful, endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobRestingStateModel.insert(jobRestingState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setPreMoveComplete(final String jobId, final boolean preMoveComplete) {
    __db.assertNotSuspendingTransaction();
    // Binding order follows the SQL: index 1 is the new value in SET, index 2 is the jobId in
    // WHERE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPreMoveComplete.acquire();
    int _argIndex = 1;
    final int _tmp = preMoveComplete ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (jobId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jobId);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so an unknown jobId silently updates nothing and
      // creates no row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the shared statement is handed
      // back even when the update throws.
      __preparedStmtOfSetPreMoveComplete.release(_stmt);
    }
  }

  @Override
  public void setWalkthroughComplete(final String jobId, final boolean walkthroughComplete) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetWalkthroughComplete.acquire();
    int _argIndex = 1;
    final int _tmp = walkthroughComplete ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (jobId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jobId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetWalkthroughComplete.release(_stmt);
    }
  }

  @Override
  public void setIssuesCount(final String jobId, final int issuesCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetIssuesCount.acquire();
    int _argIndex = 1;
    // Negative counts are not rejected here and are stored as given.
    _stmt.bindLong(_argIndex, issuesCount);
    _argIndex = 2;
    if (jobId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jobId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetIssuesCount.release(_stmt);
    }
  }

  @Override
  public void setHasRequestedInsuranceUpgrade(final String jobId, final boolean hasRequestedInsuranceUpgrade) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetHasRequestedInsuranceUpgrade.acquire();
    int _argIndex = 1;
    final int _tmp = hasRequestedInsuranceUpgrade ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (jobId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jobId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetHasRequestedInsuranceUpgrade.release(_stmt);
    }
  }

  /**
   * Empty because every column maps to String, int or boolean handled inline, so no type
   * converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
