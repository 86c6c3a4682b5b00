/*
 * Writes one JobReviewAnswerPage for a request: a relation id, a page type, and an array of field
 * objects. Each field object is built by JobReviewAnswerField_InputAdapter.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.type.JobReviewAnswerPage

/**
 * Writes the answers of one job review page.
 */
object JobReviewAnswerPage_InputAdapter : Adapter<JobReviewAnswerPage> {
  /**
   * This is a write-only input type, so reads throw.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JobReviewAnswerPage {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JobReviewAnswerPage
  ) {
    writer.name("relationID")
    StringAdapter.toJson(writer, customScalarAdapters, value.relationID)
    writer.name("pageType")
    // The enum's response adapter writes pageType as its raw string.
    PageQuestionType_ResponseAdapter.toJson(writer, customScalarAdapters, value.pageType)
    writer.name("fields")
    // obj() opens and closes an object around each field's name/value pairs, and list() puts those
    // objects in an array. Two fields give [{...},{...}] and none gives [].
    JobReviewAnswerField_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.fields)
  }
}
