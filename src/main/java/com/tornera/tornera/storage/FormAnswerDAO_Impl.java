/*
 * Room data access for the form_field_answer table, where each row holds an id, a pageId, a formId
 * and a list of answers stored as a single string. Inserts replace a conflicting row. Deletes can
 * remove one answer, given as an entity or by id, or every answer that shares a formId. Each write
 * runs inside its own transaction. Reads run once on the calling thread, look up one answer by id
 * or all answers for a page, and turn the stored answers string back into a list through
 * Converters.
 */
package com.tornera.tornera.storage;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tornera.tornera.storage.entities.reviews.FormFieldAnswer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FormAnswerDAO_Impl implements FormAnswerDAO {
  private final RoomDatabase __db;

  /**
   * Binds all four columns of a FormFieldAnswer into the INSERT OR REPLACE statement.
   */
  private final EntityInsertionAdapter<FormFieldAnswer> __insertionAdapterOfFormFieldAnswer;

  /**
   * Deletes rows by matching only the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<FormFieldAnswer> __deletionAdapterOfFormFieldAnswer;

  /**
   * Shared statement that removes a single answer row by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormFieldAnswer;

  /**
   * Shared statement that removes every answer row carrying a given formId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormAnswers;

  public FormAnswerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormFieldAnswer = new EntityInsertionAdapter<FormFieldAnswer>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is replaced by the new one
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `form_field_answer` (`id`,`pageId`,`formId`,`answers`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FormFieldAnswer value) {
        // Positions 1 to 3 take id, pageId and formId in that order, and each null field is bound
        // as SQL NULL.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getPageId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPageId());
        }
        if (value.getFormId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFormId());
        }
        // The answers list is turned into one string by Converters.fromArrayList; if that yields
        // null, the column is bound as NULL.
        final String _tmp = Converters.fromArrayList(value.getAnswers());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfFormFieldAnswer = new EntityDeletionOrUpdateAdapter<FormFieldAnswer>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `form_field_answer` WHERE `id` = ?";
      }

      // Only the id is bound, so the other fields of the passed entity have no effect on which row
      // is removed.
      @Override
      public void bind(SupportSQLiteStatement statement, FormFieldAnswer value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteFormFieldAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM form_field_answer WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFormAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM form_field_answer WHERE formId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FormFieldAnswer formFieldAnswer) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormFieldAnswer.insert(formFieldAnswer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFormFieldAnswer(final FormFieldAnswer formFieldAnswer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity; if no row has its id, nothing is removed and no
      // error is raised.
      __deletionAdapterOfFormFieldAnswer.handle(formFieldAnswer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFormFieldAnswer(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormFieldAnswer.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and "id = NULL" matches no row, so the call deletes nothing.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFormFieldAnswer.release(_stmt);
    }
  }

  @Override
  public void deleteFormAnswers(final String formId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormAnswers.acquire();
    int _argIndex = 1;
    if (formId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, formId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even if the delete throws.
      __preparedStmtOfDeleteFormAnswers.release(_stmt);
    }
  }

  @Override
  public FormFieldAnswer getFormFieldAnswer(final String id) {
    // LIMIT 1 with moveToFirst gives at most one answer, and null when the id is unknown.
    final String _sql = "SELECT * FROM form_field_answer WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Throws if the id, pageId, formId or answers column is missing from the result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
      final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      final FormFieldAnswer _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPageId;
        if (_cursor.isNull(_cursorIndexOfPageId)) {
          _tmpPageId = null;
        } else {
          _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
        }
        final String _tmpFormId;
        if (_cursor.isNull(_cursorIndexOfFormId)) {
          _tmpFormId = null;
        } else {
          _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
        }
        final ArrayList<String> _tmpAnswers;
        final String _tmp;
        // A NULL answers column is passed to Converters.fromString as null; whatever that returns
        // becomes the answers list.
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAnswers);
        }
        _tmpAnswers = Converters.fromString(_tmp);
        _result = new FormFieldAnswer(_tmpId,_tmpPageId,_tmpFormId,_tmpAnswers);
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
  public List<FormFieldAnswer> getFormFieldAnswersFromPageId(final String pageId) {
    // Returns every answer on one page, or an empty list if the page has none; a null pageId binds
    // NULL and matches no row.
    final String _sql = "SELECT * FROM form_field_answer WHERE pageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
      final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      // Presized to the cursor's row count.
      final List<FormFieldAnswer> _result = new ArrayList<FormFieldAnswer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FormFieldAnswer _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpPageId;
        if (_cursor.isNull(_cursorIndexOfPageId)) {
          _tmpPageId = null;
        } else {
          _tmpPageId = _cursor.getString(_cursorIndexOfPageId);
        }
        final String _tmpFormId;
        if (_cursor.isNull(_cursorIndexOfFormId)) {
          _tmpFormId = null;
        } else {
          _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
        }
        final ArrayList<String> _tmpAnswers;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAnswers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAnswers);
        }
        // The answers string is turned back into a list for each row, the reverse of the
        // conversion done on insert.
        _tmpAnswers = Converters.fromString(_tmp);
        _item = new FormFieldAnswer(_tmpId,_tmpPageId,_tmpFormId,_tmpAnswers);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Converters is called through its static methods here, so no converter instance has to be
   * supplied to Room and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
