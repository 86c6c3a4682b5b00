/*
 * Maps FormType raw strings to four known form kinds, falling back to UNKNOWN__ for any other
 * value so that unrecognised input does not fail.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

enum class FormType(
  val rawValue: String,
) {
  PRE_MOVE("PRE_MOVE"),
  CUSTOMER_WALK_THROUGH("CUSTOMER_WALK_THROUGH"),
  ISSUE("ISSUE"),
  NOTE("NOTE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("FormType", listOf("PRE_MOVE", "CUSTOMER_WALK_THROUGH", "ISSUE", "NOTE"))

    /**
     * Exact, case-sensitive match on rawValue; "ISSUE" gives ISSUE, while "REPORT" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Recomputed on every access and always excludes UNKNOWN__.
     */
    val knownEntries: List<FormType> get() = listOf(PRE_MOVE, CUSTOMER_WALK_THROUGH, ISSUE, NOTE)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression = "this.knownEntries"))
    fun knownValues() = knownEntries.toTypedArray()
  }
}
