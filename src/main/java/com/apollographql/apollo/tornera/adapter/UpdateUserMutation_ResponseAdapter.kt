/*
 * Decodes and encodes the response of UpdateUserMutation: a Data object holding updateUser, whose
 * JSON object carries a __typename string plus the fields of the AuthFields fragment. Data hands
 * the nested object to UpdateUser through obj(true), which buffers it. Buffering lets UpdateUser
 * read the object twice: once for __typename, then again after rewind() for the fragment adapter.
 * Both updateUser and __typename must be present, otherwise missingField throws.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.UpdateUserMutation
import com.apollographql.apollo.tornera.fragment.AuthFieldsImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveRedundantQualifierName")
object UpdateUserMutation_ResponseAdapter {
  object Data : Adapter<UpdateUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserMutation.Data {
      var updateUser: UpdateUserMutation.UpdateUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) must stay buffered here, since UpdateUser.fromJson calls reader.rewind() on
          // this same object.
          0 -> updateUser = UpdateUser.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (updateUser == null) {
        missingField(reader, "updateUser")
      }

      return UpdateUserMutation.Data(
          updateUser = updateUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserMutation.Data
    ) {
      writer.name("updateUser")
      UpdateUser.obj(true).toJson(writer, customScalarAdapters, value.updateUser)
    }
  }

  object UpdateUser : Adapter<UpdateUserMutation.UpdateUser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserMutation.UpdateUser {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds to the start of the updateUser object so the AuthFields adapter sees every field
      // again, including __typename and any fields the loop did not select. Without the buffering
      // from obj(true), this rewind has nothing to go back to.
      reader.rewind()
      var _authFields_fragment_AuthFields = AuthFieldsImpl_ResponseAdapter.AuthFields.fromJson(reader, customScalarAdapters)
      // This check runs only after the fragment has been parsed, so an error inside AuthFields
      // surfaces before a missing __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return UpdateUserMutation.UpdateUser(
          __typename = __typename,
          authFields = _authFields_fragment_AuthFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserMutation.UpdateUser
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same JSON object right after __typename,
      // not into a nested object.
      AuthFieldsImpl_ResponseAdapter.AuthFields.toJson(writer, customScalarAdapters, value.authFields)
    }
  }
}
