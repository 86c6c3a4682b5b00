package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

/**
 * enum for a transaction note type
 */
enum class NoteType(val rawValue: String) {
  /**
   * The move note (notes added from dispatch to worker)
   */
  MOVE_NOTE("MOVE_NOTE"),
  /**
   * The on-job note (notes added during job execution flow by worker)
   */
  ON_JOB_NOTE("ON_JOB_NOTE"),
  /**
   * Fallback for raw values this enum does not list; it is left out of knownEntries and of the
   * schema values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The names in values must match each entry's rawValue, or safeValueOf will map a listed name
     * to UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "NoteType",
      values = listOf("MOVE_NOTE", "ON_JOB_NOTE")
    )

    /**
     * All [NoteType] known at compile time
     */
    val knownEntries: List<NoteType>
      get() = listOf(
        MOVE_NOTE,
        ON_JOB_NOTE)

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    fun knownValues(): Array<NoteType> = knownEntries.toTypedArray()

    /**
     * An unmatched string, including an empty one, yields UNKNOWN__ instead of throwing as valueOf
     * would.
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
