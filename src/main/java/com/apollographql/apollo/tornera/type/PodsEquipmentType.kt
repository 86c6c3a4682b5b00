/*
 * Maps equipment names between raw strings and enum constants, with UNKNOWN__ catching any string
 * not listed, and exposes the schema type and the known constants.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

enum class PodsEquipmentType(
  val rawValue: String
) {
  SHOULDER_DOLLY("SHOULDER_DOLLY"),
  TWO_ROLL_OF_STRETCH_WRAP("TWO_ROLL_OF_STRETCH_WRAP"),
  TOOLKIT("TOOLKIT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      "PodsEquipmentType", listOf(
      "SHOULDER_DOLLY",
      "TWO_ROLL_OF_STRETCH_WRAP",
      "TOOLKIT"
    )
    )

    @Deprecated(
      message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<PodsEquipmentType> = knownEntries.toTypedArray()

    val knownEntries: List<PodsEquipmentType>
      get() = listOf(
        SHOULDER_DOLLY, TWO_ROLL_OF_STRETCH_WRAP, TOOLKIT
      )

    /**
     * Scans every constant, including UNKNOWN__, so "TOOLKIT" gives TOOLKIT while an unlisted
     * string such as "LADDER" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PodsEquipmentType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
