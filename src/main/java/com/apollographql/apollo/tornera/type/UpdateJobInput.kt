/*
 * Immutable value pairing a required job ID with a required job lead user code.
 */
package com.apollographql.apollo.tornera.type

data class UpdateJobInput(
  val jobID: String,
  val jobLeadUserCode: String
)
