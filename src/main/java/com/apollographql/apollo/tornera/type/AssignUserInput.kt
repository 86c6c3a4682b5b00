package com.apollographql.apollo.tornera.type

/**
 * Names the driver, by user id, that a job slot is assigned to.
 */
data class AssignUserInput(
  val userID: String
)
