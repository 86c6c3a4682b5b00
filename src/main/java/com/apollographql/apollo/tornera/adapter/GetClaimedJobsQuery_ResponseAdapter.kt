/*
 * Converts the JSON response of GetClaimedJobsQuery to and from its Kotlin model. Data reads the
 * required "claimedJobs" object through ClaimedJobs. ClaimedJobs reads "__typename", then rewinds
 * the buffered object so the JobsResultFields fragment adapter reads it again from the beginning.
 * Writing follows the same names and order as reading.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetClaimedJobsQuery
import com.apollographql.apollo.tornera.fragment.JobsResultFieldsImpl_ResponseAdapter
import java.io.IOException

@SuppressWarnings("unused")
object GetClaimedJobsQuery_ResponseAdapter {
  object Data : Adapter<GetClaimedJobsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "claimedJobs"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetClaimedJobsQuery.Data {
      // Stays null until "claimedJobs" is read, and because the field is required, a missing value
      // ends in missingField raising an error at the return.
      var claimedJobs: GetClaimedJobsQuery.ClaimedJobs? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffering asked for by obj(true) is what allows ClaimedJobs.fromJson to rewind the
          // object it is given.
          0 -> claimedJobs = ClaimedJobs.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetClaimedJobsQuery.Data(
          claimedJobs = claimedJobs ?: missingField(reader, "claimedJobs")
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetClaimedJobsQuery.Data
    ) {
      writer.name("claimedJobs")
      ClaimedJobs.obj(true).toJson(writer, customScalarAdapters, value.claimedJobs)
    }
  }

  object ClaimedJobs : Adapter<GetClaimedJobsQuery.ClaimedJobs> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetClaimedJobsQuery.ClaimedJobs {
      // If the object has no "__typename", this stays null and the return below fails through
      // missingField.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields.
      reader.rewind()

      // The fragment adapter reads the object again from its first key, independent of where the
      // loop above ended.
      val jobsResultFields =
          JobsResultFieldsImpl_ResponseAdapter.JobsResultFields.fromJson(reader, customScalarAdapters)
      return GetClaimedJobsQuery.ClaimedJobs(
        __typename = __typename ?: missingField(reader, "__typename"),
        jobsResultFields = jobsResultFields
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetClaimedJobsQuery.ClaimedJobs
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same JSON object.
      JobsResultFieldsImpl_ResponseAdapter.JobsResultFields.toJson(writer, customScalarAdapters,
          value.jobsResultFields)
    }
  }
}
