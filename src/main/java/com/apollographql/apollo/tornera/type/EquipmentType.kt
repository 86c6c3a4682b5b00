/*
 * Maps EquipmentType raw strings to seven known equipment entries plus UNKNOWN__, which absorbs
 * any string outside that set.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

enum class EquipmentType(
  val rawValue: String,
) {
  APPLIANCE_DOLLY("APPLIANCE_DOLLY"),
  HAND_TRUCK("HAND_TRUCK"),
  MOVING_BLANKETS("MOVING_BLANKETS"),
  RATCHET_STRAPS("RATCHET_STRAPS"),
  WRAP("WRAP"),
  TOOLKIT("TOOLKIT"),
  DOLLIES("DOLLIES"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The descriptor lists the seven known values in declaration order; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType("EquipmentType", listOf("APPLIANCE_DOLLY", "HAND_TRUCK",
        "MOVING_BLANKETS", "RATCHET_STRAPS", "WRAP", "TOOLKIT", "DOLLIES"))

    /**
     * Returns the first entry whose rawValue equals the input exactly, so "WRAP" gives WRAP while
     * "wrap" or "LADDER" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Builds a new list on each access, in declaration order, without UNKNOWN__.
     */
    val knownEntries: List<EquipmentType> get() = listOf(APPLIANCE_DOLLY, HAND_TRUCK, MOVING_BLANKETS,
    RATCHET_STRAPS, WRAP, TOOLKIT, DOLLIES)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression = "this.knownEntries"))
    fun knownValues() = knownEntries.toTypedArray()
  }
}
