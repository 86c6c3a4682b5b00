/*
 * Describes the deactivateMe mutation: a non-null Boolean field called with the reason,
 * reasonDetails and workerID variables.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Mutation

object DeactivateMeMutationSelections {
  /**
   * The result is a scalar, so the field has no child selection list and nothing beneath it for
   * the runtime to walk; this one field is the whole tree.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deactivateMe",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__deactivateMe_reason).value(CompiledVariable("reason")).build(),
      CompiledArgument.Builder(Mutation.__deactivateMe_reasonDetails).value(CompiledVariable("reasonDetails")).build(),
      CompiledArgument.Builder(Mutation.__deactivateMe_workerID).value(CompiledVariable("workerID")).build(),
    )).build(),
  )
}
