/*
 * Converts between JSON and the PersonalLeaderboardFields model. The outer adapter reads before,
 * current and after, and hands each entry to the Before, Current or After adapter through
 * obj(true), which buffers the nested object. Each of those adapters reads __typename, rewinds,
 * and passes the same object to the WorkerRankingFields adapter. Writing mirrors this, so the
 * WorkerRankingFields output lands in the same JSON object as __typename. Only current is
 * required; before and after may be absent or null.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PersonalLeaderboardFieldsImpl_ResponseAdapter {
  object PersonalLeaderboardFields :
      Adapter<com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields> {
    /**
     * selectName returns the position of the matched name in this list, so the order here must
     * match the 0, 1 and 2 branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "before",
      "current",
      "after"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields {
      // These stay null until their key is seen, so a key missing from the JSON leaves before or
      // after null instead of failing.
      var before: List<com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.Before?>? = null
      var current: com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.Current? = null
      var after: List<com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.After?>? = null
      // Keys may arrive in any order, and the loop stops as soon as selectName returns something
      // other than a listed index.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The inner nullable() allows null entries, list() reads a JSON array, and the outer
          // nullable() allows the whole value to be null; for example, [null, {...}] yields a
          // two-element list whose first entry is null.
          0 -> before = Before.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // No nullable() wrapper is applied here, unlike before and after, which matches the
          // non-null current property.
          1 -> current = Current.obj(true).fromJson(reader, customScalarAdapters)
          2 -> after = After.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, which is why current can be passed below as non-null after
      // this check.
      if (current == null) {
        missingField(reader, "current")
      }
      return com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields(
        before = before,
        current = current,
        after = after
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields
    ) {
      // There is no beginObject or endObject here, so names go straight into the object the caller
      // has opened; all three names are always written, and a null list is written as JSON null.
      writer.name("before")
      Before.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.before)
      writer.name("current")
      Current.obj(true).toJson(writer, customScalarAdapters, value.current)
      writer.name("after")
      After.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.after)
    }
  }

  /**
   * Current and After below repeat this adapter with only the target type changed, so a change
   * here normally belongs in all three.
   */
  object Before : Adapter<com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.Before> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.Before {
      var __typename: String? = null
      while(true) {
        // Only __typename is collected in this first pass, and the loop stops once selectName
        // reports no further listed name.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // The fragment is parsed before the __typename check, so a failure inside
      // WorkerRankingFields is reported ahead of a missing __typename.
      val workerRankingFields: WorkerRankingFields =
          WorkerRankingFieldsImpl_ResponseAdapter.WorkerRankingFields.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.Before(__typename =
          __typename, workerRankingFields = workerRankingFields)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.Before
    ) {
      // __typename is written first; WorkerRankingFields then writes its own names into this same
      // object rather than a nested one, which mirrors how fromJson reads both from one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      WorkerRankingFieldsImpl_ResponseAdapter.WorkerRankingFields.toJson(writer, customScalarAdapters,
          value.workerRankingFields)
    }
  }

  /**
   * Performs the same read and write steps as Before, producing a Current.
   */
  object Current : Adapter<com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.Current> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.Current {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val workerRankingFields: WorkerRankingFields =
          WorkerRankingFieldsImpl_ResponseAdapter.WorkerRankingFields.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.Current(__typename =
          __typename, workerRankingFields = workerRankingFields)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.Current
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      WorkerRankingFieldsImpl_ResponseAdapter.WorkerRankingFields.toJson(writer, customScalarAdapters,
          value.workerRankingFields)
    }
  }

  /**
   * Performs the same read and write steps as Before, producing an After.
   */
  object After : Adapter<com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.After> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.After {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val workerRankingFields: WorkerRankingFields =
          WorkerRankingFieldsImpl_ResponseAdapter.WorkerRankingFields.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.After(__typename =
          __typename, workerRankingFields = workerRankingFields)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields.After
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      WorkerRankingFieldsImpl_ResponseAdapter.WorkerRankingFields.toJson(writer, customScalarAdapters,
          value.workerRankingFields)
    }
  }
}
