package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Every field except id, skill, claimable and timeLog is nullable, so callers must handle null for
 * clock times, user, pay, bonuses, reviewed and assignmentMethod.
 */
data class JobSlotFields(
  val id: String,
  val skill: String,
  val claimable: Boolean,
  val clockInDatetime: String?,
  val clockInTimezone: String?,
  /**
   * Date and time when the user is marked as clocked out.
   */
  val clockOutDatetime: String?,
  val clockOutTimezone: String?,
  /**
   * The user currently associated with this job
   */
  val user: User?,
  val pay: Pay?,
  val bonuses: List<Bonuse>?,
  @Deprecated("Use clockIn/clockOut instead")
  val timeLog: TimeLog,
  val reviewed: Boolean?,
  /**
   * How this user was assigned to this job
   */
  val assignmentMethod: String?
) : Fragment.Data {
  data class User(
    val __typename: String,
    val userSlotFields: UserSlotFields
  )

  data class Pay(
    val __typename: String,
    val priceFields: PriceFields
  )

  /**
   * Each wrapper keeps __typename alongside its nested fragment data.
   */
  data class Bonuse(
    val __typename: String,
    val bonusFields: BonusFields
  )

  /**
   * timeLog is non-null though deprecated, so it must still be supplied when building this class.
   */
  data class TimeLog(
    val __typename: String,
    val timeLogFields: TimeLogFields
  )
}
