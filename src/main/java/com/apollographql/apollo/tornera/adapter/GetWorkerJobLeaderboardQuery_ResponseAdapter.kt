/*
 * Converts the GetWorkerJobLeaderboardQuery response between JSON and Kotlin objects in both
 * directions. Data reads the "getWorkerJobLeaderboard" array, and each element goes through a
 * chain of list, nullable and buffered obj adapters to GetWorkerJobLeaderboard. That adapter reads
 * __typename, rewinds the buffered element and hands it to the WorkerRankingFields fragment
 * adapter, then joins both into one entry. Writing goes the other way, and the fragment's fields
 * are placed in the same object as __typename.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetWorkerJobLeaderboardQuery
import com.apollographql.apollo.tornera.fragment.WorkerRankingFieldsImpl_ResponseAdapter

public object GetWorkerJobLeaderboardQuery_ResponseAdapter {
  public object Data : Adapter<GetWorkerJobLeaderboardQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getWorkerJobLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkerJobLeaderboardQuery.Data {
      // The list itself is required, but any of its entries may be null.
      var getWorkerJobLeaderboard: List<GetWorkerJobLeaderboardQuery.GetWorkerJobLeaderboard?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters wrap from the inside out: each element is a buffered object, nullable()
          // passes a JSON null element through as null, and list() reads the surrounding array.
          // For example, [{...}, null] gives a two-entry list whose second entry is null.
          0 -> getWorkerJobLeaderboard = GetWorkerJobLeaderboard.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key leaves the variable null, which missingField turns into a thrown error. An
      // empty array still passes this check.
      return GetWorkerJobLeaderboardQuery.Data(
        getWorkerJobLeaderboard = getWorkerJobLeaderboard ?: missingField(reader, "getWorkerJobLeaderboard")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWorkerJobLeaderboardQuery.Data) {
      writer.name("getWorkerJobLeaderboard")
      // Null entries are written back as JSON null, in the same position as in the list.
      GetWorkerJobLeaderboard.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.getWorkerJobLeaderboard)
    }
  }

  public object GetWorkerJobLeaderboard : Adapter<GetWorkerJobLeaderboardQuery.GetWorkerJobLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The element is read twice: once for __typename and once, after rewinding, for the fragment.
     * This only works because obj was built with buffering set to true.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkerJobLeaderboardQuery.GetWorkerJobLeaderboard {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // The fragment is parsed before __typename is checked, so a missing __typename fails only
      // after this call returns.
      val workerRankingFields = WorkerRankingFieldsImpl_ResponseAdapter.WorkerRankingFields.fromJson(reader, customScalarAdapters)
      return GetWorkerJobLeaderboardQuery.GetWorkerJobLeaderboard(
        __typename = __typename ?: missingField(reader, "__typename"), workerRankingFields = workerRankingFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWorkerJobLeaderboardQuery.GetWorkerJobLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the ranking fields into the object that obj(true) opened, directly after
      // __typename.
      WorkerRankingFieldsImpl_ResponseAdapter.WorkerRankingFields.toJson(writer, customScalarAdapters, value.workerRankingFields)
    }
  }
}
