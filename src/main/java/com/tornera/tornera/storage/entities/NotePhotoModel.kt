/*
 * Links one photo string to its note and job by id.
 */
package com.tornera.tornera.storage.entities

data class NotePhotoModel (
    val photoId: String,
    val noteId: String,
    val jobId: String,
    val photo: String
)
