/*
 * Maps the schema's JobReviewQuestionType enum strings to Kotlin constants. The companion's
 * EnumType and knownEntries both list the six server values, while safeValueOf turns any raw
 * string into a constant and falls back to UNKNOWN__.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

enum class JobReviewQuestionType(val rawValue: String) {
  RADIO(rawValue = "RADIO"),
  MULTI_SELECT(rawValue = "MULTI_SELECT"),
  RATING_MULTI_SELECT(rawValue = "RATING_MULTI_SELECT"),
  RATING(rawValue = "RATING"),
  TEXT(rawValue = "TEXT"),
  PHOTO_UPLOAD(rawValue = "PHOTO_UPLOAD"),
  /**
   * Left out of type and knownEntries, so it only catches strings that match no known value.
   */
  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "JobReviewQuestionType",
      values = listOf(
        "RADIO",
        "MULTI_SELECT",
        "RATING_MULTI_SELECT",
        "RATING",
        "TEXT",
        "PHOTO_UPLOAD",
      )
    )

    val knownEntries: List<JobReviewQuestionType>
      get() = listOf(
        RADIO,
        MULTI_SELECT,
        RATING_MULTI_SELECT,
        RATING,
        TEXT,
        PHOTO_UPLOAD,
      )

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<JobReviewQuestionType> = knownEntries.toTypedArray()

    /**
     * The match is exact and case-sensitive over all entries, so "radio" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): JobReviewQuestionType =
      entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
