package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.StartJobMutation

/**
 * Reads and writes the startJob response, which may be null.
 */
object StartJobMutation_ResponseAdapter {
  object Data : Adapter<StartJobMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("startJob")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartJobMutation.Data {
      var _startJob: StartJobMutation.StartJob? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nonNullable = false sets how the StartJob object is read; JSON null still gives a null
          // startJob through the nullable wrapper.
          0 -> _startJob = Adapters._nullable(Adapters._obj(adapter = StartJob,
              nonNullable = false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return StartJobMutation.Data(
        startJob = _startJob
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StartJobMutation.Data
    ) {
      writer.name("startJob")
      Adapters._nullable(Adapters._obj(adapter = StartJob, nonNullable =
          false)).toJson(writer, customScalarAdapters, value.startJob)
    }
  }

  object StartJob : Adapter<StartJobMutation.StartJob> {
    /**
     * The order here fixes the indexes matched in fromJson; reordering this list without
     * renumbering the branches puts values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "createdAt", "updatedAt", "jobLeadCode",
        "status", "serviceCode", "orderCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartJobMutation.StartJob {
      var _code: String? = null
      var _createdAt: String? = null
      var _updatedAt: String? = null
      var _jobLeadCode: String? = null
      var _status: String? = null
      var _serviceCode: String? = null
      var _orderCode: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _createdAt = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // updatedAt may be null; it uses a nullable wrapper rather than NullableStringAdapter,
          // but both allow null.
          2 -> _updatedAt = Adapters._nullable(Adapters.StringAdapter).fromJson(reader,
              customScalarAdapters)
          3 -> _jobLeadCode = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _status = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _serviceCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unknown names end the loop, so fields not listed here are not read.
          6 -> _orderCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only code, createdAt and jobLeadCode are required; the other four may be absent or null.
      val code = _code ?: Assertions.missingField(reader, "code")
      val createdAt = _createdAt ?: Assertions.missingField(reader, "createdAt")
      val jobLeadCode = _jobLeadCode ?: Assertions.missingField(reader, "jobLeadCode")
      return StartJobMutation.StartJob(
        code = code,
        createdAt = createdAt,
        updatedAt = _updatedAt,
        jobLeadCode = jobLeadCode,
        status = _status,
        serviceCode = _serviceCode,
        orderCode = _orderCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StartJobMutation.StartJob
    ) {
      // Fields are written in the same order as RESPONSE_NAMES; nullable ones are written as JSON
      // null, never left out.
      writer.name("code")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("createdAt")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("updatedAt")
      Adapters._nullable(Adapters.StringAdapter).toJson(writer, customScalarAdapters,
          value.updatedAt)

      writer.name("jobLeadCode")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.jobLeadCode)

      writer.name("status")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("serviceCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceCode)

      writer.name("orderCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderCode)
    }
  }
}
