/*
 * Describes the communications query as compiled selections: one list field with four arguments,
 * with each element read through the shared CommunicationFieldsSelections fragment. The private
 * list is declared first because __root embeds it while the object initializes.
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

object FetchCommunicationsQuerySelections {
  /**
   * __typename is requested so the fragment's type condition can be checked for each element.
   * Since Communication is the only possible type, the fragment applies whenever the typename is
   * Communication.
   */
  private val __communications: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Communication",
      possibleTypes = listOf("Communication")
    ).selections(CommunicationFieldsSelections.__root).build()
  )

  /**
   * Three arguments take their values from variables of the same names, while source is the fixed
   * literal list FULFILLMENT and never varies between calls. The list itself may be null, but its
   * items may not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "communications", type = Communication.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__communications_limit).value(CompiledVariable("limit")).build(),
      CompiledArgument.Builder(Query.__communications_order).value(CompiledVariable("order")).build(),
      CompiledArgument.Builder(Query.__communications_sort).value(CompiledVariable("sort")).build(),
      CompiledArgument.Builder(Query.__communications_source).value(listOf("FULFILLMENT")).build()
    )).selections(__communications).build()
  )
}
