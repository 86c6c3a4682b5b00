/*
 * Maps reservation status raw strings to enum constants, with UNKNOWN__ absorbing any string the
 * enum does not list.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

enum class ReservationStatus(val rawValue: String) {
  CREATED("CREATED"),
  ASSIGNED("ASSIGNED"),
  IN_PROGRESS("IN_PROGRESS"),
  CANCELLED("CANCELLED"),
  COMPLETED("COMPLETED"),
  DRAFT("DRAFT"),
  CLOSED("CLOSED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive, so "closed" returns UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ReservationStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    /**
     * Excludes UNKNOWN__ and builds a fresh list on each read.
     */
    val knownEntries: List<ReservationStatus>
      get() = listOf(CREATED,ASSIGNED,IN_PROGRESS,CANCELLED,COMPLETED,DRAFT,CLOSED)
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ReservationStatus> = knownEntries.toTypedArray()
    /**
     * Repeats the seven names from knownEntries, so a new constant must be added in both places.
     */
    val type = EnumType("ReservationStatus", listOf("CREATED","ASSIGNED","IN_PROGRESS","CANCELLED","COMPLETED","DRAFT","CLOSED"))
  }
}
