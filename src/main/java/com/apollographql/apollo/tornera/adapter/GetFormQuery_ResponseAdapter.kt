/*
 * Parses the GetFormQuery response, whose jobReviewForm object holds __typename plus the fields of
 * the FormFields fragment. JobReviewForm reads __typename, rewinds the reader to the start of the
 * same object, and lets FormFieldsImpl_ResponseAdapter.FormFields read the fragment from it, so
 * one JSON object is read twice. Writing mirrors this: __typename and the fragment's fields go
 * into one object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetFormQuery
import com.apollographql.apollo.tornera.fragment.FormFieldsImpl_ResponseAdapter

object GetFormQuery_ResponseAdapter {
  object Data : Adapter<GetFormQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("jobReviewForm")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormQuery.Data {
      var _jobReviewForm: GetFormQuery.JobReviewForm? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag on obj is what lets the rewind in JobReviewForm.fromJson re-read this
          // object from its first key.
          0 -> _jobReviewForm = JobReviewForm.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetFormQuery.Data(
        jobReviewForm = _jobReviewForm ?: missingField(reader, "jobReviewForm")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormQuery.Data) {
      writer.name("jobReviewForm")
      JobReviewForm.obj(true).toJson(writer, customScalarAdapters, value.jobReviewForm)
    }
  }

  object JobReviewForm : Adapter<GetFormQuery.JobReviewForm> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFormQuery.JobReviewForm {
      var _typename: String? = null

      while (true) {
        // Only __typename is picked out here; the fragment adapter reads the other keys after the
        // rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding goes back to the start of the buffered object, so the fragment adapter sees all
      // of its keys.
      reader.rewind()
      val jobReviewForm = FormFieldsImpl_ResponseAdapter.FormFields.fromJson(reader, customScalarAdapters)

      // __typename is required, so missingField is called when it is absent, even though the
      // fragment was already read.
      return GetFormQuery.JobReviewForm(
        __typename = _typename ?: missingField(reader, "__typename"),
        formFields = jobReviewForm
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFormQuery.JobReviewForm) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
      // The fragment writes its fields into the same open object after __typename, without a name
      // of its own, matching how fromJson read both from one object.
      FormFieldsImpl_ResponseAdapter.FormFields.toJson(writer, customScalarAdapters, value.formFields)
    }
  }
}
