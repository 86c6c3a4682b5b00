/*
 * Converts the unclaim-job-slot mutation response between JSON and its model. Data reads one
 * required object field and hands it to UnclaimJobSlot. UnclaimJobSlot reads __typename, rewinds
 * the reader to the start of that same object and lets the shared job-slot fragment adapter read
 * the object from it. Writing follows the same order: __typename first, then the fragment's
 * fields, all into the same JSON object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.UnclaimJobSlotMutation
import com.apollographql.apollo.tornera.fragment.JobSlotFieldsImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UnclaimJobSlotMutation_ResponseAdapter {
  object Data : Adapter<UnclaimJobSlotMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnclaimJobSlotMutation.Data {
      var _unclaimJobSlot: UnclaimJobSlotMutation.UnclaimJobSlot? = null
      while (true) {
        if (reader.selectName(RESPONSE_NAMES) != 0) break
        // obj(true) reads the nested object through a buffered reader, which is what allows
        // UnclaimJobSlot to call rewind below.
        _unclaimJobSlot = UnclaimJobSlot.obj(true).fromJson(reader, customScalarAdapters)
      }

      return UnclaimJobSlotMutation.Data(
        unclaimJobSlot = _unclaimJobSlot ?: missingField(reader, "unclaimJobSlot")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnclaimJobSlotMutation.Data) {
      writer.name("unclaimJobSlot")
      UnclaimJobSlot.obj(true).toJson(writer, customScalarAdapters, value.unclaimJobSlot)
    }

    val RESPONSE_NAMES: List<String> = listOf("unclaimJobSlot")
  }

  object UnclaimJobSlot : Adapter<UnclaimJobSlotMutation.UnclaimJobSlot> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnclaimJobSlotMutation.UnclaimJobSlot {
      var __typename: String? = null
      while (true) {
        if (reader.selectName(RESPONSE_NAMES) != 0) break
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The loop has already moved past names in this object, so rewinding lets the fragment
      // adapter read the whole object again from its first field.
      reader.rewind()
      val jobSlotFields = JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.fromJson(reader, customScalarAdapters)

      // __typename is checked only after the fragment has been read, so an object without it still
      // throws through missingField.
      return UnclaimJobSlotMutation.UnclaimJobSlot(
        __typename = __typename ?: missingField(reader, "__typename"),
        jobSlotFields = jobSlotFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnclaimJobSlotMutation.UnclaimJobSlot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // There is no object wrapper here, so the fragment writes its fields into the same object
      // that already holds __typename.
      JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.toJson(writer, customScalarAdapters, value.jobSlotFields)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
