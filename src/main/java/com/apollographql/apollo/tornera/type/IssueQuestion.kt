/*
 * Lists issue question values by raw string, with UNKNOWN__ standing in for any string that
 * matches no other constant, and exposes a schema descriptor and lookups over them.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

enum class IssueQuestion(
  val rawValue: String
) {
  DAMAGE_ON_MOVE("DAMAGE_ON_MOVE"),
  MOVE_RUNNING_OVER("MOVE_RUNNING_OVER"),
  PRO_IS_LATE("PRO_IS_LATE"),
  LIABILITY_FORM_NEEDED("LIABILITY_FORM_NEEDED"),
  UNSAFE_MOVING_CONDITION("UNSAFE_MOVING_CONDITION"),
  OVERSIZED_IMMOVABLE_ITEM("OVERSIZED_IMMOVABLE_ITEM"),
  CUSTOMER_NOT_ON_SITE("CUSTOMER_NOT_ON_SITE"),
  CUSTOMER_NOT_READY_TO_MOVE("CUSTOMER_NOT_READY_TO_MOVE"),
  OTHER("OTHER"),
  /**
   * UNKNOWN__ is left out of both type and knownEntries.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Schema enum descriptor listing every raw value except UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "IssueQuestion",
      values = listOf(
        "DAMAGE_ON_MOVE",
        "MOVE_RUNNING_OVER",
        "PRO_IS_LATE",
        "LIABILITY_FORM_NEEDED",
        "UNSAFE_MOVING_CONDITION",
        "OVERSIZED_IMMOVABLE_ITEM",
        "CUSTOMER_NOT_ON_SITE",
        "CUSTOMER_NOT_READY_TO_MOVE",
        "OTHER",
      )
    )

    /**
     * The getter builds a new list on each access, in declaration order.
     */
    val knownEntries: List<IssueQuestion>
      get() = listOf(
        DAMAGE_ON_MOVE,
        MOVE_RUNNING_OVER,
        PRO_IS_LATE,
        LIABILITY_FORM_NEEDED,
        UNSAFE_MOVING_CONDITION,
        OVERSIZED_IMMOVABLE_ITEM,
        CUSTOMER_NOT_ON_SITE,
        CUSTOMER_NOT_READY_TO_MOVE,
        OTHER,
      )

    /**
     * Returns an array containing the known constants of this enum type (without UNKNOWN__),
     * in the order they're declared.
     */
  @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
  fun knownValues(): Array<IssueQuestion> = knownEntries.toTypedArray()

    /**
     * Linear search over all entries by exact, case-sensitive raw value, so "PRO_IS_LATE" gives
     * PRO_IS_LATE while "pro_is_late" gives UNKNOWN__, and "UNKNOWN__" matches that constant
     * itself.
     */
    fun safeValueOf(rawValue: String): IssueQuestion = IssueQuestion.entries.find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
