/*
 * Maps the GetSignedURLQuery response, in which Data requires a "getSignedURL" object that
 * GetSignedURL reads into two required strings, url and preSignedURL. Writing follows the same
 * shape, naming each field in the order RESPONSE_NAMES lists them.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetSignedURLQuery

object GetSignedURLQuery_ResponseAdapter {
  object Data : Adapter<GetSignedURLQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getSignedURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSignedURLQuery.Data {
      var _getSignedURL: GetSignedURLQuery.GetSignedURL? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around GetSignedURL's field loop, which
          // itself only reads names and values.
          0 -> _getSignedURL =
              GetSignedURL.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (_getSignedURL == null) {
        missingField(reader, "getSignedURL")
      }
      return GetSignedURLQuery.Data(
        getSignedURL = _getSignedURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSignedURLQuery.Data
    ) {
      writer.name("getSignedURL")
      GetSignedURL.obj().toJson(writer, customScalarAdapters,
          value.getSignedURL)
    }
  }

  object GetSignedURL : Adapter<GetSignedURLQuery.GetSignedURL> {
    /**
     * These positions must match the when branches below: 0 fills url and 1 fills preSignedURL.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "preSignedURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSignedURLQuery.GetSignedURL {
      var _url: String? = null
      var _preSignedURL: String? = null
      loop@ while(true) {
        // Fields may come in either order, and a repeated name just reassigns the variable, so the
        // later value wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _preSignedURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Either string that is still null after the loop makes missingField fail the parse.
      return GetSignedURLQuery.GetSignedURL(
        url = if (_url == null) missingField(reader, "url") else _url,
        preSignedURL = if (_preSignedURL == null) missingField(reader, "preSignedURL") else
            _preSignedURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSignedURLQuery.GetSignedURL
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("preSignedURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.preSignedURL)
    }
  }
}
