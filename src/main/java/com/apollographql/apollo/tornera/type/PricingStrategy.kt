/*
 * Maps the pricing modes HOURLY and FIXED between raw strings and constants. Any other string
 * becomes UNKNOWN__, which type and knownEntries leave out.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

enum class PricingStrategy(
  val rawValue: String
) {
  HOURLY("HOURLY"),
  FIXED("FIXED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      "PricingStrategy", listOf(
      "HOURLY",
      "FIXED"
    )
    )

    @Deprecated(
      message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<PricingStrategy> = knownEntries.toTypedArray()

    val knownEntries: List<PricingStrategy>
      get() = listOf(
        HOURLY, FIXED
      )

    /**
     * "FIXED" gives FIXED, while "fixed" gives UNKNOWN__ because the match is case-sensitive.
     */
    fun safeValueOf(rawValue: String): PricingStrategy = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
