/*
 * Maps raw status strings to enum entries, with UNKNOWN__ catching any string that is not listed;
 * both type and knownEntries leave UNKNOWN__ out.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

enum class PayoutAccountStatus(val rawValue: String) {
  ACTIVE("ACTIVE"),
  NEEDS_REVIEW("NEEDS_REVIEW"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "PayoutAccountStatus",
      values = listOf("ACTIVE", "NEEDS_REVIEW")
    )

    /**
     * All [PayoutAccountStatus] known at compile time
     */
    val knownEntries: List<PayoutAccountStatus>
      get() = listOf(
        ACTIVE,
        NEEDS_REVIEW)

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    fun knownValues(): Array<PayoutAccountStatus> = knownEntries.toTypedArray()

    /**
     * Scans every entry, UNKNOWN__ included, so "ACTIVE" yields ACTIVE while "UNKNOWN__", "active"
     * or "PENDING" all yield UNKNOWN__, since matching is exact string equality.
     */
    fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
