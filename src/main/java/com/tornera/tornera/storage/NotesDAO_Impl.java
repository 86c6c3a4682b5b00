/*
 * Persists notes, each belonging to a job, in the notes table and rebuilds NoteModel objects from
 * it. Scalar text fields map one-to-one to columns. The list of photo strings is flattened by
 * Converters.fromArrayList on the way in and rebuilt by Converters.fromString on the way out, so
 * both directions must agree on one string format. getNote fetches one note by noteId or returns
 * null, getNotes fetches all notes of a job, and insert overwrites any note with the same key
 * inside a transaction.
 */
package com.tornera.tornera.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tornera.tornera.storage.entities.NoteModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to notes rows keyed by noteId, with the photo list stored as one string column.
 */
public final class NotesDAO_Impl implements NotesDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NoteModel> __insertionAdapterOfNoteModel;

  public NotesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Created once per DAO and reused. INSERT OR REPLACE turns an insert of an existing noteId
    // into a full overwrite of jobId, title, text and photos.
    this.__insertionAdapterOfNoteModel = new EntityInsertionAdapter<NoteModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notes` (`noteId`,`jobId`,`noteTitle`,`noteText`,`notePhotos`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NoteModel value) {
        if (value.getNoteId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getNoteId());
        }
        if (value.getJobId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getJobId());
        }
        if (value.getNoteTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNoteTitle());
        }
        if (value.getNoteText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getNoteText());
        }
        // The photo list is stored as one text value. Whatever Converters.fromArrayList returns is
        // written, and a null return is stored as NULL.
        final String _tmp = Converters.fromArrayList(value.getNotePhotos());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
      }
    };
  }

  @Override
  public NoteModel getNote(final String noteId) {
    final String _sql = "SELECT * FROM notes WHERE noteId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null noteId binds NULL, and because equality with NULL is never true, getNote returns null
    // in that case.
    if (noteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfNoteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTitle");
      final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
      // The converted column is also looked up by name, so a schema without notePhotos fails here
      // with an exception rather than returning partial notes.
      final int _cursorIndexOfNotePhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "notePhotos");
      final NoteModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpNoteId;
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _tmpNoteId = null;
        } else {
          _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
        }
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final String _tmpNoteTitle;
        if (_cursor.isNull(_cursorIndexOfNoteTitle)) {
          _tmpNoteTitle = null;
        } else {
          _tmpNoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
        }
        final String _tmpNoteText;
        if (_cursor.isNull(_cursorIndexOfNoteText)) {
          _tmpNoteText = null;
        } else {
          _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
        }
        final ArrayList<String> _tmpNotePhotos;
        final String _tmp;
        // A NULL column is handed to Converters.fromString as null, so that method alone decides
        // what an absent photo list becomes.
        if (_cursor.isNull(_cursorIndexOfNotePhotos)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNotePhotos);
        }
        _tmpNotePhotos = Converters.fromString(_tmp);
        // Argument order must match the NoteModel parameters: noteId, jobId, title, text, photos.
        _result = new NoteModel(_tmpNoteId,_tmpJobId,_tmpNoteTitle,_tmpNoteText,_tmpNotePhotos);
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
  public List<NoteModel> getNotes(final String jobId) {
    // Returns every note for the job in SQLite's row order, since there is no ORDER BY.
    final String _sql = "SELECT * FROM notes WHERE jobId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (jobId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, jobId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfNoteTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTitle");
      final int _cursorIndexOfNoteText = CursorUtil.getColumnIndexOrThrow(_cursor, "noteText");
      final int _cursorIndexOfNotePhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "notePhotos");
      // An empty result yields an empty list, because the loop body never runs and the presized
      // ArrayList is returned as is.
      final List<NoteModel> _result = new ArrayList<NoteModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NoteModel _item;
        final String _tmpNoteId;
        if (_cursor.isNull(_cursorIndexOfNoteId)) {
          _tmpNoteId = null;
        } else {
          _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
        }
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final String _tmpNoteTitle;
        if (_cursor.isNull(_cursorIndexOfNoteTitle)) {
          _tmpNoteTitle = null;
        } else {
          _tmpNoteTitle = _cursor.getString(_cursorIndexOfNoteTitle);
        }
        final String _tmpNoteText;
        if (_cursor.isNull(_cursorIndexOfNoteText)) {
          _tmpNoteText = null;
        } else {
          _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
        }
        final ArrayList<String> _tmpNotePhotos;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNotePhotos)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNotePhotos);
        }
        // Any exception thrown by the converter for one row aborts the whole call. The finally
        // block still closes the cursor and releases the statement.
        _tmpNotePhotos = Converters.fromString(_tmp);
        _item = new NoteModel(_tmpNoteId,_tmpJobId,_tmpNoteTitle,_tmpNoteText,_tmpNotePhotos);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final NoteModel noteModel) {
    __db.assertNotSuspendingTransaction();
    // beginTransaction, setTransactionSuccessful and endTransaction must run in this order. Ending
    // without the success mark rolls the insert back, and the finally ensures the transaction is
    // always closed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteModel.insert(noteModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
