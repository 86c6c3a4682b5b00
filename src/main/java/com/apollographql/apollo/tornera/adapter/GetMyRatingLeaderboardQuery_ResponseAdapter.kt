/*
 * Reads and writes the GetMyRatingLeaderboardQuery response, shaped like the job leaderboard query
 * and using the same PersonalLeaderboardFields fragment adapter. Data.fromJson finds
 * "getMyRatingLeaderboard" and parses it through GetMyRatingLeaderboard.obj(true) so the object is
 * buffered. GetMyRatingLeaderboard.fromJson then reads "__typename", rewinds, and lets the
 * fragment adapter read the whole object again. toJson emits the key, "__typename" and the
 * fragment's fields in that order.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetMyRatingLeaderboardQuery
import com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFieldsImpl_ResponseAdapter

public object GetMyRatingLeaderboardQuery_ResponseAdapter {
  public object Data : Adapter<GetMyRatingLeaderboardQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "getMyRatingLeaderboard"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyRatingLeaderboardQuery.Data {
      // Left null if the key is missing, in which case missingField raises an error instead of
      // returning Data. A second occurrence of the key replaces the first value read.
      var _getMyRatingLeaderboard: GetMyRatingLeaderboardQuery.GetMyRatingLeaderboard? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getMyRatingLeaderboard = GetMyRatingLeaderboard.obj(true).fromJson(reader,
              customScalarAdapters)
          else ->
            return GetMyRatingLeaderboardQuery.Data(
              getMyRatingLeaderboard = _getMyRatingLeaderboard ?: missingField(reader, "getMyRatingLeaderboard")
            )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyRatingLeaderboardQuery.Data
    ) {
      // The key is written here, while obj(true) supplies the braces of the nested object around
      // GetMyRatingLeaderboard.toJson.
      writer.name("getMyRatingLeaderboard")
      GetMyRatingLeaderboard.obj(true).toJson(writer, customScalarAdapters,
          value.getMyRatingLeaderboard)
    }
  }

  public object GetMyRatingLeaderboard : Adapter<GetMyRatingLeaderboardQuery.GetMyRatingLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyRatingLeaderboardQuery.GetMyRatingLeaderboard {
      // Only this one name is listed in RESPONSE_NAMES, so selectName returns 0 just for
      // "__typename". Any other result breaks the loop.
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragment on PersonalLeaderboard
      reader.rewind()
      // reader.rewind() moves back to the start of the buffered object. PersonalLeaderboardFields
      // therefore sees every key, including those the loop above passed over.
      val __personalLeaderboardFields =
          PersonalLeaderboardFieldsImpl_ResponseAdapter.PersonalLeaderboardFields.fromJson(reader,
          customScalarAdapters)
      return GetMyRatingLeaderboardQuery.GetMyRatingLeaderboard(
        __typename = _typename ?: missingField(reader, "__typename"),
        personalLeaderboardFields = __personalLeaderboardFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyRatingLeaderboardQuery.GetMyRatingLeaderboard
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the fragment's fields after "__typename" in the same object, matching the order
      // fromJson reads them.
      PersonalLeaderboardFieldsImpl_ResponseAdapter.PersonalLeaderboardFields.toJson(writer,
          customScalarAdapters, value.personalLeaderboardFields)
    }
  }
}
