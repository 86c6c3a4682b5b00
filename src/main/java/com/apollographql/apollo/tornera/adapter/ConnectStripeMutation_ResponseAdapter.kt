/*
 * Converts the ConnectStripeMutation response between JSON and Kotlin, where the connectStripe
 * object holds a __typename and the fields of the UserFields fragment. Data reads the nested
 * object with obj(true), which buffers it so it can be read twice. ConnectStripe first pulls out
 * __typename, then rewinds and lets UserFieldsImpl_ResponseAdapter read the same object for its
 * own fields. Writing follows the same order, __typename and then the fragment's fields, into one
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
import com.apollographql.apollo.tornera.ConnectStripeMutation
import com.apollographql.apollo.tornera.fragment.UserFieldsImpl_ResponseAdapter

// Response Adapter for ConnectStripeMutation
object ConnectStripeMutation_ResponseAdapter {
  object ConnectStripe : Adapter<ConnectStripeMutation.ConnectStripe> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectStripeMutation.ConnectStripe {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // Moves the reader back to the start of the buffered object, so the fragment adapter also
      // sees the keys the loop above already consumed. This depends on the buffering from
      // obj(true) in Data.
      reader.rewind()
      val userFields = UserFieldsImpl_ResponseAdapter.UserFields.fromJson(reader, customScalarAdapters)

      return ConnectStripeMutation.ConnectStripe(
        __typename = __typename ?: missingField(reader, "__typename"),
        userFields = userFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectStripeMutation.ConnectStripe) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same JSON object after __typename, under no name
      // of its own.
      UserFieldsImpl_ResponseAdapter.UserFields.toJson(writer, customScalarAdapters, value.userFields)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

  object Data : Adapter<ConnectStripeMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectStripeMutation.Data {
      var _connectStripe: ConnectStripeMutation.ConnectStripe? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers the whole connectStripe object, which ConnectStripe.fromJson
          // needs for its rewind.
          0 -> _connectStripe = ConnectStripe.obj(true).fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }

      // connectStripe is not nullable, so missingField throws when it is absent.
      return ConnectStripeMutation.Data(
        connectStripe = _connectStripe ?: missingField(reader, "connectStripe")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectStripeMutation.Data) {
      writer.name("connectStripe")
      ConnectStripe.obj(true).toJson(writer, customScalarAdapters, value.connectStripe)
    }

    val RESPONSE_NAMES = listOf("connectStripe")
  }
}
