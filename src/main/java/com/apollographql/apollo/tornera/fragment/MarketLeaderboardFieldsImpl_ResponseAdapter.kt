/*
 * Converts the market leaderboard fragment between JSON and its Kotlin model, with one adapter
 * object for each selection level. The top adapter reads a list of rankings, a single ranking and
 * a market count, and hands each ranking object to MarketRanking or MyMarketRanking. Those two
 * adapters read only __typename themselves. They then rewind the buffered object so the
 * MarketRatingFields adapter can read the rating fields from the same JSON object a second time.
 * Writing follows the same path, emitting __typename and then the rating fields into one flat
 * object.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MarketLeaderboardFieldsImpl_ResponseAdapter {
  object MarketLeaderboardFields :
      Adapter<com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches below are
     * keyed on 0, 1 and 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("marketRankings", "myMarketRanking", "marketCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields {
      var marketRankings:
          List<com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields.MarketRanking>? =
          null
      var myMarketRanking:
          com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields.MyMarketRanking? = null
      var marketCount: Int? = null
      // Fields may arrive in any order, and each recognised name fills its variable. Any result
      // outside 0..2 ends the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each ranking object so MarketRanking can rewind it, and list()
          // applies that to every element of the JSON array. An empty array gives an empty list,
          // which still passes the null check below.
          0 -> marketRankings =
              MarketRanking.obj(true).list().fromJson(reader,
              customScalarAdapters)
          1 -> myMarketRanking =
              MyMarketRanking.obj(true).fromJson(reader, customScalarAdapters)
          2 -> marketCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // These checks run only after the loop ends. missingField does not return, so the first
      // absent field in this order stops parsing with an error naming that field.
      if (marketRankings == null) {
        missingField(reader, "marketRankings")
      }
      if (myMarketRanking == null) {
        missingField(reader, "myMarketRanking")
      }
      if (marketCount == null) {
        missingField(reader, "marketCount")
      }
      return com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields(
        marketRankings = marketRankings,
        myMarketRanking = myMarketRanking,
        marketCount = marketCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields
    ) {
      // Only names and values are written here, with no beginObject or endObject, so the caller
      // must already have an object open.
      writer.name("marketRankings")
      MarketRanking.obj(true).list().toJson(writer, customScalarAdapters,
          value.marketRankings)

      writer.name("myMarketRanking")
      MyMarketRanking.obj(true).toJson(writer, customScalarAdapters,
          value.myMarketRanking)

      writer.name("marketCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.marketCount)
    }
  }

  object MarketRanking :
      Adapter<com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields.MarketRanking> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields.MarketRanking {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding goes back to the start of this object, which works only because the caller
      // wrapped this adapter with obj(true). The fragment adapter then reads the rating fields
      // from the same object. For example, {"__typename":"Market","rank":2,...} is read once for
      // __typename and again for rank.
      reader.rewind()
      val marketRatingFields =
          MarketRatingFieldsImpl_ResponseAdapter.MarketRatingFields.fromJson(reader,
          customScalarAdapters)
      // This check comes after the fragment read, so a missing rating field is reported before a
      // missing __typename.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields.MarketRanking(
        __typename = __typename,
        marketRatingFields = marketRatingFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields.MarketRanking
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object right after __typename. This gives one flat
      // object with __typename, rank, workerCount, marketName and value, not a nested one.
      MarketRatingFieldsImpl_ResponseAdapter.MarketRatingFields.toJson(writer,
          customScalarAdapters, value.marketRatingFields)
    }
  }

  object MyMarketRanking :
      Adapter<com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields.MyMarketRanking> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields.MyMarketRanking {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same two-pass read as in MarketRanking: __typename is read first, then the
      // buffered object is rewound and read again for the rating fields.
      reader.rewind()
      val marketRatingFields =
          MarketRatingFieldsImpl_ResponseAdapter.MarketRatingFields.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields.MyMarketRanking(
        __typename = __typename,
        marketRatingFields = marketRatingFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields.MyMarketRanking
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MarketRatingFieldsImpl_ResponseAdapter.MarketRatingFields.toJson(writer,
          customScalarAdapters, value.marketRatingFields)
    }
  }
}
