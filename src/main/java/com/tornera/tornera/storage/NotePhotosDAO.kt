/*
 * Room DAO for note photos, fetched one at a time by photo id or as all photos of one note; a
 * REPLACE insert overwrites any photo with the same id.
 */
package com.tornera.tornera.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tornera.tornera.storage.entities.NotePhotoModel

@Dao
interface NotePhotosDAO {
    @Query("SELECT * FROM note_photos WHERE photoId = :photoId")
    fun getNotePhoto(photoId: String): NotePhotoModel

    @Query("SELECT * FROM note_photos WHERE noteId = :noteId")
    fun getNotePhotos(noteId: String): MutableList<NotePhotoModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notePhotoModel: NotePhotoModel)
}
