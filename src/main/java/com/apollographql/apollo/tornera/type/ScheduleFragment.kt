/*
 * Plain value holder for schedule start and end times and a weekday number.
 */
package com.apollographql.apollo.tornera.type

data class ScheduleFragment(
  val start_time: String,
  val end_time: String,
  val day_of_week: Int
)
