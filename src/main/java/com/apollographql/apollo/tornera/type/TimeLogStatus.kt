/*
 * Converts time log status raw strings to enum constants, and UNKNOWN__ stands in for any value
 * the server sends that is not listed.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.EnumType

/**
 * The various states that a time log can be in
 */
enum class TimeLogStatus(val rawValue: String) {
  NOT_SUBMITTED("NOT_SUBMITTED"),
  CLOCKED_IN("CLOCKED_IN"),
  CONFIRMED("CONFIRMED"),
  UNCONFIRMED("UNCONFIRMED"),
  CUSTOMER_VERIFIED("CUSTOMER_VERIFIED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Compares raw strings exactly and case-sensitively, so "confirmed" returns UNKNOWN__ and
     * never throws.
     */
    fun safeValueOf(rawValue: String): TimeLogStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    /**
     * Builds a new list on every read, without UNKNOWN__.
     */
    val knownEntries: List<TimeLogStatus>
      get() = listOf(NOT_SUBMITTED,CLOCKED_IN,CONFIRMED,UNCONFIRMED,CUSTOMER_VERIFIED)
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<TimeLogStatus> = knownEntries.toTypedArray()
    /**
     * Must name the same five values as knownEntries when either list changes.
     */
    val type = EnumType("TimeLogStatus", listOf("NOT_SUBMITTED","CLOCKED_IN","CONFIRMED","UNCONFIRMED","CUSTOMER_VERIFIED"))
  }
}
