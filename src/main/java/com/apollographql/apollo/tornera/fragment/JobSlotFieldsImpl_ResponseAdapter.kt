/*
 * Converts JobSlotFields fragment data between JSON and Kotlin objects. The JobSlotFields adapter
 * matches each JSON name to its position in RESPONSE_NAMES and hands the value to a scalar adapter
 * or to one of the nested adapters User, Pay, Bonuse and TimeLog. Each nested adapter reads only
 * __typename, rewinds the reader and passes the same JSON object to another fragment adapter
 * (UserSlotFields, PriceFields, BonusFields or TimeLogFields). Writing goes the other way, field
 * by field in the same fixed order, and nested values are flattened into their own object.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object JobSlotFieldsImpl_ResponseAdapter {
  object JobSlotFields : Adapter<com.apollographql.apollo.tornera.fragment.JobSlotFields> {
    /**
     * The when branches in fromJson depend on this order, because selectName returns a position in
     * this list; for example "user" is 7, so inserting or moving a name here shifts every branch
     * after it.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "skill", "claimable",
        "clockInDatetime", "clockInTimezone", "clockOutDatetime", "clockOutTimezone", "user", "pay",
        "bonuses", "timeLog", "reviewed", "assignmentMethod")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.JobSlotFields {
      var id: String? = null
      var skill: String? = null
      var claimable: Boolean? = null
      var clockInDatetime: String? = null
      var clockInTimezone: String? = null
      var clockOutDatetime: String? = null
      var clockOutTimezone: String? = null
      var user: com.apollographql.apollo.tornera.fragment.JobSlotFields.User? = null
      var pay: com.apollographql.apollo.tornera.fragment.JobSlotFields.Pay? = null
      var bonuses:
          List<com.apollographql.apollo.tornera.fragment.JobSlotFields.Bonuse>? = null
      var timeLog: com.apollographql.apollo.tornera.fragment.JobSlotFields.TimeLog? = null
      var reviewed: Boolean? = null
      var assignmentMethod: String? = null
      // Fields may come in any order, and the loop ends as soon as selectName returns something
      // outside 0 to 12.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> skill = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> claimable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both StringAdapter.nullable() and NullableStringAdapter accept a JSON null, so every
          // clock field may be null.
          3 -> clockInDatetime = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> clockInTimezone = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> clockOutDatetime = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          6 -> clockOutTimezone = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the nested object, which the nested adapter needs because it calls
          // reader.rewind() to read the same object twice.
          7 -> user = User.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          8 -> pay = Pay.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // The list as a whole may be null, but each element must be a Bonuse object.
          9 -> bonuses = Bonuse.obj(
              true).list().nullable().fromJson(reader, customScalarAdapters)
          // Unlike user and pay, timeLog is not wrapped in nullable(), so a JSON null here is
          // rejected instead of being stored.
          10 -> timeLog = TimeLog.obj(true).fromJson(reader, customScalarAdapters)
          11 -> reviewed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> assignmentMethod = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only id, skill, claimable and timeLog are required. missingField does not return, which
      // lets the constructor below take these values as non-null.
      if (id == null) {
        missingField(reader, "id")
      }
      if (skill == null) {
        missingField(reader, "skill")
      }
      if (claimable == null) {
        missingField(reader, "claimable")
      }
      if (timeLog == null) {
        missingField(reader, "timeLog")
      }
      return com.apollographql.apollo.tornera.fragment.JobSlotFields(
              id = id,
              skill = skill,
              claimable = claimable,
              clockInDatetime = clockInDatetime,
              clockInTimezone = clockInTimezone,
              clockOutDatetime = clockOutDatetime,
              clockOutTimezone = clockOutTimezone,
              user = user,
              pay = pay,
              bonuses = bonuses,
              timeLog = timeLog,
              reviewed = reviewed,
              assignmentMethod = assignmentMethod
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.JobSlotFields,
    ) {
      // Each writer.name call must come right before its value, and the fields follow the
      // RESPONSE_NAMES order. Null values are written as JSON null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("skill")
      StringAdapter.toJson(writer, customScalarAdapters, value.skill)
      writer.name("claimable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.claimable)
      writer.name("clockInDatetime")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.clockInDatetime)
      writer.name("clockInTimezone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clockInTimezone)
      writer.name("clockOutDatetime")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.clockOutDatetime)
      writer.name("clockOutTimezone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clockOutTimezone)
      writer.name("user")
      // The same buffered obj(true) wrapper used when reading is used here, so both directions
      // handle the nested object the same way.
      User.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.user)
      writer.name("pay")
      Pay.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.pay)
      writer.name("bonuses")
      Bonuse.obj(
          true).list().nullable().toJson(writer, customScalarAdapters, value.bonuses)
      writer.name("timeLog")
      TimeLog.obj(true).toJson(writer, customScalarAdapters, value.timeLog)
      writer.name("reviewed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.reviewed)
      writer.name("assignmentMethod")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.assignmentMethod)
    }
  }

  /**
   * Reads one user object in two passes, first for __typename and then for the UserSlotFields
   * fragment, over the same JSON.
   */
  object User : Adapter<com.apollographql.apollo.tornera.fragment.JobSlotFields.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.JobSlotFields.User {
      var __typename: String? = null
      // Only __typename is matched, so the first pass picks up the type name and ends when
      // selectName returns anything other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Moves the reader back to the start of the object so that UserSlotFields sees every field,
      // including those passed over above. Without the buffering from obj(true) there would be
      // nothing to rewind to.
      reader.rewind()
      val userSlotFields = UserSlotFieldsImpl_ResponseAdapter.UserSlotFields.fromJson(reader,
          customScalarAdapters)

      // This check runs after the fragment has been parsed, so an error from the fragment adapter
      // is raised before a missing __typename is reported.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.JobSlotFields.User(
              __typename = __typename,
              userSlotFields = userSlotFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.JobSlotFields.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written straight into the current object, with no name of their
      // own, so they sit next to __typename just as they were read.
      UserSlotFieldsImpl_ResponseAdapter.UserSlotFields.toJson(writer, customScalarAdapters,
          value.userSlotFields)
    }
  }

  /**
   * Reads and writes a pay object the same way as User, but with PriceFields as the fragment.
   */
  object Pay : Adapter<com.apollographql.apollo.tornera.fragment.JobSlotFields.Pay> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.JobSlotFields.Pay {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The reader has to return to the start of the object because PriceFields reads the same
      // JSON object a second time.
      reader.rewind()
      val priceFields = PriceFieldsImpl_ResponseAdapter.PriceFields.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.JobSlotFields.Pay(
              __typename = __typename,
              priceFields = priceFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.JobSlotFields.Pay,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceFieldsImpl_ResponseAdapter.PriceFields.toJson(writer, customScalarAdapters,
          value.priceFields)
    }
  }

  /**
   * Reads and writes one element of the bonuses list. JobSlotFields calls it once per list element
   * through list().
   */
  object Bonuse : Adapter<com.apollographql.apollo.tornera.fragment.JobSlotFields.Bonuse> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.JobSlotFields.Bonuse {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding lets BonusFields parse the whole element after __typename has been read.
      reader.rewind()
      val bonusFields = BonusFieldsImpl_ResponseAdapter.BonusFields.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.JobSlotFields.Bonuse(
              __typename = __typename,
              bonusFields = bonusFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.JobSlotFields.Bonuse,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BonusFieldsImpl_ResponseAdapter.BonusFields.toJson(writer, customScalarAdapters,
          value.bonusFields)
    }
  }

  /**
   * Same two-pass pattern for the required timeLog object, with TimeLogFields as the fragment.
   */
  object TimeLog : Adapter<com.apollographql.apollo.tornera.fragment.JobSlotFields.TimeLog> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.JobSlotFields.TimeLog {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so that TimeLogFields reads every field of the object from the start.
      reader.rewind()
      val timeLogFields = TimeLogFieldsImpl_ResponseAdapter.TimeLogFields.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.JobSlotFields.TimeLog(
              __typename = __typename,
              timeLogFields = timeLogFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.JobSlotFields.TimeLog,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the TimeLogFields fields flat, inside the object that already holds __typename.
      TimeLogFieldsImpl_ResponseAdapter.TimeLogFields.toJson(writer, customScalarAdapters,
          value.timeLogFields)
    }
  }
}
