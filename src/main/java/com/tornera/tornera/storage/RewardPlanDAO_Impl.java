/*
 * Stores one current tier per named reward plan in reward_plans and reads it back by name. Inserts
 * go through a single reusable adapter as an upsert inside a transaction. getRewardPlan returns
 * the matching RewardPlanModel, or null when the plan is unknown.
 */
package com.tornera.tornera.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tornera.tornera.storage.entities.RewardPlanModel;

import java.util.Collections;
import java.util.List;

/**
 * Room access to reward_plans rows keyed by planName; currentTier may be NULL.
 */
public final class RewardPlanDAO_Impl implements RewardPlanDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RewardPlanModel> __insertionAdapterOfRewardPlanModel;

  public RewardPlanDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, saving a plan under an existing planName replaces its tier, so one
    // row per name is kept.
    this.__insertionAdapterOfRewardPlanModel = new EntityInsertionAdapter<RewardPlanModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reward_plans` (`planName`,`currentTier`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RewardPlanModel value) {
        if (value.getPlanName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPlanName());
        }
        // A null tier is written as NULL rather than unboxed, which would throw; otherwise the
        // Integer is widened to a long for binding.
        if (value.getCurrentTier() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getCurrentTier());
        }
      }
    };
  }

  @Override
  public RewardPlanModel getRewardPlan(final String planName) {
    final String _sql = "SELECT * FROM reward_plans WHERE planName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null planName binds NULL, which matches no row, so the result is null.
    if (planName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, planName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlanName = CursorUtil.getColumnIndexOrThrow(_cursor, "planName");
      final int _cursorIndexOfCurrentTier = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTier");
      final RewardPlanModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPlanName;
        if (_cursor.isNull(_cursorIndexOfPlanName)) {
          _tmpPlanName = null;
        } else {
          _tmpPlanName = _cursor.getString(_cursorIndexOfPlanName);
        }
        final Integer _tmpCurrentTier;
        // Checking isNull first lets a NULL tier come back as null instead of being read as a
        // number. A plan saved with no tier therefore round-trips unchanged, while a tier of 3
        // reads back as 3.
        if (_cursor.isNull(_cursorIndexOfCurrentTier)) {
          _tmpCurrentTier = null;
        } else {
          _tmpCurrentTier = _cursor.getInt(_cursorIndexOfCurrentTier);
        }
        _result = new RewardPlanModel(_tmpPlanName,_tmpCurrentTier);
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
  public void insert(final RewardPlanModel rewardPlanModel) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only when it returns normally; an exception leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRewardPlanModel.insert(rewardPlanModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
