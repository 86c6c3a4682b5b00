/*
 * Reads and writes the GetMyJobLeaderboardQuery response. Data.fromJson looks for
 * "getMyJobLeaderboard" and parses its value through GetMyJobLeaderboard.obj(true), which buffers
 * the object. GetMyJobLeaderboard.fromJson collects "__typename", rewinds, and builds
 * personalLeaderboardFields with PersonalLeaderboardFieldsImpl_ResponseAdapter from the same
 * object. toJson writes "__typename" first, then the fragment's fields.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetMyJobLeaderboardQuery
import com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFieldsImpl_ResponseAdapter

public object GetMyJobLeaderboardQuery_ResponseAdapter {
  public object Data : Adapter<GetMyJobLeaderboardQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "getMyJobLeaderboard"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyJobLeaderboardQuery.Data {
      // Set each time selectName returns 0, so a later duplicate key wins. Null at the end means
      // the key never appeared, and missingField raises an error.
      var _getMyJobLeaderboard: GetMyJobLeaderboardQuery.GetMyJobLeaderboard? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getMyJobLeaderboard = GetMyJobLeaderboard.obj(true).fromJson(reader,
              customScalarAdapters)
          else ->
            return GetMyJobLeaderboardQuery.Data(
              getMyJobLeaderboard = _getMyJobLeaderboard ?: missingField(reader, "getMyJobLeaderboard")
            )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyJobLeaderboardQuery.Data
    ) {
      // The field name has to be written before the nested object. obj(true) then opens and closes
      // that object around GetMyJobLeaderboard.toJson.
      writer.name("getMyJobLeaderboard")
      GetMyJobLeaderboard.obj(true).toJson(writer, customScalarAdapters,
          value.getMyJobLeaderboard)
    }
  }

  public object GetMyJobLeaderboard : Adapter<GetMyJobLeaderboardQuery.GetMyJobLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyJobLeaderboardQuery.GetMyJobLeaderboard {
      // Filled only if "__typename" occurs in the object. The loop ends on the first selectName
      // result other than 0, and the object is then rewound for the fragment.
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragment on PersonalLeaderboard
      reader.rewind()
      // The fragment adapter starts again at the first key because of the rewind. It reads from
      // the buffer that obj(true) built in Data.
      val __personalLeaderboardFields =
          PersonalLeaderboardFieldsImpl_ResponseAdapter.PersonalLeaderboardFields.fromJson(reader,
          customScalarAdapters)
      return GetMyJobLeaderboardQuery.GetMyJobLeaderboard(
        __typename = _typename ?: missingField(reader, "__typename"),
        personalLeaderboardFields = __personalLeaderboardFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyJobLeaderboardQuery.GetMyJobLeaderboard
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields after "__typename", inside the same object that obj(true)
      // opened.
      PersonalLeaderboardFieldsImpl_ResponseAdapter.PersonalLeaderboardFields.toJson(writer,
          customScalarAdapters, value.personalLeaderboardFields)
    }
  }
}
