/*
 * Room DAO for job notes, fetched one at a time by note id or as every note of one job; a REPLACE
 * insert overwrites any note with the same id.
 */
package com.tornera.tornera.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tornera.tornera.storage.entities.NoteModel

@Dao
interface NotesDAO {
    @Query("SELECT * FROM notes WHERE noteId = :noteId")
    fun getNote(noteId: String): NoteModel

    @Query("SELECT * FROM notes WHERE jobId = :jobId")
    fun getNotes(jobId: String): MutableList<NoteModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(noteModel: NoteModel)
}
