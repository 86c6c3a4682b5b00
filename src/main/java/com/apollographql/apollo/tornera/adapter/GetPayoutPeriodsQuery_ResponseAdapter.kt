/*
 * Maps the payoutPeriods response to GetPayoutPeriodsQuery.Data and back. Data reads the
 * payoutPeriods array one element at a time through a buffered object wrapper. PayoutPeriod turns
 * each element into its __typename plus the fields parsed by the PayoutPeriodListFields fragment
 * adapter. Each element is read twice from the same buffered object, once for __typename and once
 * after a rewind for the fragment, so the buffering in Data and the rewind in PayoutPeriod must be
 * kept together. Writing puts __typename and the fragment's fields into one flat object per
 * element.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetPayoutPeriodsQuery
import com.apollographql.apollo.tornera.fragment.PayoutPeriodListFieldsImpl_ResponseAdapter

public object GetPayoutPeriodsQuery_ResponseAdapter {
  public object Data : Adapter<GetPayoutPeriodsQuery.Data> {
    /**
     * This is the only expected key: selectName returns 0 for it and -1 once the response object
     * has no more keys.
     */
    public val RESPONSE_NAMES: List<String> = listOf("payoutPeriods")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPayoutPeriodsQuery.Data {
      var _payoutPeriods: List<GetPayoutPeriodsQuery.PayoutPeriod>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array and applies the buffered object adapter to each element;
          // an empty array gives an empty list, which is accepted, unlike an absent key.
          0 -> _payoutPeriods =
              PayoutPeriod.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An absent payoutPeriods key leaves the variable null, and missingField aborts the parse
      // with that field name.
      return GetPayoutPeriodsQuery.Data(payoutPeriods = _payoutPeriods
          ?: missingField(reader, "payoutPeriods"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPayoutPeriodsQuery.Data,
    ) {
      // Only this key and the array are written here; the enclosing object's start and end are
      // not.
      writer.name("payoutPeriods")
      // The same wrapped adapter used in fromJson writes each element as its own JSON object.
      PayoutPeriod.obj(true).list().toJson(writer, customScalarAdapters,
          value.payoutPeriods)
    }
  }

  public object PayoutPeriod : Adapter<GetPayoutPeriodsQuery.PayoutPeriod> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPayoutPeriodsQuery.PayoutPeriod {
      var __typename: String? = null
      // This loop only picks out __typename; it passes over the fragment's fields, which are read
      // after the rewind below.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets PayoutPeriodListFields parse the whole object from its start, including
      // fields skipped during the __typename scan. The reader must be buffered, which the
      // PayoutPeriod.obj(true) wrapper in Data ensures.
      reader.rewind()
      val _payoutPeriodListFields =
          PayoutPeriodListFieldsImpl_ResponseAdapter.PayoutPeriodListFields.fromJson(reader, customScalarAdapters)
      // __typename is checked after the fragment parse, so an element without it fails only after
      // the fragment adapter has already read it.
      return GetPayoutPeriodsQuery.PayoutPeriod(__typename = __typename
          ?: missingField(reader, "__typename"),
          payoutPeriodListFields = _payoutPeriodListFields)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPayoutPeriodsQuery.PayoutPeriod,
    ) {
      // The fragment adapter writes its fields into the element object already opened by the
      // wrapper, next to __typename, so each element stays one flat object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PayoutPeriodListFieldsImpl_ResponseAdapter.PayoutPeriodListFields.toJson(writer,
          customScalarAdapters, value.payoutPeriodListFields)
    }
  }
}
