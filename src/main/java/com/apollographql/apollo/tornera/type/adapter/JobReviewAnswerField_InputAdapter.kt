/*
 * Writes one JobReviewAnswerField for a request: a question, an optional questionType and an
 * answer array. JobReviewAnswerPage_InputAdapter calls it for each field, wrapped in obj().
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tornera.type.JobReviewAnswerField

/**
 * Writes the answer of one job review field; questionType is sent only when present.
 */
object JobReviewAnswerField_InputAdapter : Adapter<JobReviewAnswerField> {
  /**
   * This is an input-only type, so reading throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JobReviewAnswerField {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JobReviewAnswerField
  ) {
    writer.name("question")
    StringAdapter.toJson(writer, customScalarAdapters, value.question)
    // Absent leaves questionType out and Present(null) writes null. Present with a constant writes
    // that constant's raw string through JobReviewQuestionType_ResponseAdapter.
    if (value.questionType is Optional.Present) {
      writer.name("questionType")
      JobReviewQuestionType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.questionType)
    }
    // answer is written even when empty, as [].
    writer.name("answer")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.answer)
  }
}
