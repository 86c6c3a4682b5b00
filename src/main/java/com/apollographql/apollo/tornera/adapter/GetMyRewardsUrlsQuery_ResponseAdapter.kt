/*
 * Converts the getMyRewardsUrls response between JSON and GetMyRewardsUrlsQuery.Data. Data finds
 * the single getMyRewardsUrls key and passes its object to GetMyRewardsUrls, which reads redeemURL
 * as a string and redeemablePoints as an Int. Nothing here rewinds the reader, so the nested
 * object is wrapped with plain obj() and streamed without buffering. Keys may arrive in any order,
 * and selectName skips keys it does not know.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetMyRewardsUrlsQuery

public object GetMyRewardsUrlsQuery_ResponseAdapter {
  public object Data : Adapter<GetMyRewardsUrlsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getMyRewardsUrls")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyRewardsUrlsQuery.Data {
      var _getMyRewardsUrls: GetMyRewardsUrlsQuery.GetMyRewardsUrls? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without the buffering flag reads the nested object straight from the stream,
          // which is enough because GetMyRewardsUrls never rewinds.
          0 -> _getMyRewardsUrls =
              GetMyRewardsUrls.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent getMyRewardsUrls key leaves the variable null, and missingField then ends the
      // parse with that field name.
      return GetMyRewardsUrlsQuery.Data(getMyRewardsUrls = _getMyRewardsUrls
          ?: missingField(reader, "getMyRewardsUrls"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyRewardsUrlsQuery.Data,
    ) {
      // Only this key and the nested object are written; the enclosing object's start and end come
      // from the caller.
      writer.name("getMyRewardsUrls")
      GetMyRewardsUrls.obj().toJson(writer, customScalarAdapters, value.getMyRewardsUrls)
    }
  }

  public object GetMyRewardsUrls : Adapter<GetMyRewardsUrlsQuery.GetMyRewardsUrls> {
    /**
     * Positions fix the branch numbers below: 0 is redeemURL, 1 is redeemablePoints.
     */
    public val RESPONSE_NAMES: List<String> = listOf("redeemURL", "redeemablePoints")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyRewardsUrlsQuery.GetMyRewardsUrls {
      var _redeemURL: String? = null
      var _redeemablePoints: Int? = null
      // Each pass reads one known key. For example, {"redeemablePoints":5,"redeemURL":"u"} takes
      // branch 1, then branch 0, then selectName reports the end and the loop breaks.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _redeemURL = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _redeemablePoints = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: redeemURL is checked first, then redeemablePoints, and the first
      // one that is still null makes missingField stop the parse.
      return GetMyRewardsUrlsQuery.GetMyRewardsUrls(redeemURL = _redeemURL
          ?: missingField(reader, "redeemURL"), redeemablePoints = _redeemablePoints
          ?: missingField(reader, "redeemablePoints"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyRewardsUrlsQuery.GetMyRewardsUrls,
    ) {
      // Output order is always redeemURL then redeemablePoints, whatever order the keys were read
      // in.
      writer.name("redeemURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.redeemURL)
      writer.name("redeemablePoints")
      IntAdapter.toJson(writer, customScalarAdapters, value.redeemablePoints)
    }
  }
}
