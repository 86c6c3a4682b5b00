/*
 * Reads and writes the JSON for a user slot fragment. The outer adapter maps the object's keys to
 * five local variables, requires four of them, and hands the nested photo object to the inner
 * Photo adapter. Photo reads its own __typename, then rewinds to the start of the same object so
 * the PhotoFields fragment adapter can read it again. For that rewind to work, the photo object
 * must be buffered before Photo sees it.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UserSlotFieldsImpl_ResponseAdapter {

    object UserSlotFields: Adapter<com.apollographql.apollo.tornera.fragment.UserSlotFields> {
        /**
         * selectName returns a key's index in this list, and the when-branches in fromJson are
         * keyed to those indexes, so the two must stay in the same order.
         */
        val RESPONSE_NAMES = listOf<String>("id", "firstName", "lastName", "phone", "photo")
    
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.UserSlotFields {
            var id: String? = null
            var firstName: String? = null
            var lastName: String? = null
            var phone: String? = null
            var photo: com.apollographql.apollo.tornera.fragment.UserSlotFields.Photo? = null
            while (true) {
                // Keys may arrive in any order; any result outside 0 to 4 ends the loop and leaves
                // unset fields null.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> phone = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the photo object so that the rewind inside Photo.fromJson
                    // can read it twice, and nullable() turns a JSON null into a null photo.
                    4 -> photo = Photo.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The checks run in this order, so input holding only id and phone reports firstName
            // first; photo has no check and may stay null.
            if (id == null) {
                missingField(reader, "id")
            }
            if (firstName == null) {
                missingField(reader, "firstName")
            }
            if (lastName == null) {
                missingField(reader, "lastName")
            }
            if (phone == null) {
                missingField(reader, "phone")
            }
            return com.apollographql.apollo.tornera.fragment.UserSlotFields(
                id= id,
                firstName= firstName,
                lastName= lastName,
                phone= phone,
                photo= photo
            )
        }
    
        /**
         * Writes the five fields in a fixed order without opening or closing an object, so the
         * caller must have begun one; the photo uses the same buffered, nullable wrapper as
         * reading.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.tornera.fragment.UserSlotFields) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("firstName")
            StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("lastName")
            StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("phone")
            StringAdapter.toJson(writer, customScalarAdapters, value.phone)
            writer.name("photo")
            Photo.obj(true).nullable().toJson(writer, customScalarAdapters, value.photo)
        }
    }

    object Photo: Adapter<com.apollographql.apollo.tornera.fragment.UserSlotFields.Photo> {
        val RESPONSE_NAMES = listOf<String>("__typename")
    
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.UserSlotFields.Photo {
            var __typename: String? = null
            // RESPONSE_NAMES has one entry, so this loops while the next key is __typename and
            // stops at any other result.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            var photoFields: PhotoFields? = null
            // Returns to the start of this object so the fragment adapter sees all of its keys,
            // including __typename, which the loop above has already consumed.
            reader.rewind()
            photoFields = PhotoFieldsImpl_ResponseAdapter.PhotoFields.fromJson(reader, customScalarAdapters)
            // This check comes after the fragment read, so an error raised inside PhotoFields is
            // reported before a missing __typename.
            if (__typename == null) {
                missingField(reader, "__typename")
            }
            return com.apollographql.apollo.tornera.fragment.UserSlotFields.Photo(
                __typename= __typename,
                photoFields= photoFields
            )
        }
    
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.tornera.fragment.UserSlotFields.Photo) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    
            // No object is opened between the two writes, so whatever PhotoFields emits follows
            // __typename directly.
            PhotoFieldsImpl_ResponseAdapter.PhotoFields.toJson(writer, customScalarAdapters, value.photoFields)
        }
    }
}
