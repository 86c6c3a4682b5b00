/*
 * Describes the resetContract mutation as one nullable Boolean field. Its schema argument is named
 * reservation_id but is filled from the operation variable reservationId. The two spellings are
 * tied together only here, so a rename on either side must be mirrored in this file.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Mutation

public object ResetContractMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resetContract",
      type = GraphQLBoolean.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.__resetContract_reservation_id)
              .value(CompiledVariable("reservationId"))
              .build()
        ))
        .build()
    )
}
