/*
 * Converts JobsResultFields fragment JSON to and from its Kotlin data classes. The outer adapter
 * reads cursor and a list of results and passes each result to the Result adapter. Result reads
 * __typename, rewinds, and lets the JobListFields adapter read the same object, so both views come
 * from one JSON object. toJson writes fields in the same layout.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object JobsResultFieldsImpl_ResponseAdapter {

  object JobsResultFields : Adapter<com.apollographql.apollo.tornera.fragment.JobsResultFields> {
    /**
     * The index in this list is what selectName returns, so the order must match the when branches
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("cursor", "results")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.JobsResultFields {
      var cursor: String? = null
      var results: List<com.apollographql.apollo.tornera.fragment.JobsResultFields.Result>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each result object so that Result can rewind over it, and list()
          // applies this across the JSON array.
          1 -> results = Result.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField does not return, which lets cursor and results be passed as non-null values
      // below.
      if (cursor == null) {
        missingField(reader, "cursor")
      }
      if (results == null) {
        missingField(reader, "results")
      }

      return com.apollographql.apollo.tornera.fragment.JobsResultFields(
        cursor = cursor,
        results = results
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.JobsResultFields
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("results")
      Result.obj(true).list().toJson(writer, customScalarAdapters,
          value.results)
    }
  }

  object Result : Adapter<com.apollographql.apollo.tornera.fragment.JobsResultFields.Result> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.JobsResultFields.Result {
      var __typename: String? = null
      // The loop ends when selectName returns an index that is not in the list.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it too
      reader.rewind()
      // Reads the whole result object a second time from the rewound position, which depends on
      // the object being buffered by obj(true) in the outer adapter.
      val jobListFields =
          JobListFieldsImpl_ResponseAdapter.JobListFields.fromJson(reader,
              customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.apollographql.apollo.tornera.fragment.JobsResultFields.Result(
        __typename = __typename,
        jobListFields = jobListFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.JobsResultFields.Result
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same JSON object right after __typename, without a
      // nested name.
      JobListFieldsImpl_ResponseAdapter.JobListFields.toJson(writer, customScalarAdapters,
              value.jobListFields)
    }
  }
}
