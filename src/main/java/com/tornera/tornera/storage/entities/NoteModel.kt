/*
 * Holds one note for a job; its photo list stays mutable.
 */
package com.tornera.tornera.storage.entities

data class NoteModel (
    val noteId : String,
    val jobId: String,
    val noteTitle: String,
    val noteText: String,
    val notePhotos: ArrayList<String>
)
