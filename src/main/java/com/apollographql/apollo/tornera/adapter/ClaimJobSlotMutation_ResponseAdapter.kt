/*
 * Converts the JSON result of the claim-job-slot mutation to and from its Kotlin classes, using
 * the same two-pass pattern as the assign mutation. Data requires the claimJobSlot field and
 * buffers its object with obj(true). ClaimJobSlot then reads __typename, rewinds, and has the
 * JobSlotFields fragment adapter parse the same object again. On output, the type name is written
 * first and the fragment's fields follow inside the same object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.ClaimJobSlotMutation
import com.apollographql.apollo.tornera.fragment.JobSlotFieldsImpl_ResponseAdapter

public object ClaimJobSlotMutation_ResponseAdapter {
  public object Data : Adapter<ClaimJobSlotMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("claimJobSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClaimJobSlotMutation.Data {
      var claimJobSlot: ClaimJobSlotMutation.ClaimJobSlot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object, which is what allows ClaimJobSlot to call
          // rewind later. Without it, the second pass would have nothing to re-read.
          0 -> claimJobSlot = ClaimJobSlot.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // claimJobSlot is required. If the key is absent, missingField raises an error instead of
      // returning Data with a null.
      return ClaimJobSlotMutation.Data(
        claimJobSlot = claimJobSlot ?: missingField(reader, "claimJobSlot")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimJobSlotMutation.Data
    ) {
      writer.name("claimJobSlot")
      ClaimJobSlot.obj(true).toJson(writer, customScalarAdapters, value.claimJobSlot)
    }
  }

  public object ClaimJobSlot : Adapter<ClaimJobSlotMutation.ClaimJobSlot> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ClaimJobSlotMutation.ClaimJobSlot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind, the fragment adapter starts again from the first field of the buffered
      // object. __typename was already taken in the first pass, and any field it does not know is
      // left to the fragment adapter.
      val jobSlotFields =
          JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.fromJson(reader, customScalarAdapters)
      return ClaimJobSlotMutation.ClaimJobSlot(
        __typename = __typename ?: missingField(reader, "__typename"),
        jobSlotFields = jobSlotFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClaimJobSlotMutation.ClaimJobSlot
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its own names and values straight into the current object, so
      // no wrapping name is written before it.
      JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.toJson(writer, customScalarAdapters,
          value.jobSlotFields)
    }
  }
}
