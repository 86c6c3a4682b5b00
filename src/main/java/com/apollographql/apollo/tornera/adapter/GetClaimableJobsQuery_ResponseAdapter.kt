/*
 * Converts the JSON response of GetClaimableJobsQuery to and from its Kotlin model. Data reads the
 * required "claimableJobs" object through ClaimableJobs. ClaimableJobs takes "__typename" itself,
 * then rewinds so the JobsResultFields fragment adapter can read the same object from its start.
 * toJson writes the same names back in the same order.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetClaimableJobsQuery
import com.apollographql.apollo.tornera.fragment.JobsResultFieldsImpl_ResponseAdapter
import java.io.IOException

@SuppressWarnings("unused")
object GetClaimableJobsQuery_ResponseAdapter {
  object Data : Adapter<GetClaimableJobsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "claimableJobs"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetClaimableJobsQuery.Data {
      // Null until "claimableJobs" is read, and a missing value makes missingField raise an error
      // at the return below, because this field is required.
      var claimableJobs: GetClaimableJobsQuery.ClaimableJobs? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, and the rewind in ClaimableJobs.fromJson depends
          // on that buffering.
          0 -> claimableJobs = ClaimableJobs.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetClaimableJobsQuery.Data(
          claimableJobs = claimableJobs ?: missingField(reader, "claimableJobs")
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetClaimableJobsQuery.Data
    ) {
      writer.name("claimableJobs")
      ClaimableJobs.obj(true).toJson(writer, customScalarAdapters, value.claimableJobs)
    }
  }

  object ClaimableJobs : Adapter<GetClaimableJobsQuery.ClaimableJobs> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetClaimableJobsQuery.ClaimableJobs {
      // Required, so a response object lacking "__typename" fails at the return instead of
      // producing a partial model.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields.
      reader.rewind()

      // After the rewind, this adapter sees the object from its first key, so its result does not
      // depend on where the loop above stopped.
      val jobsResultFields =
          JobsResultFieldsImpl_ResponseAdapter.JobsResultFields.fromJson(reader, customScalarAdapters)
      return GetClaimableJobsQuery.ClaimableJobs(
        __typename = __typename ?: missingField(reader, "__typename"),
        jobsResultFields = jobsResultFields
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetClaimableJobsQuery.ClaimableJobs
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same JSON object, directly after __typename.
      JobsResultFieldsImpl_ResponseAdapter.JobsResultFields.toJson(writer, customScalarAdapters,
          value.jobsResultFields)
    }
  }
}
