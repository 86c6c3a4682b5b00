/*
 * Converts the GetUserScheduleQuery response between JSON and its Data and User objects in both
 * directions. Data reads the single "user" key and passes the nested object to User through a
 * buffered obj wrapper. User scans that object for __typename, rewinds it and lets the
 * UserScheduleFields fragment adapter read the same object, then combines both results. toJson
 * follows the same path outward, writing "user", then __typename and the fragment's fields into
 * one object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetUserScheduleQuery
import com.apollographql.apollo.tornera.fragment.UserScheduleFieldsImpl_ResponseAdapter

public object GetUserScheduleQuery_ResponseAdapter {
  public object Data : Adapter<GetUserScheduleQuery.Data> {
    /**
     * The position of a key in this list is the index selectName returns for it, so 0 stands for
     * "user".
     */
    public val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserScheduleQuery.Data {
      var user: GetUserScheduleQuery.User? = null
      // The loop stops on the first selectName result other than 0; a second "user" key would
      // overwrite the first value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The argument of obj is true, so the reader can rewind the user object and read
          // it a second time for the fragment.
          0 -> user = User.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null user means the key never matched, and missingField throws instead of building Data
      // with an absent non-null field.
      return GetUserScheduleQuery.Data(
        user = user ?: missingField(reader, "user")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserScheduleQuery.Data) {
      writer.name("user")
      // obj(true) opens and closes the JSON object around whatever User.toJson writes.
      User.obj(true).toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object User : Adapter<GetUserScheduleQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserScheduleQuery.User {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // This call runs before the __typename check below, so a missing __typename is reported only
      // after the fragment has parsed successfully.
      val userScheduleFields = UserScheduleFieldsImpl_ResponseAdapter.UserScheduleFields.fromJson(reader, customScalarAdapters)
      return GetUserScheduleQuery.User(
        __typename = __typename ?: missingField(reader, "__typename"), userScheduleFields = userScheduleFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserScheduleQuery.User) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename, the one opened by
      // obj(true) in Data.toJson.
      UserScheduleFieldsImpl_ResponseAdapter.UserScheduleFields.toJson(writer, customScalarAdapters, value.userScheduleFields)
    }
  }
}
