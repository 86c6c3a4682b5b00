/*
 * Converts the JSON response of GetJobQuery into GetJobQuery.Data and back. Data.fromJson reads
 * the top-level "job" key and passes its object to the Job adapter through obj(true), which
 * buffers that object. Job.fromJson takes "__typename", then rewinds and hands the whole object to
 * JobFieldsImpl_ResponseAdapter.JobFields. toJson follows the same path, writing "__typename" and
 * then the fragment's fields into one object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetJobQuery
import com.apollographql.apollo.tornera.fragment.JobFieldsImpl_ResponseAdapter

public object GetJobQuery_ResponseAdapter {
  public object Data : Adapter<GetJobQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "job"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetJobQuery.Data {
      var _job: GetJobQuery.Job? = null
      while(true) {
        // selectName yields 0 for "job"; any other result ends the loop. A repeated "job" key
        // overwrites the earlier value. An absent one leaves _job null, so missingField raises an
        // error naming "job".
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _job = Job.obj(true).fromJson(reader, customScalarAdapters)
          else ->
            return GetJobQuery.Data(
              job = _job ?: missingField(reader, "job")
            )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetJobQuery.Data
    ) {
      writer.name("job")
      Job.obj(true).toJson(writer, customScalarAdapters, value.job)
    }
  }

  public object Job : Adapter<GetJobQuery.Job> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetJobQuery.Job {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragment on Job
      reader.rewind()
      // Rewinding lets the fragment adapter read the object again from its first key. This depends
      // on the buffering that obj(true) set up in Data.
      val __job = JobFieldsImpl_ResponseAdapter.JobFields.fromJson(reader, customScalarAdapters)
      return GetJobQuery.Job(
        __typename = _typename ?: missingField(reader, "__typename"),
        jobFields = __job
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetJobQuery.Job
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JobFieldsImpl_ResponseAdapter.JobFields.toJson(writer, customScalarAdapters,
          value.jobFields)
    }
  }
}
