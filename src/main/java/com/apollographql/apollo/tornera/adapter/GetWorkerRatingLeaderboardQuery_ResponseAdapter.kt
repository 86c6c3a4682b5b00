/*
 * Converts the GetWorkerRatingLeaderboardQuery response between JSON and Kotlin objects in both
 * directions. Data takes the "getWorkerRatingLeaderboard" array and reads each element through
 * buffered obj, nullable and list adapters into GetWorkerRatingLeaderboard. Each element is
 * scanned for __typename, rewound, and read again by the WorkerRankingFields fragment adapter.
 * toJson writes the array back, with __typename and the fragment's fields sharing one object per
 * element.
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
import com.apollographql.apollo.tornera.GetWorkerRatingLeaderboardQuery
import com.apollographql.apollo.tornera.fragment.WorkerRankingFieldsImpl_ResponseAdapter

public object GetWorkerRatingLeaderboardQuery_ResponseAdapter {
  public object Data : Adapter<GetWorkerRatingLeaderboardQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getWorkerRatingLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkerRatingLeaderboardQuery.Data {
      // The outer list must be present, and its entries are allowed to be null.
      var getWorkerRatingLeaderboard: List<GetWorkerRatingLeaderboardQuery.GetWorkerRatingLeaderboard?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering through obj(true) lets the element adapter rewind the element. nullable()
          // maps a JSON null element to null, and list() handles the array, so [null] becomes a
          // one-entry list holding null.
          0 -> getWorkerRatingLeaderboard = GetWorkerRatingLeaderboard.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, missingField throws rather than returning Data.
      return GetWorkerRatingLeaderboardQuery.Data(
        getWorkerRatingLeaderboard = getWorkerRatingLeaderboard ?: missingField(reader, "getWorkerRatingLeaderboard")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWorkerRatingLeaderboardQuery.Data) {
      writer.name("getWorkerRatingLeaderboard")
      // Uses the same adapter chain as reading, so null entries come out as JSON null.
      GetWorkerRatingLeaderboard.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.getWorkerRatingLeaderboard)
    }
  }

  public object GetWorkerRatingLeaderboard : Adapter<GetWorkerRatingLeaderboardQuery.GetWorkerRatingLeaderboard> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWorkerRatingLeaderboardQuery.GetWorkerRatingLeaderboard {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The __typename value must be a non-null string for StringAdapter to read it.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // The rewind above puts the reader back at the element's start, so the fragment sees every
      // field, including ones the loop skipped.
      val workerRankingFields = WorkerRankingFieldsImpl_ResponseAdapter.WorkerRankingFields.fromJson(reader, customScalarAdapters)
      return GetWorkerRatingLeaderboardQuery.GetWorkerRatingLeaderboard(
        __typename = __typename ?: missingField(reader, "__typename"), workerRankingFields = workerRankingFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWorkerRatingLeaderboardQuery.GetWorkerRatingLeaderboard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields after __typename, inside the object opened by obj(true).
      WorkerRankingFieldsImpl_ResponseAdapter.WorkerRankingFields.toJson(writer, customScalarAdapters, value.workerRankingFields)
    }
  }
}
