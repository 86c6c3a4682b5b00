/*
 * Maps the raw strings of the CustomerWalkThroughQuestion enum to Kotlin entries, with UNKNOWN__
 * catching any value outside the two listed questions.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

enum class CustomerWalkThroughQuestion(
  val rawValue: String,
) {
  DAMAGED_ITEMS("DAMAGED_ITEMS"),
  UNBOXED_TVS("UNBOXED_TVS"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists only the two known names; UNKNOWN__ is not among them.
     */
    val type: EnumType = EnumType("CustomerWalkThroughQuestion", listOf("DAMAGED_ITEMS", "UNBOXED_TVS"))

    /**
     * Linear search over every entry, so an unmatched string such as "OTHER" yields UNKNOWN__
     * instead of throwing.
     */
    fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    val knownEntries: List<CustomerWalkThroughQuestion> get() = listOf(DAMAGED_ITEMS, UNBOXED_TVS)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression = "this.knownEntries"))
    fun knownValues() = knownEntries.toTypedArray()
  }
}
