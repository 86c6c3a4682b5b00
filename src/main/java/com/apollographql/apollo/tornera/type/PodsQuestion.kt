/*
 * Maps question identifiers for load, unload, packing and job-complete steps between raw strings
 * and enum constants. safeValueOf turns a received string into a constant and falls back to
 * UNKNOWN__. type and knownEntries list only the eleven named values and leave UNKNOWN__ out.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

enum class PodsQuestion(
  val rawValue: String
) {
  UNLOAD_HAS_REQUIRED_EQUIPMENTS("UNLOAD_HAS_REQUIRED_EQUIPMENTS"),
  UNLOAD_DAMAGED_ITEMS("UNLOAD_DAMAGED_ITEMS"),
  UNLOAD_UNBOXED_TVS("UNLOAD_UNBOXED_TVS"),
  UNLOAD_LOADED_PODS("UNLOAD_LOADED_PODS"),
  LOAD_HAS_REQUIRED_EQUIPMENTS("LOAD_HAS_REQUIRED_EQUIPMENTS"),
  LOAD_MOVING_BLANKETS("LOAD_MOVING_BLANKETS"),
  LOAD_DAMAGED_ITEMS("LOAD_DAMAGED_ITEMS"),
  LOAD_UNBOXED_TVS("LOAD_UNBOXED_TVS"),
  PACKING_DAMAGED_ITEMS("PACKING_DAMAGED_ITEMS"),
  JOB_COMPLETE_LOADED_PODS("JOB_COMPLETE_LOADED_PODS"),
  JOB_COMPLETE_SIGNATURE("JOB_COMPLETE_SIGNATURE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * This name list must match knownEntries and the rawValue strings above, and UNKNOWN__ is not
     * part of it.
     */
    val type: EnumType = EnumType(
      "PodsQuestion", listOf(
      "UNLOAD_HAS_REQUIRED_EQUIPMENTS",
      "UNLOAD_DAMAGED_ITEMS",
      "UNLOAD_UNBOXED_TVS",
      "UNLOAD_LOADED_PODS",
      "LOAD_HAS_REQUIRED_EQUIPMENTS",
      "LOAD_MOVING_BLANKETS",
      "LOAD_DAMAGED_ITEMS",
      "LOAD_UNBOXED_TVS",
      "PACKING_DAMAGED_ITEMS",
      "JOB_COMPLETE_LOADED_PODS",
      "JOB_COMPLETE_SIGNATURE"
    )
    )

    @Deprecated(
      message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<PodsQuestion> = knownEntries.toTypedArray()

    /**
     * Builds a new list on every access, in declaration order.
     */
    val knownEntries: List<PodsQuestion>
      get() = listOf(
        UNLOAD_HAS_REQUIRED_EQUIPMENTS,
        UNLOAD_DAMAGED_ITEMS,
        UNLOAD_UNBOXED_TVS,
        UNLOAD_LOADED_PODS,
        LOAD_HAS_REQUIRED_EQUIPMENTS,
        LOAD_MOVING_BLANKETS,
        LOAD_DAMAGED_ITEMS,
        LOAD_UNBOXED_TVS,
        PACKING_DAMAGED_ITEMS,
        JOB_COMPLETE_LOADED_PODS,
        JOB_COMPLETE_SIGNATURE
      )

    /**
     * Scans all twelve entries and needs an exact, case-sensitive match, so "load_damaged_items"
     * maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): PodsQuestion = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
