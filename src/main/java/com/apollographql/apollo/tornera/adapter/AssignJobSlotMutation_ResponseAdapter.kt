/*
 * Converts the JSON result of the assign-job-slot mutation to and from its Kotlin classes. Data
 * reads the single top-level field and hands that object to AssignJobSlot, wrapped with obj(true)
 * so the object is buffered. AssignJobSlot reads __typename in a first pass, rewinds, and then
 * lets the JobSlotFields fragment adapter read the same object in a second pass. Writing mirrors
 * this: the type name goes first, and the fragment adapter then adds its own fields to the same
 * object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.AssignJobSlotMutation
import com.apollographql.apollo.tornera.fragment.JobSlotFieldsImpl_ResponseAdapter

public object AssignJobSlotMutation_ResponseAdapter {
  public object Data : Adapter<AssignJobSlotMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("assignJobSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AssignJobSlotMutation.Data {
      var assignJobSlot: AssignJobSlotMutation.AssignJobSlot? = null
      while (true) {
        // A matched name returns its index in RESPONSE_NAMES, and any other result ends the loop,
        // so the order of fields in the JSON does not matter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> assignJobSlot = AssignJobSlot.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required. If the loop ends without seeing it, missingField raises an error
      // instead of building Data with a null.
      return AssignJobSlotMutation.Data(
        assignJobSlot = assignJobSlot ?: missingField(reader, "assignJobSlot")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AssignJobSlotMutation.Data
    ) {
      writer.name("assignJobSlot")
      AssignJobSlot.obj(true).toJson(writer, customScalarAdapters, value.assignJobSlot)
    }
  }

  public object AssignJobSlot : Adapter<AssignJobSlotMutation.AssignJobSlot> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AssignJobSlotMutation.AssignJobSlot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The rewind sends the reader back to the first field, so the fragment adapter sees the
      // whole object, including __typename. Going back works only because Data wrapped this
      // adapter with obj(true); a streaming reader could not go back.
      val jobSlotFields =
          JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.fromJson(reader, customScalarAdapters)
      return AssignJobSlotMutation.AssignJobSlot(
        __typename = __typename ?: missingField(reader, "__typename"),
        jobSlotFields = jobSlotFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AssignJobSlotMutation.AssignJobSlot
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written here. The fragment adapter writes its fields into the object that is
      // already open, next to __typename.
      JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.toJson(writer, customScalarAdapters,
          value.jobSlotFields)
    }
  }
}
