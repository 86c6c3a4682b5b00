/*
 * Pairs a jobSlotID with a timelog that carries its __typename and the TimeLogFields fragment
 * data.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class TimeLogWithSlotFields(
  val jobSlotID: String,
  val timelog: Timelog
) : Fragment.Data {
  data class Timelog(
    val __typename: String,
    val timeLogFields: TimeLogFields
  )
}
