/*
 * Describes the response shape of a mutation that submits an inventory walk-through form. __root
 * is a single nullable Boolean field with no nested selections. All of its weight is in its six
 * arguments, each bound to an operation variable of the same name.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Mutation

object InventoryWalkThroughFormMutationSelections {
  /**
   * Each argument pairs a Mutation argument definition with a CompiledVariable whose name must
   * match the declared variable exactly, for example roomInventory to roomInventory. Adding a
   * variable to the operation means adding an entry here.
   */
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "inventoryWalkThroughForm",
      type = GraphQLBoolean.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__inventoryWalkThroughForm_elevator
      ).value(CompiledVariable("elevator")).build(),
      CompiledArgument.Builder(
        Mutation.__inventoryWalkThroughForm_elevatorReserved
      ).value(CompiledVariable("elevatorReserved")).build(),
      CompiledArgument.Builder(
        Mutation.__inventoryWalkThroughForm_greaterNumberOfStairs
      ).value(CompiledVariable("greaterNumberOfStairs")).build(),
      CompiledArgument.Builder(
        Mutation.__inventoryWalkThroughForm_longWalkToTruck
      ).value(CompiledVariable("longWalkToTruck")).build(),
      CompiledArgument.Builder(
        Mutation.__inventoryWalkThroughForm_reservationID
      ).value(CompiledVariable("reservationID")).build(),
      CompiledArgument.Builder(
        Mutation.__inventoryWalkThroughForm_roomInventory
      ).value(CompiledVariable("roomInventory")).build()
    )).build()
  )
}
