/*
 * Parses and writes the response of StartJobMutation. Data reads the optional startJob object and
 * hands it to StartJob. StartJob collects seven string fields by name, in whatever order they
 * arrive, into local variables and then builds StartJobMutation.StartJob. code, createdAt and
 * jobLeadCode are required, while the other four may be null or absent. toJson writes all seven
 * keys in RESPONSE_NAMES order and writes null values out.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.StartJobMutation

object StartJobMutation_ResponseAdapter {
  object Data : Adapter<StartJobMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("startJob")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartJobMutation.Data {
      // Stays null if startJob is missing, since nothing checks for it, so Data accepts a response
      // without that key.
      var _startJob: StartJobMutation.StartJob? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the StartJob object unbuffered; JSON null still gives a null
          // startJob through the nullable wrapper.
          0 -> _startJob = StartJob.obj(false).nullable().fromJson(reader, customScalarAdapters)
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
      StartJob.obj(false).nullable().toJson(writer, customScalarAdapters, value.startJob)
    }
  }

  object StartJob : Adapter<StartJobMutation.StartJob> {
    /**
     * The position of each name is the index selectName returns, so the when branches below must
     * follow this order; for example, a "status" key gives 4 and fills _status.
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
        // Keys may arrive in any order. The loop stores each listed one and stops at the first
        // result that is not 0 to 6.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.nullable() and NullableStringAdapter both accept JSON null, so
          // updatedAt, status, serviceCode and orderCode become null whether the key holds null or
          // is absent.
          2 -> _updatedAt = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _jobLeadCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _serviceCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _orderCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required key that never arrives leaves its variable null, so missingField stops the
      // parse with an error; for example, an object with only code and createdAt fails on
      // jobLeadCode.
      val code = _code ?: missingField(reader, "code")
      val createdAt = _createdAt ?: missingField(reader, "createdAt")
      val jobLeadCode = _jobLeadCode ?: missingField(reader, "jobLeadCode")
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
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      // The nullable wrapper writes JSON null when updatedAt is null, so the key is always present
      // in the output.
      writer.name("updatedAt")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.updatedAt)

      writer.name("jobLeadCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.jobLeadCode)

      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("serviceCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceCode)

      writer.name("orderCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderCode)
    }
  }
}
