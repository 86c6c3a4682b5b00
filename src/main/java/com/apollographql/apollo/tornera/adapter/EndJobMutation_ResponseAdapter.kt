/*
 * Converts the end-job mutation's response to and from its model. Data reads one nullable endJob
 * field and delegates the nested object to EndJob, which reads seven job fields by name. Three of
 * them, code, createdAt and jobLeadCode, are required; the other four may be null or absent.
 * Writing emits all seven names in list order.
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
import com.apollographql.apollo.tornera.EndJobMutation

public object EndJobMutation_ResponseAdapter {
  public object Data : Adapter<EndJobMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "endJob"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EndJobMutation.Data {
      var _endJob: EndJobMutation.EndJob? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough here because EndJob reads no fragment and
          // never rewinds; nullable() turns a JSON null endJob into a null model.
          0 -> _endJob = EndJob.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return EndJobMutation.Data(
        endJob = _endJob
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EndJobMutation.Data,
    ) {
      writer.name("endJob")
      EndJob.obj().nullable().toJson(writer, customScalarAdapters, value.endJob)
    }
  }

  public object EndJob : Adapter<EndJobMutation.EndJob> {
    /**
     * This order fixes the indexes that selectName returns, so the when branches in fromJson must
     * match it: for example, createdAt is 1 and orderCode is 6.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "createdAt",
      "updatedAt",
      "jobLeadCode",
      "status",
      "serviceCode",
      "orderCode"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EndJobMutation.EndJob {
      var _code: String? = null
      var _createdAt: String? = null
      var _updatedAt: String? = null
      var _jobLeadCode: String? = null
      var _status: String? = null
      var _serviceCode: String? = null
      var _orderCode: String? = null
      // Each key seen is stored by its index, for example "status" gives 4 and fills _status. Keys
      // may come in any order, and a repeated key overwrites the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // updatedAt is nullable like the last three fields, though it is read through
          // StringAdapter.nullable() rather than NullableStringAdapter.
          2 -> _updatedAt = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _jobLeadCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _serviceCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _orderCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For input {"code":"A","createdAt":"t","jobLeadCode":"L"}, the result has null updatedAt,
      // status, serviceCode and orderCode. Dropping jobLeadCode from that input makes missingField
      // fail.
      return EndJobMutation.EndJob(
        code = _code ?: missingField(reader, "code"),
        createdAt = _createdAt ?: missingField(reader, "createdAt"),
        updatedAt = _updatedAt,
        jobLeadCode = _jobLeadCode ?: missingField(reader, "jobLeadCode"),
        status = _status,
        serviceCode = _serviceCode,
        orderCode = _orderCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EndJobMutation.EndJob,
    ) {
      // Every field is written even when its value is null, so a model read from sparse JSON is
      // written back with explicit nulls for the optional fields.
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
  }
}
