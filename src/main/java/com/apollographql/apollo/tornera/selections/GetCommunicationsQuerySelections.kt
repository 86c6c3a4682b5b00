/*
 * Describes the selection tree of the communications query for the Apollo runtime. The root field,
 * communications, takes four arguments, and each of its items selects __typename and then the
 * shared Communication fragment fields. Three arguments are bound to operation variables and one
 * has a fixed value. The private item list is declared above __root because object properties
 * initialize top to bottom, and __root captures that list when it is built.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.CommunicationFieldsSelections
import com.apollographql.apollo.tornera.type.Communication
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Query

internal object GetCommunicationsQuerySelections {
  /**
   * Selections for each item in the list. __typename comes first so the Communication type
   * condition of the inline fragment can be checked against each item.
   */
  private val __communications: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Communication",
          possibleTypes = listOf("Communication")
      )
      .selections(CommunicationFieldsSelections.__root)
      .build()
  )

  /**
   * The type reads as a nullable list of non-null Communication items. limit, order and sort take
   * their values from the operation variables of the same names when the query runs. source_neq
   * always sends the literal list shown, so callers cannot change it.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "communications",
          type = Communication.type.notNull().list()
      )
      .arguments(listOf(
          CompiledArgument.Builder(
              Query.__communications_limit
          )
          .value(CompiledVariable(name = "limit"))
          .build(),
          CompiledArgument.Builder(
              Query.__communications_order
          )
          .value(CompiledVariable(name = "order"))
          .build(),
          CompiledArgument.Builder(
              Query.__communications_sort
          )
          .value(CompiledVariable(name = "sort"))
          .build(),
          CompiledArgument.Builder(
              Query.__communications_source_neq
          )
          .value(listOf("FULFILLMENT"))
          .build()
      ))
      .selections(__communications)
      .build()
  )
}
