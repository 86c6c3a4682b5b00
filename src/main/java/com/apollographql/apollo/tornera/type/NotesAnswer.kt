package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.Optional

/**
 * The input for a note
 */
data class NotesAnswer(
  val noteType: NoteType,
  val title: Optional<String?> = Optional.Absent,
  val note: Optional<String?> = Optional.Absent,
  val photos: Optional<List<String>?> = Optional.Absent
)
