/*
 * Reads and writes the GetCoverageDetailsQuery response, which has the same two-level shape as the
 * other queries. Data requires a job object, and Job carries one nullable additional_insurance
 * string. fromJson goes down from Data to Job through obj(), and toJson writes job and then its
 * single field inside it.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetCoverageDetailsQuery

object GetCoverageDetailsQuery_ResponseAdapter {
  object Data : Adapter<GetCoverageDetailsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("job")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoverageDetailsQuery.Data {
      var _job: GetCoverageDetailsQuery.Job? = null

      // Reading stops at the first selectName result other than 0, which is the index of "job".
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _job = Job.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without a job key reaches missingField here instead of producing Data with a
      // null job.
      return GetCoverageDetailsQuery.Data(
        job = _job ?: missingField(reader, "job")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoverageDetailsQuery.Data) {
      writer.name("job")
      Job.obj().toJson(writer, customScalarAdapters, value.job)
    }
  }

  object Job : Adapter<GetCoverageDetailsQuery.Job> {
    val RESPONSE_NAMES: List<String> = listOf("additional_insurance")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoverageDetailsQuery.Job {
      var _additional_insurance: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, so additional_insurance is null whether the
          // key is absent or its value is null.
          0 -> _additional_insurance = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCoverageDetailsQuery.Job(
        additional_insurance = _additional_insurance
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoverageDetailsQuery.Job) {
      writer.name("additional_insurance")
      // The key is always written, with a JSON null for a null value.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.additional_insurance)
    }
  }
}
