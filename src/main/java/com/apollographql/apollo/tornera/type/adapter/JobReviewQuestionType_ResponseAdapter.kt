/*
 * Converts JobReviewQuestionType to and from its JSON string. JobReviewAnswerField_InputAdapter
 * wraps it in nullable() to write questionType.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.JobReviewQuestionType

/**
 * Reads and writes JobReviewQuestionType as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object JobReviewQuestionType_ResponseAdapter : Adapter<JobReviewQuestionType> {
  /**
   * !! rejects a null string, which is why nullable call sites wrap this adapter.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JobReviewQuestionType {
    val rawValue = reader.nextString()!!
    return JobReviewQuestionType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JobReviewQuestionType
  ) {
    // Writes rawValue as a JSON string.
    writer.value(value.rawValue)
  }
}
