/*
 * Parses the GetIsMarketPlaceQuery response, whose optional marketplace object holds __typename
 * plus the fields of the IsMarketplaceFields fragment. Data reads marketplace through
 * obj(true).nullable(), so a JSON null skips the object reader. Otherwise Marketplace reads
 * __typename, rewinds, and lets the fragment adapter read the same object again. toJson mirrors
 * this, writing __typename and then the fragment's fields into one object.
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
import com.apollographql.apollo.tornera.GetIsMarketPlaceQuery
import com.apollographql.apollo.tornera.fragment.IsMarketplaceFieldsImpl_ResponseAdapter

object GetIsMarketPlaceQuery_ResponseAdapter {
  object Data : Adapter<GetIsMarketPlaceQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("marketplace")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIsMarketPlaceQuery.Data {
      var _marketplace: GetIsMarketPlaceQuery.Marketplace? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null marketplace leaves _marketplace null, and Data has no missingField
          // check, so both cases give marketplace = null. obj(true) buffers the object for the
          // rewind in Marketplace.fromJson.
          0 -> _marketplace = Marketplace.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetIsMarketPlaceQuery.Data(
        marketplace = _marketplace
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIsMarketPlaceQuery.Data) {
      writer.name("marketplace")
      // The marketplace key is always written, with a JSON null when value.marketplace is null.
      Marketplace.obj(true).nullable().toJson(writer, customScalarAdapters, value.marketplace)
    }
  }

  object Marketplace : Adapter<GetIsMarketPlaceQuery.Marketplace> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetIsMarketPlaceQuery.Marketplace {
      var _typename: String? = null

      while (true) {
        // Only __typename is taken here; the other keys are read by the fragment adapter after the
        // rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind moves back to the first key of the buffered object, so IsMarketplaceFields
      // reads it from the start.
      reader.rewind()
      val isMarketplaceFields = IsMarketplaceFieldsImpl_ResponseAdapter.IsMarketplaceFields.fromJson(reader, customScalarAdapters)

      // If __typename is absent, missingField is called after the fragment has already been
      // parsed.
      return GetIsMarketPlaceQuery.Marketplace(
        __typename = _typename ?: missingField(reader, "__typename"),
        isMarketplaceFields = isMarketplaceFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetIsMarketPlaceQuery.Marketplace) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
      // The fragment's fields are written straight into the open object after __typename, without
      // a name of their own.
      IsMarketplaceFieldsImpl_ResponseAdapter.IsMarketplaceFields.toJson(writer, customScalarAdapters, value.isMarketplaceFields)
    }
  }
}
