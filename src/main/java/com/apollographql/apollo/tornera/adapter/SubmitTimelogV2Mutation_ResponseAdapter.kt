/*
 * Reads and writes the response of the V2 time-log submission. The response is a list of results,
 * each carrying __typename plus the fields of the JobSlotFields fragment. Data decodes the list
 * one element at a time through SubmitTimeV2, wrapped as obj(true) so that each element is
 * buffered. That buffering lets SubmitTimeV2 read __typename first and then rewind, so the
 * fragment adapter can read the same object again from its start. On output, both parts are
 * written back into one object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.SubmitTimelogV2Mutation
import com.apollographql.apollo.tornera.fragment.JobSlotFields
import com.apollographql.apollo.tornera.fragment.JobSlotFieldsImpl_ResponseAdapter

object SubmitTimelogV2Mutation_ResponseAdapter {
  object Data : Adapter<SubmitTimelogV2Mutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("submitTimeV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitTimelogV2Mutation.Data {
      var _submitTimeV2: List<SubmitTimelogV2Mutation.SubmitTimeV2?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself is required, but its entries may be null. For example, [null, {...}]
          // decodes to a two-item list whose first entry is null.
          0 -> _submitTimeV2 =
              SubmitTimeV2.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SubmitTimelogV2Mutation.Data(
        submitTimeV2 = _submitTimeV2 ?: missingField(reader, "submitTimeV2")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitTimelogV2Mutation.Data
    ) {
      writer.name("submitTimeV2")
      SubmitTimeV2.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.submitTimeV2)
    }
  }

  object SubmitTimeV2 : Adapter<SubmitTimelogV2Mutation.SubmitTimeV2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitTimelogV2Mutation.SubmitTimeV2 {
      var __typename: String? = null
      loop@ while (true) {
        // Only __typename is picked out here. Every other key ends this pass and is left for the
        // fragment adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Without the rewind, the fragment adapter would start at the end of the object and find
      // none of its fields.
      val _jobSlotFields: JobSlotFields =
          JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.fromJson(reader, customScalarAdapters)
      // The fragment has already been decoded by this point, but a missing __typename still makes
      // missingField throw.
      return SubmitTimelogV2Mutation.SubmitTimeV2(
        __typename = __typename ?: missingField(reader, "__typename"),
        jobSlotFields = _jobSlotFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitTimelogV2Mutation.SubmitTimeV2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, not under a
      // nested key.
      JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.toJson(writer, customScalarAdapters, value.jobSlotFields)
    }
  }
}
