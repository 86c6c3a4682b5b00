/*
 * Maps the GetMarketRatingLeaderboardQuery response between JSON and
 * GetMarketRatingLeaderboardQuery.Data. Data reads the single "getMarketRatingLeaderboard" key and
 * delegates its object to the GetMarketRatingLeaderboard adapter, wrapped in obj(true) so it is
 * buffered. That adapter reads "__typename", rewinds, and lets
 * MarketLeaderboardFieldsImpl_ResponseAdapter.MarketLeaderboardFields read the same object for the
 * fragment. Writing goes the same way: the key, then "__typename", then the fragment's fields.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetMarketRatingLeaderboardQuery
import com.apollographql.apollo.tornera.fragment.MarketLeaderboardFieldsImpl_ResponseAdapter

public object GetMarketRatingLeaderboardQuery_ResponseAdapter {
  public object Data : Adapter<GetMarketRatingLeaderboardQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "getMarketRatingLeaderboard"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketRatingLeaderboardQuery.Data {
      // Stays null until the key is matched. If the object ends without it, the Elvis branch below
      // calls missingField, which raises an error rather than building Data.
      var _getMarketRatingLeaderboard: GetMarketRatingLeaderboardQuery.GetMarketRatingLeaderboard? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) handles the braces of the nested object and buffers it. Without the
          // buffering, the rewind in GetMarketRatingLeaderboard.fromJson would have nothing to go
          // back to.
          0 -> _getMarketRatingLeaderboard =
              GetMarketRatingLeaderboard.obj(true).fromJson(reader, customScalarAdapters)
          else ->
            return GetMarketRatingLeaderboardQuery.Data(
              getMarketRatingLeaderboard =
              _getMarketRatingLeaderboard ?: missingField(reader, "getMarketRatingLeaderboard")
            )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMarketRatingLeaderboardQuery.Data
    ) {
      writer.name("getMarketRatingLeaderboard")
      GetMarketRatingLeaderboard.obj(true).toJson(writer, customScalarAdapters,
          value.getMarketRatingLeaderboard)
    }
  }

  public object GetMarketRatingLeaderboard :
      Adapter<GetMarketRatingLeaderboardQuery.GetMarketRatingLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMarketRatingLeaderboardQuery.GetMarketRatingLeaderboard {
      // Only "__typename" is picked out here. Every other field of the object is left to the
      // fragment adapter after the rewind.
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragment on MarketLeaderboard
      reader.rewind()
      // Both the typename and the fragment come from the same buffered object. This works only
      // because reader.rewind() above returned the reader to that object's start.
      val __marketLeaderboardFields =
          MarketLeaderboardFieldsImpl_ResponseAdapter.MarketLeaderboardFields.fromJson(reader,
          customScalarAdapters)
      return GetMarketRatingLeaderboardQuery.GetMarketRatingLeaderboard(
        __typename = _typename ?: missingField(reader, "__typename"),
        marketLeaderboardFields = __marketLeaderboardFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMarketRatingLeaderboardQuery.GetMarketRatingLeaderboard
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Runs after "__typename" has been written and inside the object opened by obj(true). The
      // fragment's fields therefore land in the same JSON object, not a nested one.
      MarketLeaderboardFieldsImpl_ResponseAdapter.MarketLeaderboardFields.toJson(writer,
          customScalarAdapters, value.marketLeaderboardFields)
    }
  }
}
