/*
 * Converts the access token query's response JSON to and from typed objects, nesting three
 * adapters in the shape data → user → twilioAccessToken → token. Data.fromJson reads "user"
 * through User, which reads "twilioAccessToken" through TwilioAccessToken. Each nested call is
 * wrapped by obj(), so the inner adapter sees only the fields of its own JSON object. Every field
 * is required, so a missing key at any level fails the whole parse. toJson walks the same chain in
 * the same order.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.FetchTwilioAccessTokenQuery

object FetchTwilioAccessTokenQuery_ResponseAdapter {
  object TwilioAccessToken : Adapter<FetchTwilioAccessTokenQuery.TwilioAccessToken> {
    /**
     * selectName returns a name's position in this list, so position 0 must stay "token" to match
     * the when branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchTwilioAccessTokenQuery.TwilioAccessToken {
      var token: String? = null

      while (true) {
        // Each pass reads the next key. For {"token":"abc"} the first call gives 0 and stores
        // "abc", and any later result other than 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "token" leaves it null, and missingField throws instead of building the
      // object.
      return FetchTwilioAccessTokenQuery.TwilioAccessToken(
        token = token ?: missingField(reader, "token")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchTwilioAccessTokenQuery.TwilioAccessToken,
    ) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }

  object User : Adapter<FetchTwilioAccessTokenQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("twilioAccessToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchTwilioAccessTokenQuery.User {
      var twilioAccessToken: FetchTwilioAccessTokenQuery.TwilioAccessToken? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the nested object, so TwilioAccessToken.fromJson reads
          // only the names and values inside it.
          0 -> twilioAccessToken = TwilioAccessToken.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return FetchTwilioAccessTokenQuery.User(
        twilioAccessToken = twilioAccessToken ?: missingField(reader, "twilioAccessToken")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchTwilioAccessTokenQuery.User,
    ) {
      // Only the field name is written here; the begin and end of the surrounding object come from
      // obj() in the parent adapter.
      writer.name("twilioAccessToken")
      TwilioAccessToken.obj().toJson(writer, customScalarAdapters, value.twilioAccessToken)
    }
  }

  object Data : Adapter<FetchTwilioAccessTokenQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FetchTwilioAccessTokenQuery.Data {
      var user: FetchTwilioAccessTokenQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchTwilioAccessTokenQuery.Data(
        user = user ?: missingField(reader, "user")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FetchTwilioAccessTokenQuery.Data,
    ) {
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }
}
