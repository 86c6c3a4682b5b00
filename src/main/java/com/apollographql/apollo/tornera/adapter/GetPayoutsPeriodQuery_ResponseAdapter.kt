/*
 * Converts the payoutPeriod response to GetPayoutsPeriodQuery.Data and back. Data reads one
 * payoutPeriod object through a buffered wrapper and passes it to PayoutPeriod. PayoutPeriod reads
 * __typename, rewinds, and lets the PayoutPeriodFields fragment adapter read the whole object
 * again. The rewind works only on the buffered wrapper; otherwise this single-object adapter reads
 * in two passes like the list-based payout periods adapter.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetPayoutsPeriodQuery
import com.apollographql.apollo.tornera.fragment.PayoutPeriodFieldsImpl_ResponseAdapter

public object GetPayoutsPeriodQuery_ResponseAdapter {
  public object Data : Adapter<GetPayoutsPeriodQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("payoutPeriod")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPayoutsPeriodQuery.Data {
      var _payoutPeriod: GetPayoutsPeriodQuery.PayoutPeriod? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) loads the whole payoutPeriod object into memory so that
          // PayoutPeriod.fromJson can rewind to its start.
          0 -> _payoutPeriod =
              PayoutPeriod.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without payoutPeriod reaches missingField, which does not return, so Data is
      // never built with a missing value.
      return GetPayoutsPeriodQuery.Data(payoutPeriod = _payoutPeriod
          ?: missingField(reader, "payoutPeriod"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPayoutsPeriodQuery.Data,
    ) {
      // Only the key and its object are written; the outer object's start and end come from the
      // caller.
      writer.name("payoutPeriod")
      PayoutPeriod.obj(true).toJson(writer, customScalarAdapters, value.payoutPeriod)
    }
  }

  public object PayoutPeriod : Adapter<GetPayoutsPeriodQuery.PayoutPeriod> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPayoutsPeriodQuery.PayoutPeriod {
      var __typename: String? = null
      // Only __typename is collected in this pass; selectName skips every other key until the
      // object ends.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the buffered reader to the start of the payoutPeriod object; without this the
      // fragment adapter would start at the object's end and find none of its fields.
      reader.rewind()
      val _payoutPeriodFields = PayoutPeriodFieldsImpl_ResponseAdapter.PayoutPeriodFields.fromJson(reader, customScalarAdapters)
      // A missing __typename is detected only here, after the fragment adapter has already read
      // the object.
      return GetPayoutsPeriodQuery.PayoutPeriod(__typename = __typename
          ?: missingField(reader, "__typename"),
          payoutPeriodFields = _payoutPeriodFields)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPayoutsPeriodQuery.PayoutPeriod,
    ) {
      // Output is one flat object: __typename, then whatever PayoutPeriodFields writes into the
      // same open object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PayoutPeriodFieldsImpl_ResponseAdapter.PayoutPeriodFields.toJson(writer,
          customScalarAdapters, value.payoutPeriodFields)
    }
  }
}
