/*
 * Maps sort direction raw strings to ASC or DESC, with UNKNOWN__ for anything else.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

enum class SortOrder(val rawValue: String) {
  ASC("ASC"),
  DESC("DESC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive, so "asc" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SortOrder = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    val knownEntries: List<SortOrder>
      get() = listOf(ASC,DESC)
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<SortOrder> = knownEntries.toTypedArray()
    /**
     * Lists only the two known names and leaves out UNKNOWN__.
     */
    val type = EnumType("SortOrder", listOf("ASC","DESC"))
  }
}
