/*
 * Reads and writes the jobs_claimed table through a RoomDatabase. The constructor builds one
 * insertion adapter that insert reuses, while the two reads each acquire a pooled RoomSQLiteQuery,
 * walk a cursor and map each row to a JobsClaimedModel. The claimed flag is written as 1 or 0 and
 * read back as true for any nonzero value. Each call first asserts that it is not inside a
 * suspending transaction.
 */
package com.tornera.tornera.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tornera.tornera.storage.entities.JobsClaimedModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to jobs_claimed rows keyed by jobId, with the claimed flag stored as 0 or 1.
 */
public final class JobsClaimedDAO_Impl implements JobsClaimedDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JobsClaimedModel> __insertionAdapterOfJobsClaimedModel;

  public JobsClaimedDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once and shared by every insert; with INSERT OR REPLACE, a row that
    // conflicts on a unique key is replaced rather than failing the insert.
    this.__insertionAdapterOfJobsClaimedModel = new EntityInsertionAdapter<JobsClaimedModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `jobs_claimed` (`jobId`,`isClaimed`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, JobsClaimedModel value) {
        // A null jobId is bound as SQL NULL because bindString is not given null.
        if (value.getJobId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getJobId());
        }
        // Writes true as 1 and false as 0, the value that getAllClaimed filters on with isClaimed
        // = 1.
        final int _tmp = value.isClaimed() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
  }

  @Override
  public JobsClaimedModel getClaimedStatus(final String jobId) {
    final String _sql = "SELECT * FROM jobs_claimed WHERE jobId = ? LIMIT 1";
    // The query comes from a pool with one argument slot, so it must be released in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null jobId binds NULL, and "jobId = NULL" matches no row in SQL, so the lookup returns
    // null.
    if (jobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jobId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because SELECT * does not fix their order here; a missing column
      // throws.
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfIsClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClaimed");
      final JobsClaimedModel _result;
      // With no matching row the result is null; for example, an unknown jobId gives null rather
      // than an unclaimed model.
      if(_cursor.moveToFirst()) {
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final boolean _tmpIsClaimed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsClaimed);
        // Any nonzero stored value reads as claimed; for example, 2 gives true.
        _tmpIsClaimed = _tmp != 0;
        _result = new JobsClaimedModel(_tmpJobId,_tmpIsClaimed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<JobsClaimedModel> getAllClaimed() {
    final String _sql = "SELECT * FROM jobs_claimed WHERE isClaimed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfIsClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClaimed");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<JobsClaimedModel> _result = new ArrayList<JobsClaimedModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final boolean _tmpIsClaimed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsClaimed);
        _tmpIsClaimed = _tmp != 0;
        _result.add(new JobsClaimedModel(_tmpJobId,_tmpIsClaimed));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final JobsClaimedModel jobsClaimedModel) {
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only if setTransactionSuccessful was reached, so an exception from
    // the adapter rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfJobsClaimedModel.insert(jobsClaimedModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed because the boolean is mapped inline as 0 or 1.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
