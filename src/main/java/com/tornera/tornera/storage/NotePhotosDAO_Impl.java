/*
 * Saves and loads photo records tied to a note and a job in the note_photos table. A single
 * insertion adapter, created in the constructor, binds the four string columns for every insert
 * and writes NULL for any null field. getNotePhoto returns the one row matching a photoId, or
 * null. getNotePhotos returns every row sharing a noteId, as a list that is empty rather than null
 * when none match. Each read acquires a pooled query and gives it back in a finally block, and
 * inserts are wrapped in a transaction.
 */
package com.tornera.tornera.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tornera.tornera.storage.entities.NotePhotoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to note_photos rows keyed by photoId.
 */
public final class NotePhotosDAO_Impl implements NotePhotosDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotePhotoModel> __insertionAdapterOfNotePhotoModel;

  public NotePhotosDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means saving a photo whose photoId already exists replaces the stored
    // noteId, jobId and photo rather than raising a constraint error.
    this.__insertionAdapterOfNotePhotoModel = new EntityInsertionAdapter<NotePhotoModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `note_photos` (`photoId`,`noteId`,`jobId`,`photo`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NotePhotoModel value) {
        // Placeholders are 1-based and follow the column order of the INSERT: photoId, noteId,
        // jobId, photo.
        if (value.getPhotoId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPhotoId());
        }
        if (value.getNoteId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNoteId());
        }
        if (value.getJobId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getJobId());
        }
        if (value.getPhoto() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPhoto());
        }
      }
    };
  }

  @Override
  public NotePhotoModel getNotePhoto(final String photoId) {
    final String _sql = "SELECT * FROM note_photos WHERE photoId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Passing null binds NULL, which never equals anything in SQL, so the method returns null.
    if (photoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so a table missing any of them makes this throw before any
      // row is read.
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final NotePhotoModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
        }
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
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _result = new NotePhotoModel(_tmpPhotoId,_tmpNoteId,_tmpJobId,_tmpPhoto);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Releasing the statement returns it to Room's shared pool; doing it in finally keeps the
      // pool intact when a getString call throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotePhotoModel> getNotePhotos(final String noteId) {
    // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in. There
    // is no LIMIT, so every photo of the note is loaded.
    final String _sql = "SELECT * FROM note_photos WHERE noteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null noteId matches no rows, not even rows whose noteId is NULL, and so gives an empty
    // list.
    if (noteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "jobId");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      // The row count only presizes the list; the loop below fills it. For example, three matching
      // rows give a list of three models.
      final List<NotePhotoModel> _result = new ArrayList<NotePhotoModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotePhotoModel _item;
        final String _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
        }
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
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _item = new NotePhotoModel(_tmpPhotoId,_tmpNoteId,_tmpJobId,_tmpPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final NotePhotoModel notePhotoModel) {
    __db.assertNotSuspendingTransaction();
    // The write is committed only if the adapter returns normally. An exception skips
    // setTransactionSuccessful, so endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotePhotoModel.insert(notePhotoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
