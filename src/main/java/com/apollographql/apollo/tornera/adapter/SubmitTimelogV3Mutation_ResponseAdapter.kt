/*
 * Reads and writes the response of the V3 time-log submission. The response is a list of results,
 * each made of __typename plus the fields of the TimeLogWithSlotFields fragment. Data decodes each
 * element through SubmitTimeV3 wrapped as obj(true), which buffers the element. That buffering
 * lets SubmitTimeV3 read __typename, rewind, and then have the fragment adapter read the same
 * object from its start. Writing reverses this and puts both parts into one JSON object.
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
import com.apollographql.apollo.tornera.SubmitTimelogV3Mutation
import com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFields
import com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFieldsImpl_ResponseAdapter

object SubmitTimelogV3Mutation_ResponseAdapter {
  object Data : Adapter<SubmitTimelogV3Mutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("submitTimeV3")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitTimelogV3Mutation.Data {
      var _submitTimeV3: List<SubmitTimelogV3Mutation.SubmitTimeV3?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list is required, but each entry may be null, so [null] decodes to a one-item list
          // holding null.
          0 -> _submitTimeV3 =
              SubmitTimeV3.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SubmitTimelogV3Mutation.Data(
        submitTimeV3 = _submitTimeV3 ?: missingField(reader, "submitTimeV3")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitTimelogV3Mutation.Data
    ) {
      writer.name("submitTimeV3")
      SubmitTimeV3.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.submitTimeV3)
    }
  }

  object SubmitTimeV3 : Adapter<SubmitTimelogV3Mutation.SubmitTimeV3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitTimelogV3Mutation.SubmitTimeV3 {
      var __typename: String? = null
      loop@ while (true) {
        // Only __typename is matched here. Any other key ends this pass and is read later by the
        // fragment adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // This read depends on the rewind above; without it, the fragment adapter would begin past
      // the object's last field.
      val _TimeLogWithSlotFields: TimeLogWithSlotFields =
          TimeLogWithSlotFieldsImpl_ResponseAdapter.TimeLogWithSlotFields.fromJson(reader, customScalarAdapters)
      // A missing __typename throws through missingField, even though the fragment has already
      // been decoded.
      return SubmitTimelogV3Mutation.SubmitTimeV3(
        __typename = __typename ?: missingField(reader, "__typename"),
        timeLogWithSlotFields = _TimeLogWithSlotFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SubmitTimelogV3Mutation.SubmitTimeV3
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same object instead of sitting under a
      // nested key.
      TimeLogWithSlotFieldsImpl_ResponseAdapter.TimeLogWithSlotFields.toJson(writer, customScalarAdapters, value.timeLogWithSlotFields)
    }
  }
}
