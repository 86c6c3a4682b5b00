/*
 * Converts the availability bonus query's response JSON to and from typed objects. Data holds an
 * optional getAvailabilityBonusV2 object, which in turn holds an optional BonusAmount number.
 * Neither level calls missingField, so an absent key and a JSON null both end up as null in the
 * result.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetAvailabilityBonusQuery

object GetAvailabilityBonusQuery_ResponseAdapter {
  object GetAvailabilityBonusV2 : Adapter<GetAvailabilityBonusQuery.GetAvailabilityBonusV2> {
    /**
     * The key is capitalised and must match the response exactly, since selectName compares names
     * as written.
     */
    val RESPONSE_NAMES: List<String> = listOf("BonusAmount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAvailabilityBonusQuery.GetAvailabilityBonusV2 {
      var bonusAmount: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter accepts a JSON null, so {"BonusAmount": null} and {} both give
          // bonusAmount = null, while {"BonusAmount": 12.5} gives 12.5.
          0 -> bonusAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAvailabilityBonusQuery.GetAvailabilityBonusV2(
        BonusAmount = bonusAmount
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAvailabilityBonusQuery.GetAvailabilityBonusV2,
    ) {
      writer.name("BonusAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.BonusAmount)
    }
  }

  object Data : Adapter<GetAvailabilityBonusQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getAvailabilityBonusV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAvailabilityBonusQuery.Data {
      var getAvailabilityBonusV2: GetAvailabilityBonusQuery.GetAvailabilityBonusV2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() is applied outside obj(), so a JSON null for the whole object is returned
          // as null before any braces are expected.
          0 -> getAvailabilityBonusV2 = GetAvailabilityBonusV2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAvailabilityBonusQuery.Data(
        getAvailabilityBonusV2 = getAvailabilityBonusV2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAvailabilityBonusQuery.Data,
    ) {
      writer.name("getAvailabilityBonusV2")
      // A null value is written as JSON null rather than skipped, so the key always appears in the
      // output.
      GetAvailabilityBonusV2.obj().nullable().toJson(writer, customScalarAdapters,
          value.getAvailabilityBonusV2)
    }
  }
}
