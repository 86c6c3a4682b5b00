/*
 * Describes the getBatchJobSlots query: one id argument taken from the operation variables and,
 * for each slot in the result list, four scalar fields. Only slot_code is non-null;
 * claimed_account_code, start_date_time and start_date_timezone may each be null.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.BatchJobSlotResult
import com.apollographql.apollo.tornera.type.DateTime
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Query

object GetBatchJobSlotsQuerySelections {
  /**
   * These fields are listed directly rather than through a fragment, so no __typename is selected.
   * The list is declared above __root, which captures it at initialization.
   */
  private val __getBatchJobSlots: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "slot_code", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(name = "claimed_account_code", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(name = "start_date_time", type = DateTime.type
    ).build(),
    CompiledField.Builder(name = "start_date_timezone", type = GraphQLString.type
    ).build()
  )

  /**
   * Both the list and its items are nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "getBatchJobSlots", type = BatchJobSlotResult.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__getBatchJobSlots_id).value(CompiledVariable("id")).build()
    )).selections(__getBatchJobSlots).build()
  )
}
