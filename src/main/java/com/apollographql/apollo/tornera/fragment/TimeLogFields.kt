/*
 * Holds the data of one GraphQL fragment: a required status, plus optional start and end times,
 * time zones and coordinates.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.tornera.type.TimeLogStatus

data class TimeLogFields(
  val status: TimeLogStatus,
  val start: Int?,
  val startTimezone: String?,
  val startCoordinates: StartCoordinates?,
  val end: Int?,
  val endTimezone: String?,
  val endCoordinates: EndCoordinates?
) : Fragment.Data {
  /**
   * StartCoordinates and EndCoordinates have the same shape but are separate classes, each with
   * its own adapter.
   */
  data class StartCoordinates(
    val __typename: String,
    val coordinateFields: CoordinateFields
  )

  data class EndCoordinates(
    val __typename: String,
    val coordinateFields: CoordinateFields
  )
}
