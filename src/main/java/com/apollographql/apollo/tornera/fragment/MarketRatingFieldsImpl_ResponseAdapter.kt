/*
 * Reads and writes the market rating fragment as four scalar fields of one JSON object, which may
 * appear in any order. rank, workerCount and marketName are required, while value may be null.
 * When used inside a ranking adapter, it runs on a reader that has already been rewound, so it
 * starts again from the first field of the enclosing object.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MarketRatingFieldsImpl_ResponseAdapter {
  object MarketRatingFields : Adapter<com.apollographql.apollo.tornera.fragment.MarketRatingFields> {
    /**
     * The when branches below depend on this order: index 0 is rank and index 3 is value.
     */
    val RESPONSE_NAMES: List<String> = listOf("rank", "workerCount", "marketName", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.MarketRatingFields {
      var rank: Int? = null
      var workerCount: Int? = null
      var marketName: String? = null
      var value: Double? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> workerCount = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> marketName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField has return type Nothing, so after these checks the compiler treats rank,
      // workerCount and marketName as non-null, which the constructor requires. value has no
      // check, so a missing value and a JSON null both leave it null.
      if (rank == null) {
        missingField(reader, "rank")
      }
      if (workerCount == null) {
        missingField(reader, "workerCount")
      }
      if (marketName == null) {
        missingField(reader, "marketName")
      }
      return com.apollographql.apollo.tornera.fragment.MarketRatingFields(
        rank = rank,
        workerCount = workerCount,
        marketName = marketName,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.MarketRatingFields
    ) {
      // Fields are always written in this fixed order, with no object braces. They go into the
      // caller's open object, after __typename when nested in a ranking.
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("workerCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.workerCount)

      writer.name("marketName")
      StringAdapter.toJson(writer, customScalarAdapters, value.marketName)

      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
