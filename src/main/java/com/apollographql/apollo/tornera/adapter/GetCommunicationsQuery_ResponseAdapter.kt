/*
 * Converts the JSON response of GetCommunicationsQuery to and from its Kotlin model. Data reads an
 * optional list of Communication entries. Each Communication entry reads "__typename", then
 * rewinds so the CommunicationFields fragment adapter can parse the same object from its start.
 * toJson emits the names in the same order that fromJson expects.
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
import com.apollographql.apollo.tornera.GetCommunicationsQuery
import com.apollographql.apollo.tornera.fragment.CommunicationFieldsImpl_ResponseAdapter
import java.io.IOException

@SuppressWarnings("unused")
object GetCommunicationsQuery_ResponseAdapter {
  object Data : Adapter<GetCommunicationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "communications"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunicationsQuery.Data {
      // The list may be null but its elements may not, and an absent or null "communications"
      // leaves this null without an error.
      var communications: List<GetCommunicationsQuery.Communication>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so Communication.fromJson can rewind it, and since
          // there is no inner nullable(), entries are non-null; for example, [{...},{...}] gives a
          // two-element list.
          0 -> communications =
              Communication.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCommunicationsQuery.Data(
          communications = communications
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunicationsQuery.Data
    ) {
      writer.name("communications")
      Communication.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.communications)
    }
  }

  object Communication : Adapter<GetCommunicationsQuery.Communication> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCommunicationsQuery.Communication {
      // Required, so if the loop finishes without "__typename", missingField raises an error at
      // the return.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields.
      reader.rewind()

      // Reads from the first key of the object again because of the rewind, independent of where
      // the loop above stopped.
      val communicationFields =
          CommunicationFieldsImpl_ResponseAdapter.CommunicationFields.fromJson(reader,
          customScalarAdapters)
      return GetCommunicationsQuery.Communication(
        __typename = __typename ?: missingField(reader, "__typename"),
        communicationFields = communicationFields
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCommunicationsQuery.Communication
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object directly after __typename.
      CommunicationFieldsImpl_ResponseAdapter.CommunicationFields.toJson(writer,
          customScalarAdapters, value.communicationFields)
    }
  }
}
