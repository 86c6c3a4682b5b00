/*
 * Parses the GetUserQuery response, in which Data requires a "user" object that User reads in two
 * passes. obj(true) buffers the user object, so User can first pick out __typename, then rewind
 * and let the UserFields fragment adapter read the same object for its own fields. Writing
 * reverses this: __typename comes first, then the fragment's fields go into the same object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetUserQuery
import com.apollographql.apollo.tornera.fragment.UserFieldsImpl_ResponseAdapter

object GetUserQuery_ResponseAdapter {
  object Data : Adapter<GetUserQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserQuery.Data {
      var _user: GetUserQuery.User? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering is needed here because User.fromJson calls rewind, and rewind relies on this
          // buffered copy of the object.
          0 -> _user = User.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (_user == null) {
        missingField(reader, "user")
      }
      return GetUserQuery.Data(
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserQuery.Data
    ) {
      writer.name("user")
      User.obj(true).toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<GetUserQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserQuery.User {
      var __typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding moves back to the first field, so UserFields reads the whole object, __typename
      // included.
      reader.rewind()
      val userFields = UserFieldsImpl_ResponseAdapter.UserFields.fromJson(reader,
          customScalarAdapters)
      // A user object without __typename fails in missingField here, after the fragment adapter
      // has already run.
      return GetUserQuery.User(
        __typename = if (__typename == null) missingField(reader, "__typename") else __typename,
        userFields = userFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUserQuery.User
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFieldsImpl_ResponseAdapter.UserFields.toJson(writer, customScalarAdapters,
          value.userFields)
    }
  }
}
