/*
 * Carries IssueQuestion values across JSON as plain strings in both directions.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.IssueQuestion

/**
 * Reads and writes IssueQuestion as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object IssueQuestion_ResponseAdapter : Adapter<IssueQuestion> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueQuestion {
    // A null string fails on !!; any other string goes to safeValueOf, which picks the constant.
    val rawValue = reader.nextString()!!
    return IssueQuestion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IssueQuestion
  ) {
    // Writes the value's rawValue.
    writer.value(value.rawValue)
  }
}
