/*
 * Describes the unassignJobSlot mutation's result as one non-null Boolean scalar, so the field
 * carries no nested selections. Its single argument, slotID, is bound to the operation variable of
 * the same name.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Mutation

public object UnAssignJobSlotMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unassignJobSlot",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__unassignJobSlot_slotID).apply {
        value(CompiledVariable("slotID"))
      }.build()
    )).build()
  )

}
