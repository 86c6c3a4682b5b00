/*
 * Converts the update-job mutation response between JSON and its model. Data holds one nullable
 * object, updateJob, which is read through UpdateJob. UpdateJob collects seven string fields by
 * their position in RESPONSE_NAMES and then checks which ones are required: code, createdAt and
 * jobLeadCode must be present, while the other four may be null or absent. toJson writes all seven
 * names in list order.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.UpdateJobMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateJobMutation_ResponseAdapter {
  object Data : Adapter<UpdateJobMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateJobMutation.Data {
      var _updateJob: UpdateJobMutation.UpdateJob? = null
      while (true) {
        if (reader.selectName(RESPONSE_NAMES) != 0) break
        // nullable() turns a JSON null into a null updateJob before it reaches the object adapter;
        // obj() is unbuffered here because UpdateJob never rewinds.
        _updateJob = UpdateJob.obj().nullable().fromJson(reader, customScalarAdapters)
      }

      // There is no missingField check, so an absent updateJob field and an explicit null both
      // give a Data whose updateJob is null.
      return UpdateJobMutation.Data(
        updateJob = _updateJob
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateJobMutation.Data) {
      writer.name("updateJob")
      UpdateJob.obj().nullable().toJson(writer, customScalarAdapters, value.updateJob)
    }

    val RESPONSE_NAMES: List<String> = listOf("updateJob")
  }

  object UpdateJob : Adapter<UpdateJobMutation.UpdateJob> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateJobMutation.UpdateJob {
      var _code: String? = null
      var _createdAt: String? = null
      var _updatedAt: String? = null
      var _jobLeadCode: String? = null
      var _status: String? = null
      var _serviceCode: String? = null
      var _orderCode: String? = null
      while (true) {
        // Each branch number is the field's position in RESPONSE_NAMES, so the list and the
        // branches must change together; for example, index 3 must stay jobLeadCode.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.nullable() and NullableStringAdapter both accept a JSON null, so
          // updatedAt, status, serviceCode and orderCode are read the same way.
          2 -> _updatedAt = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _jobLeadCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _serviceCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _orderCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required fields are checked only after the loop: a missing code, createdAt or jobLeadCode
      // throws through missingField, while the optional fields stay null.
      return UpdateJobMutation.UpdateJob(
        code = _code ?: missingField(reader, "code"),
        createdAt = _createdAt ?: missingField(reader, "createdAt"),
        updatedAt = _updatedAt,
        jobLeadCode = _jobLeadCode ?: missingField(reader, "jobLeadCode"),
        status = _status,
        serviceCode = _serviceCode,
        orderCode = _orderCode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateJobMutation.UpdateJob) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("updatedAt")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.updatedAt)

      writer.name("jobLeadCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.jobLeadCode)

      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("serviceCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceCode)

      writer.name("orderCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderCode)
    }

    /**
     * Positions 0 to 6 here match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "createdAt", "updatedAt", "jobLeadCode", "status", "serviceCode", "orderCode")
  }
}
