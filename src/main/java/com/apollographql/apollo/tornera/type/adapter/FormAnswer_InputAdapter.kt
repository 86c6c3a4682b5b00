/*
 * Writes a FormAnswer for a request as a question id plus its array of answer strings; it cannot
 * be read.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.tornera.type.FormAnswer

/**
 * Writes the answer strings of one walkthrough question.
 */
object FormAnswer_InputAdapter : Adapter<FormAnswer> {
  /**
   * Input types are write-only, so this throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormAnswer {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FormAnswer
  ) {
    writer.name("questionID")
    StringAdapter.toJson(writer, customScalarAdapters, value.questionID)
    writer.name("answer")
    // answer is always written, even when empty: listOf() writes [] and listOf("yes") writes
    // ["yes"]. Each element must be a non-null string.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.answer)
  }
}
