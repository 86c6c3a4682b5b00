/*
 * Converts the communications query response into FetchCommunicationsQuery models and back. Data
 * reads the root list by wrapping Communication in obj(true), list() and nullable(): each array
 * element becomes one Communication, and a JSON null list becomes null. obj(true) buffers each
 * element, so Communication can read __typename and then rewind the same object for
 * CommunicationFieldsImpl_ResponseAdapter, which fills the fragment from those same fields. When
 * writing, the fragment's fields go into the same JSON object right after __typename.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.FetchCommunicationsQuery
import com.apollographql.apollo.tornera.fragment.CommunicationFieldsImpl_ResponseAdapter

object FetchCommunicationsQuery_ResponseAdapter {
  // region Root Adapters
  /**
   * Maps JSON responses to instances of the generated model [Data][FetchCommunicationsQuery.Data].
   */
  object Data : Adapter<FetchCommunicationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "communications"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchCommunicationsQuery.Data {
      var _communications : List<FetchCommunicationsQuery.Communication>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered flag on obj is what allows the reader.rewind() call inside Communication,
          // because the element has to be held in memory to be read twice.
          0 -> _communications = Communication.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchCommunicationsQuery.Data(
        communications = _communications
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchCommunicationsQuery.Data) {
      writer.name("communications")
      Communication.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.communications)
    }
  }
  // endregion

  // region DataImpl Adapters
  object Communication : Adapter<FetchCommunicationsQuery.Communication> {
    /**
     * Only __typename is listed, so the loop below stops at the first other name and leaves the
     * remaining fields to the fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchCommunicationsQuery.Communication {
      var _typename : String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Restarts the current object at its first field, so the fragment adapter sees every field,
      // including __typename and the field the loop stopped on.
      reader.rewind()
      val _communicationFields = CommunicationFieldsImpl_ResponseAdapter.CommunicationFields.fromJson(reader, customScalarAdapters)
      // __typename is required: an element without it makes missingField throw even after the
      // fragment has been read.
      return FetchCommunicationsQuery.Communication(
        __typename = _typename ?: missingField(reader, "__typename"),
        communicationFields = _communicationFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchCommunicationsQuery.Communication) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the object that is still open, so the output stays one
      // flat object instead of nesting the fragment.
      CommunicationFieldsImpl_ResponseAdapter.CommunicationFields.toJson(writer, customScalarAdapters, value.communicationFields)
    }
  }
  // endregion
}
