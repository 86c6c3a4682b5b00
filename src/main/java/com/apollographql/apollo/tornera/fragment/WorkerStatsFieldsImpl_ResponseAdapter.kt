/*
 * Converts JSON response objects to and from WorkerStatsFields values and their four nested rate
 * objects, using Apollo's streaming JsonReader and JsonWriter. The outer adapter reads the keys in
 * whatever order they arrive into local variables and hands each rate object to its nested
 * adapter, wrapped with obj(true).nullable(). Each nested adapter reads __typename, rewinds to the
 * start of the same object, and lets RateFieldsImpl_ResponseAdapter read the fragment's fields
 * from it. Writing follows the same path in reverse: scalars first, then each rate object as
 * __typename followed by the fragment's fields.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object WorkerStatsFieldsImpl_ResponseAdapter {
  /**
   * Neither method opens or closes the JSON object, so the caller must already have the reader or
   * writer positioned inside it.
   */
  object WorkerStatsFields : Adapter<com.apollographql.apollo.tornera.fragment.WorkerStatsFields> {
    /**
     * The position of each name is the index matched in fromJson's when branches, so reordering
     * this list without changing those branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("completedJobs", "requiredJobs", "customerRating", "rank", "removalRate", "damageRate", "paddingRate", "lateRate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.WorkerStatsFields {
      // Every local starts as null so that a key absent from the JSON can be detected once the
      // loop finishes.
      var _completedJobs: Int? = null
      var _requiredJobs: Int? = null
      var _customerRating: Double? = null
      var _rank: String? = null
      var _removalRate: com.apollographql.apollo.tornera.fragment.WorkerStatsFields.RemovalRate? = null
      var _damageRate: com.apollographql.apollo.tornera.fragment.WorkerStatsFields.DamageRate? = null
      var _paddingRate: com.apollographql.apollo.tornera.fragment.WorkerStatsFields.PaddingRate? = null
      var _lateRate: com.apollographql.apollo.tornera.fragment.WorkerStatsFields.LateRate? = null
      // selectName gives the index of the next name found in RESPONSE_NAMES, and any other result
      // ends the loop; if a key repeats, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _completedJobs = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _requiredJobs = IntAdapter.fromJson(reader, customScalarAdapters)
          // customerRating is nullable, so a JSON null or a missing key both leave it null.
          2 -> _customerRating = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _rank = StringAdapter.fromJson(reader, customScalarAdapters)
          // The true argument buffers the nested object so that RemovalRate.fromJson can rewind
          // within it, and nullable() turns a JSON null into a Kotlin null instead of calling the
          // nested adapter.
          4 -> _removalRate = RemovalRate.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> _damageRate = DamageRate.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> _paddingRate = PaddingRate.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> _lateRate = LateRate.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // completedJobs, requiredJobs and rank are required: if any is still null, missingField
      // fails with that key's name. The customerRating field and the four rate fields may stay
      // null. For example, {"completedJobs":3,"requiredJobs":5,"rank":"A"} gives null for all five
      // of those.
      return com.apollographql.apollo.tornera.fragment.WorkerStatsFields(
        completedJobs = _completedJobs ?: missingField(reader, "completedJobs"),
        requiredJobs = _requiredJobs ?: missingField(reader, "requiredJobs"),
        customerRating = _customerRating,
        rank = _rank ?: missingField(reader, "rank"),
        removalRate = _removalRate,
        damageRate = _damageRate,
        paddingRate = _paddingRate,
        lateRate = _lateRate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.WorkerStatsFields
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, and every key is written even when
      // its value is null.
      writer.name("completedJobs")
      IntAdapter.toJson(writer, customScalarAdapters, value.completedJobs)
      writer.name("requiredJobs")
      IntAdapter.toJson(writer, customScalarAdapters, value.requiredJobs)
      writer.name("customerRating")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.customerRating)
      writer.name("rank")
      StringAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("removalRate")
      // For a null removalRate, nullable() writes a JSON null; otherwise obj wraps the nested
      // adapter's output in its own object.
      RemovalRate.obj(true).nullable().toJson(writer, customScalarAdapters, value.removalRate)
      writer.name("damageRate")
      DamageRate.obj(true).nullable().toJson(writer, customScalarAdapters, value.damageRate)
      writer.name("paddingRate")
      PaddingRate.obj(true).nullable().toJson(writer, customScalarAdapters, value.paddingRate)
      writer.name("lateRate")
      LateRate.obj(true).nullable().toJson(writer, customScalarAdapters, value.lateRate)
    }
  }

  /**
   * Reads a single rate object in two passes: one pass for __typename, then a rewind and a second
   * pass for the RateFields fragment.
   */
  object RemovalRate : Adapter<com.apollographql.apollo.tornera.fragment.WorkerStatsFields.RemovalRate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.WorkerStatsFields.RemovalRate {
      // The reader's position is inside the object that obj(true) buffered in the outer adapter.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is captured here; selectName passes over the fragment's keys, which
          // the second pass reads.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves back to the start of this object, so RateFields.fromJson sees every key
      // again. This depends on the buffering that obj(true) requests in the outer adapter.
      reader.rewind()
      val _rateFields = RateFieldsImpl_ResponseAdapter.RateFields.fromJson(reader,
          customScalarAdapters)

      // If __typename never appeared during the first pass, missingField fails even when the
      // fragment's fields were read.
      return com.apollographql.apollo.tornera.fragment.WorkerStatsFields.RemovalRate(
        __typename = __typename ?: missingField(reader, "__typename"),
        rateFields = _rateFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.WorkerStatsFields.RemovalRate
    ) {
      // __typename and the fragment's fields are written into the same JSON object, which obj in
      // the outer adapter opens and closes around this call.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RateFieldsImpl_ResponseAdapter.RateFields.toJson(writer, customScalarAdapters,
          value.rateFields)
    }
  }

  /**
   * Same two-pass read and single-object write as RemovalRate, applied to damageRate.
   */
  object DamageRate : Adapter<com.apollographql.apollo.tornera.fragment.WorkerStatsFields.DamageRate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.WorkerStatsFields.DamageRate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, RateFields.fromJson would start at the end of the object and read no
      // fields.
      reader.rewind()
      val _rateFields = RateFieldsImpl_ResponseAdapter.RateFields.fromJson(reader,
          customScalarAdapters)

      return com.apollographql.apollo.tornera.fragment.WorkerStatsFields.DamageRate(
        __typename = __typename ?: missingField(reader, "__typename"),
        rateFields = _rateFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.WorkerStatsFields.DamageRate
    ) {
      // The fragment's keys follow __typename in one object, matching the shape that fromJson
      // reads back.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RateFieldsImpl_ResponseAdapter.RateFields.toJson(writer, customScalarAdapters,
          value.rateFields)
    }
  }

  /**
   * Same two-pass read and single-object write as RemovalRate, applied to paddingRate.
   */
  object PaddingRate : Adapter<com.apollographql.apollo.tornera.fragment.WorkerStatsFields.PaddingRate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.WorkerStatsFields.PaddingRate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of the buffered object so the fragment adapter can read all of its
      // keys, including those skipped above.
      reader.rewind()
      val _rateFields = RateFieldsImpl_ResponseAdapter.RateFields.fromJson(reader,
          customScalarAdapters)

      return com.apollographql.apollo.tornera.fragment.WorkerStatsFields.PaddingRate(
        __typename = __typename ?: missingField(reader, "__typename"),
        rateFields = _rateFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.WorkerStatsFields.PaddingRate
    ) {
      // Writes __typename first, then lets the fragment adapter add its keys to this same open
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RateFieldsImpl_ResponseAdapter.RateFields.toJson(writer, customScalarAdapters,
          value.rateFields)
    }
  }

  /**
   * Same two-pass read and single-object write as RemovalRate, applied to lateRate.
   */
  object LateRate : Adapter<com.apollographql.apollo.tornera.fragment.WorkerStatsFields.LateRate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.WorkerStatsFields.LateRate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The second pass reads the same keys again from the start, which works only because the
      // outer adapter buffers this object with obj(true).
      reader.rewind()
      val _rateFields = RateFieldsImpl_ResponseAdapter.RateFields.fromJson(reader,
          customScalarAdapters)

      return com.apollographql.apollo.tornera.fragment.WorkerStatsFields.LateRate(
        __typename = __typename ?: missingField(reader, "__typename"),
        rateFields = _rateFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.WorkerStatsFields.LateRate
    ) {
      // The output shape matches fromJson's input: one object holding __typename together with the
      // fragment's fields.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RateFieldsImpl_ResponseAdapter.RateFields.toJson(writer, customScalarAdapters,
          value.rateFields)
    }
  }
}
