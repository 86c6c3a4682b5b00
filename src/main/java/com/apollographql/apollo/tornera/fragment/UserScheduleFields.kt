/*
 * Holds the parsed schedule fragment: an optional user id and an optional list of possibly null
 * entries, each with required start, end and day fields.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class UserScheduleFields(
  val schedule: Schedule?
) : Fragment.Data {
  data class Schedule(
    val user_id: String?,
    val schedule_fragments: List<Schedule_fragment?>?
  )

  data class Schedule_fragment(
    val start_time: String,
    val end_time: String,
    val day_of_week: Int
  )
}
