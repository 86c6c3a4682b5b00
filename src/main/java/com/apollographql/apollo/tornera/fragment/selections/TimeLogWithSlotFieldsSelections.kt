/*
 * Holds a fixed tree of compiled selections for the TimeLogWithSlotFields fragment: a required
 * jobSlotID string and a required timelog object. The timelog subfields are borrowed from
 * TimeLogFieldsSelections. The private nested list sits above the public root that reads it.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.TimeLog

/**
 * Compiled selections of the TimeLogWithSlotFields fragment on TimeLogWithSlot, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object TimeLogWithSlotFieldsSelections {
  /**
   * __typename comes before the TimeLog spread, and that spread is exactly
   * TimeLogFieldsSelections.__root. Both fragments therefore select the same timelog fields.
   */
  private val __timelog: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TimeLog",
      possibleTypes = listOf("TimeLog")
    ).selections(
      selections = TimeLogFieldsSelections.__root
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jobSlotID",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timelog",
      type = TimeLog.type.notNull()
    ).selections(
      selections = __timelog
    ).build()
  )
}
