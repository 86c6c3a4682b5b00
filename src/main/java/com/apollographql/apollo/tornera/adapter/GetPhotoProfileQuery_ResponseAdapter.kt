/*
 * Converts the JSON response of GetPhotoProfileQuery into its Data, User and Photo models, and
 * writes those models back out. Data reads the required "user" object through User, which reads an
 * optional "photo" object through Photo. obj(true) buffers Photo's object, so Photo can read
 * __typename, rewind, and hand the same object to the PhotoFields fragment adapter. A required
 * field that is still unset when a loop ends fails through missingField.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetPhotoProfileQuery
import com.apollographql.apollo.tornera.fragment.PhotoFieldsImpl_ResponseAdapter

object GetPhotoProfileQuery_ResponseAdapter {
  object Data : Adapter<GetPhotoProfileQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoProfileQuery.Data {
      var _user: GetPhotoProfileQuery.User? = null
      loop@ while(true) {
        // selectName gives the position of the matched name in RESPONSE_NAMES, and any other
        // result leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField never returns, so _user counts as non-null in the constructor below.
      if (_user == null) {
        missingField(reader, "user")
      }
      return GetPhotoProfileQuery.Data(
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoProfileQuery.Data
    ) {
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<GetPhotoProfileQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("photo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoProfileQuery.User {
      var _photo: GetPhotoProfileQuery.Photo? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null photo into a null Photo, and obj(true) buffers the object
          // because Photo.fromJson rewinds it.
          0 -> _photo = Photo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike user in Data, a photo that never appears stays null instead of being reported
      // missing.
      return GetPhotoProfileQuery.User(
        photo = _photo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoProfileQuery.User
    ) {
      writer.name("photo")
      Photo.obj(true).nullable().toJson(writer, customScalarAdapters, value.photo)
    }
  }

  object Photo : Adapter<GetPhotoProfileQuery.Photo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoProfileQuery.Photo {
      var __typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding goes back to the start of the buffered object, so the fragment adapter sees
      // every field a second time, __typename included.
      reader.rewind()
      val photoFields = PhotoFieldsImpl_ResponseAdapter.PhotoFields.fromJson(reader,
          customScalarAdapters)
      return GetPhotoProfileQuery.Photo(
        __typename = if (__typename == null) missingField(reader, "__typename") else __typename,
        photoFields = photoFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoProfileQuery.Photo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, under no name of
      // their own.
      PhotoFieldsImpl_ResponseAdapter.PhotoFields.toJson(writer, customScalarAdapters,
          value.photoFields)
    }
  }
}
