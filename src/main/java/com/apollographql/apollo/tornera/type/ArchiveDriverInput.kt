package com.apollographql.apollo.tornera.type

/**
 * Names the carrier driver to archive by its id.
 */
data class ArchiveDriverInput(
  val id: String
)
