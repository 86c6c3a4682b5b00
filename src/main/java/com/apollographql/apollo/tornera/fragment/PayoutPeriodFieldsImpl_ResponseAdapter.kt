/*
 * Converts PayoutPeriodFields to and from JSON with Apollo's JsonReader and JsonWriter. The outer
 * adapter collects eight named fields in whatever order they arrive and hands the three
 * object-valued ones to the sibling TotalAmount, Summary and Payout adapters. Only after that does
 * it check that each field was present. Each sibling reads __typename, rewinds the reader and
 * passes the same object to another fragment's adapter, so one JSON object fills both the wrapper
 * and its fragment. Writing mirrors this order.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PayoutPeriodFieldsImpl_ResponseAdapter {
  /**
   * Inside this object the names TotalAmount, Summary and Payout refer to the sibling adapter
   * objects, which is why the data classes are written out with their full package.
   */
  object PayoutPeriodFields : Adapter<com.apollographql.apollo.tornera.fragment.PayoutPeriodFields> {
    /**
     * The position in this list is the index that selectName returns, so the branches in fromJson
     * must keep the same order as these names.
     */
    val RESPONSE_NAMES = listOf<String>(
            "start",
            "end",
            "dateToProcessTimestamp",
            "totalAmount",
            "totalMinutes",
            "totalJobs",
            "summary",
            "payouts"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.PayoutPeriodFields {
      var start: Int? = null
      var end: Int? = null
      var dateToProcessTimestamp: Int? = null
      var totalAmount: com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.TotalAmount? = null
      var totalMinutes: Int? = null
      var totalJobs: Int? = null
      var summary: com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.Summary? = null
      var payouts: List<com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.Payout>? = null
      // Values wait in nullable locals until the object ends; if a name appears twice, the later
      // value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> start = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> end = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> dateToProcessTimestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) asks for a buffered object read, which the nested adapters need because they
          // call reader.rewind() on that object.
          3 -> totalAmount = TotalAmount.obj(true).fromJson(reader, customScalarAdapters)
          4 -> totalMinutes = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> totalJobs = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> summary = Summary.obj(true).fromJson(reader, customScalarAdapters)
          // Each array element goes through the same buffered Payout adapter; an empty array gives
          // an empty list, which still passes the presence check below.
          7 -> payouts = Payout.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Presence is checked only after the object has been consumed; the first absent field in
      // this sequence is the one reported, so with both start and payouts missing the error names
      // start.
      if (start == null) missingField(reader, "start")
      if (end == null) missingField(reader, "end")
      if (dateToProcessTimestamp == null) missingField(reader, "dateToProcessTimestamp")
      if (totalAmount == null) missingField(reader, "totalAmount")
      if (totalMinutes == null) missingField(reader, "totalMinutes")
      if (totalJobs == null) missingField(reader, "totalJobs")
      if (summary == null) missingField(reader, "summary")
      if (payouts == null) missingField(reader, "payouts")
      // These !! casts cannot fail, because every null local has already sent control into
      // missingField, which does not return.
      return com.apollographql.apollo.tornera.fragment.PayoutPeriodFields(
              start = start!!,
              end = end!!,
              dateToProcessTimestamp = dateToProcessTimestamp!!,
              totalAmount = totalAmount!!,
              totalMinutes = totalMinutes!!,
              totalJobs = totalJobs!!,
              summary = summary!!,
              payouts = payouts!!
      )
    }

    /**
     * Writes only name/value pairs, so the caller must already have opened the enclosing object on
     * writer.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.PayoutPeriodFields,
    ) {
      writer.name("start")
      IntAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("end")
      IntAdapter.toJson(writer, customScalarAdapters, value.end)

      writer.name("dateToProcessTimestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.dateToProcessTimestamp)

      writer.name("totalAmount")
      TotalAmount.obj(true).toJson(writer, customScalarAdapters, value.totalAmount)

      writer.name("totalMinutes")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalMinutes)

      writer.name("totalJobs")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalJobs)

      writer.name("summary")
      Summary.obj(true).toJson(writer, customScalarAdapters, value.summary)

      writer.name("payouts")
      Payout.obj(true).list().toJson(writer, customScalarAdapters, value.payouts)

    }
  }

  /**
   * Reads a wrapper whose only own field is __typename; the rest of the object is parsed by the
   * PriceFields fragment adapter.
   */
  object TotalAmount : Adapter<com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.TotalAmount> {
    val RESPONSE_NAMES = listOf<String>(
            "__typename"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.TotalAmount {
      var __typename: String? = null
      // The loop stops as soon as selectName no longer reports __typename.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // Because of the rewind, the PriceFields adapter scans this object from its first key and
      // does its own field matching over the whole object.
      val priceFields = PriceFieldsImpl_ResponseAdapter.PriceFields.fromJson(reader, customScalarAdapters)

      // This check runs after the fragment is parsed, so an error from the PriceFields adapter is
      // raised before a missing __typename would be. Since missingField does not return,
      // __typename is non-null below without a cast.
      if (__typename == null) missingField(reader, "__typename")
      return com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.TotalAmount(
              __typename = __typename,
              priceFields = priceFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.TotalAmount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go flat into the same object right after __typename, which matches
      // how fromJson reads both from one object.
      PriceFieldsImpl_ResponseAdapter.PriceFields.toJson(writer, customScalarAdapters, value.priceFields)
    }
  }

  /**
   * Follows the same read, rewind and delegate steps as TotalAmount, with PayoutSummaryFields as
   * the fragment that shares the object.
   */
  object Summary : Adapter<com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.Summary> {
    val RESPONSE_NAMES = listOf<String>(
            "__typename"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.Summary {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // Without the rewind, the fragment adapter would start wherever the __typename loop left the
      // reader instead of at the first key.
      val payoutSummaryFields =
          PayoutSummaryFieldsImpl_ResponseAdapter.PayoutSummaryFields.fromJson(reader, customScalarAdapters)

      if (__typename == null) missingField(reader, "__typename")
      return com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.Summary(
              __typename = __typename,
              payoutSummaryFields = payoutSummaryFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.Summary,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PayoutSummaryFieldsImpl_ResponseAdapter.PayoutSummaryFields.toJson(writer, customScalarAdapters,
              value.payoutSummaryFields)
    }
  }

  /**
   * Handles one element of payouts; the list() wrapper in the outer adapter calls it once for each
   * array element.
   */
  object Payout : Adapter<com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.Payout> {
    val RESPONSE_NAMES = listOf<String>(
            "__typename"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.Payout {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // PayoutFields reads the whole element object again, so its fields sit beside __typename in
      // the same JSON object.
      val payoutFields = PayoutFieldsImpl_ResponseAdapter.PayoutFields.fromJson(reader, customScalarAdapters)

      // A missing __typename here makes reading of the whole payouts list fail as well.
      if (__typename == null) missingField(reader, "__typename")
      return com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.Payout(
              __typename = __typename,
              payoutFields = payoutFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.PayoutPeriodFields.Payout,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PayoutFieldsImpl_ResponseAdapter.PayoutFields.toJson(writer, customScalarAdapters, value.payoutFields)
    }
  }
}
