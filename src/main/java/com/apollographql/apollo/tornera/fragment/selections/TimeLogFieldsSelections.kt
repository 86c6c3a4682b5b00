/*
 * Describes a TimeLog: a required status, optional start and end times with timezones, and
 * optional start and end coordinates. Both coordinate fields embed
 * CoordinateFieldsSelections.__root behind a fragment conditioned on Coordinates, so they share
 * one shape defined there. This list is in turn embedded by the slot selections for each slot's
 * timeLog.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.Coordinates
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.TimeLogStatus

/**
 * Compiled selections of the TimeLogFields fragment on TimeLog, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object TimeLogFieldsSelections {
  /**
   * Coordinates read when the log starts; this object field is nullable.
   */
  private val __startCoordinates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Coordinates",
      possibleTypes = listOf("Coordinates")
    ).selections(
      selections = CoordinateFieldsSelections.__root
    ).build()
  )

  /**
   * Matches __startCoordinates entry for entry but is a separate list, so editing one leaves the
   * other unchanged.
   */
  private val __endCoordinates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Coordinates",
      possibleTypes = listOf("Coordinates")
    ).selections(
      selections = CoordinateFieldsSelections.__root
    ).build()
  )

  /**
   * status is the only required field, so a log with status alone and every time, timezone and
   * coordinate field null still fits this selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = TimeLogStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "startTimezone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startCoordinates",
      type = Coordinates.type
    ).selections(
      selections = __startCoordinates
    ).build(),
    CompiledField.Builder(
      name = "end",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "endTimezone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "endCoordinates",
      type = Coordinates.type
    ).selections(
      selections = __endCoordinates
    ).build()
  )
}
