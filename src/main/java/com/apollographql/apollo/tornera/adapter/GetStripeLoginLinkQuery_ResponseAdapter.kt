/*
 * Reads and writes the GetStripeLoginLinkQuery response, whose only field is the required string
 * "stripeLoginLink". The read loop keeps the last matched value. A response without the field
 * fails in missingField instead of producing Data with a null link.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.tornera.GetStripeLoginLinkQuery

object GetStripeLoginLinkQuery_ResponseAdapter {
  object Data : Adapter<GetStripeLoginLinkQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("stripeLoginLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetStripeLoginLinkQuery.Data {
      var _stripeLoginLink: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is the only one, so any other selectName result ends the loop.
          0 -> _stripeLoginLink =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField never returns, so past this check the link is non-null for the Data
      // constructor.
      if (_stripeLoginLink == null) {
        missingField(reader, "stripeLoginLink")
      }
      return GetStripeLoginLinkQuery.Data(
        stripeLoginLink = _stripeLoginLink
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetStripeLoginLinkQuery.Data
    ) {
      writer.name("stripeLoginLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.stripeLoginLink)
    }
  }
}
