/*
 * Converts PriceFields to and from JSON inside an object that the caller has already opened and
 * will close. fromJson fills locals by the index that selectName returns and then requires both
 * fields. toJson writes the two names and values in a fixed order.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object PriceFieldsImpl_ResponseAdapter {
  public object PriceFields : Adapter<com.apollographql.apollo.tornera.fragment.PriceFields> {
    /**
     * Index order must match the when branches in fromJson: 0 is amount and 1 is currency.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "amount",
      "currency"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.PriceFields {
      var amount: Int? = null
      var currency: String? = null
      // Any result other than 0 or 1 ends the loop. A repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so after these checks the locals smart-cast to non-null for
      // the constructor.
      if (amount == null) {
        missingField(reader, "amount")
      }
      if (currency == null) {
        missingField(reader, "currency")
      }
      return com.apollographql.apollo.tornera.fragment.PriceFields(
        amount = amount,
        currency = currency
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PriceFields,
    ) {
      writer.name("amount")
      IntAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    }
  }
}
