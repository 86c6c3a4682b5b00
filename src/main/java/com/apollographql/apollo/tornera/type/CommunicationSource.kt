/*
 * Maps the GraphQL enum CommunicationSource to Kotlin constants, each holding its wire string, and
 * unrecognized strings fall back to UNKNOWN__.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

enum class CommunicationSource(
  val rawValue: String,
) {
  FULFILLMENT("FULFILLMENT"),
  PRE_MOVE_AUTOMATION("PRE_MOVE_AUTOMATION"),
  COMMS_HUB("COMMS_HUB"),
  /**
   * UNKNOWN__ is left out of type.values and knownEntries, so it serves as the safeValueOf
   * fallback.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      name = "CommunicationSource",
      values = listOf("FULFILLMENT","PRE_MOVE_AUTOMATION","COMMS_HUB"),
    )

    val knownEntries: List<CommunicationSource>
      get() = listOf(FULFILLMENT, PRE_MOVE_AUTOMATION, COMMS_HUB)

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<CommunicationSource> = knownEntries.toTypedArray()

    /**
     * Scans entries by rawValue, so "COMMS_HUB" yields COMMS_HUB and "OTHER" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CommunicationSource = CommunicationSource.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
