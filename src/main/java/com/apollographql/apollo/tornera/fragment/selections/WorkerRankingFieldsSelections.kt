/*
 * Lists the four scalar fields of one worker ranking entry. There are no nested objects, so __root
 * is the only list.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLFloat
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString

/**
 * Compiled selections of the WorkerRankingFields fragment on WorkerRanking, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object WorkerRankingFieldsSelections {
  /**
   * Every field is required: workerName and marketCode are strings, ranking is an Int, and value
   * is a Float, the only fractional number in the entry.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "workerName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "marketCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ranking",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type.notNull()
    ).build()
  )
}
