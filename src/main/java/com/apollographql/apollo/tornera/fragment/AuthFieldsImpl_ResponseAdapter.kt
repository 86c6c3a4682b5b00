/*
 * Converts AuthFields and its nested User to and from JSON. In that JSON the user object carries
 * __typename and the UserFields fragment's fields side by side in one object. The outer adapter
 * reads jwt as a string and hands the user value to User through obj(true), the buffered form that
 * lets User rewind the reader. User reads the object twice: first for __typename, then again from
 * the start through UserFieldsImpl_ResponseAdapter. Writing mirrors this flattened layout.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object AuthFieldsImpl_ResponseAdapter {
  public object AuthFields : Adapter<com.apollographql.apollo.tornera.fragment.AuthFields> {
    public val RESPONSE_NAMES: List<String> = listOf("jwt", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.AuthFields {
      var jwt: String? = null
      var user: com.apollographql.apollo.tornera.fragment.AuthFields.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> jwt = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) opens the nested object and buffers it, which the rewind in User.fromJson
          // relies on.
          1 -> user = User.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (jwt == null) {
        missingField(reader, "jwt")
      }
      if (user == null) {
        missingField(reader, "user")
      }

      return com.apollographql.apollo.tornera.fragment.AuthFields(
        jwt = jwt,
        user = user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.apollographql.apollo.tornera.fragment.AuthFields) {
      writer.name("jwt")
      StringAdapter.toJson(writer, customScalarAdapters, value.jwt)

      writer.name("user")
      // obj wraps User's output in the braces of the user object, since User itself writes only
      // names and values.
      User.obj(true).toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object User : Adapter<com.apollographql.apollo.tornera.fragment.AuthFields.User> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.AuthFields.User {
      var __typename: String? = null
      val userFields: UserFields

      // Only __typename is taken in this pass, and any other result ends it; the fragment read
      // after the rewind covers the remaining fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      userFields = UserFieldsImpl_ResponseAdapter.UserFields.fromJson(reader, customScalarAdapters)

      // Because missingField does not return, __typename is non-null by the time the User is
      // built.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.apollographql.apollo.tornera.fragment.AuthFields.User(
        __typename = __typename,
        userFields = userFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.AuthFields.User
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object right after __typename, not under a name of
      // their own, matching how fromJson reads them.
      UserFieldsImpl_ResponseAdapter.UserFields.toJson(writer, customScalarAdapters,
          value.userFields)
    }
  }
}
