package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

/**
 * different types of questions for post job messaging
 */
enum class PageQuestionType(val rawValue: String) {
  WORKER_REVIEW("WORKER_REVIEW"),
  CARRIER_REVIEW("CARRIER_REVIEW"),
  CARRIER_TRUCK_ISSUES("CARRIER_TRUCK_ISSUES"),
  CARRIER_EQUIPMENT_ISSUES("CARRIER_EQUIPMENT_ISSUES"),
  MID_TASKLIST("MID_TASKLIST"),
  /**
   * Sentinel for values not listed here; excluded from knownEntries and from the EnumType values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The strings listed here must equal the rawValue of each entry above; a mismatch makes
     * safeValueOf return UNKNOWN__ for that name.
     */
    val type: EnumType = EnumType(
      name = "PageQuestionType",
      values = listOf("WORKER_REVIEW", "CARRIER_REVIEW", "CARRIER_TRUCK_ISSUES",
          "CARRIER_EQUIPMENT_ISSUES", "MID_TASKLIST")
    )

    /**
     * All [PageQuestionType] known at compile time
     */
    val knownEntries: List<PageQuestionType>
      get() = listOf(
        WORKER_REVIEW,
        CARRIER_REVIEW,
        CARRIER_TRUCK_ISSUES,
        CARRIER_EQUIPMENT_ISSUES,
        MID_TASKLIST)

    /**
     * knownValues copies knownEntries into a new array on every call.
     */
    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    fun knownValues(): Array<PageQuestionType> = knownEntries.toTypedArray()

    /**
     * The match is exact and case-sensitive, so "worker_review" gives UNKNOWN__; values() also
     * includes UNKNOWN__ itself.
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
