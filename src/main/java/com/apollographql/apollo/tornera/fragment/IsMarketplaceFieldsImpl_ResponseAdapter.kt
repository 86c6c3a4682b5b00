/*
 * Reads and writes the JSON of an account's marketplace details as IsMarketplaceFields. fromJson
 * matches each name against RESPONSE_NAMES, keeps the value in a nullable local and builds the
 * data class once the loop ends. toJson writes the three names back in the same order.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IsMarketplaceFieldsImpl_ResponseAdapter {
  object IsMarketplaceFields : Adapter<com.apollographql.apollo.tornera.fragment.IsMarketplaceFields> {
    /**
     * The position of each name is its branch number in fromJson, so this list and the when must
     * change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "account_code",
      "market_code",
      "is_market_place"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.IsMarketplaceFields {
      var account_code: String? = null
      var market_code: String? = null
      var is_market_place: Boolean? = null
      while (true) {
        // Any index other than 0, 1 or 2 ends the loop; if a name repeats, its later value
        // replaces the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> account_code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> market_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> is_market_place = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent account_code makes missingField throw, while an absent or null market_code or
      // is_market_place simply stays null.
      return com.apollographql.apollo.tornera.fragment.IsMarketplaceFields(
        account_code = account_code ?: missingField(reader, "account_code"),
        market_code = market_code,
        is_market_place = is_market_place
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.IsMarketplaceFields
    ) {
      // Every name is written, null values included, so an object read without market_code is
      // written back with an explicit null for it.
      writer.name("account_code")
      StringAdapter.toJson(writer, customScalarAdapters, value.account_code)
      writer.name("market_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.market_code)
      writer.name("is_market_place")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_market_place)
    }
  }
}
