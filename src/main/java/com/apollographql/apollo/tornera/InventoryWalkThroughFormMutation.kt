/*
 * Submits an inventory walk-through form for one reservation as a GraphQL mutation. The form
 * carries flags about the elevator, the stairs and the walk to the truck, plus a list of room
 * inventory inputs. The data class properties are the mutation variables, and serializeVariables
 * passes them to the generated variables adapter. The adapter from adapter() parses the reply into
 * Data, and rootField ties the Mutation root type to the generated selections.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.InventoryWalkThroughFormMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.InventoryWalkThroughFormMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.InventoryWalkThroughFormMutationSelections
import com.apollographql.apollo.tornera.type.InputRoomInventory

/**
 * Each property maps to a non-null variable in the document; roomInventory may be an empty list,
 * but its elements are declared non-null.
 */
data class InventoryWalkThroughFormMutation(
  val reservationID: String,
  val elevator: Boolean,
  val elevatorReserved: Boolean,
  val greaterNumberOfStairs: Boolean,
  val longWalkToTruck: Boolean,
  val roomInventory: List<InputRoomInventory>,
) : Mutation<InventoryWalkThroughFormMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    InventoryWalkThroughFormMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = InventoryWalkThroughFormMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  ).selections(InventoryWalkThroughFormMutationSelections.__root).build()

  public companion object {
    public const val OPERATION_ID: String =
        "a74e7877b59202e974acebdd73d4bcd1ddcbfd0e56813c8edec105cb5b3b3cb7"

    public const val OPERATION_NAME: String = "inventoryWalkThroughForm"

    public val OPERATION_DOCUMENT: String
      get() =
        "mutation inventoryWalkThroughForm(${'$'}reservationID: String!, ${'$'}elevator: Boolean!, ${'$'}elevatorReserved: Boolean!, ${'$'}greaterNumberOfStairs: Boolean!, ${'$'}longWalkToTruck: Boolean!, ${'$'}roomInventory: [InputRoomInventory!]!) { inventoryWalkThroughForm(reservationID: ${'$'}reservationID, elevator: ${'$'}elevator, elevatorReserved: ${'$'}elevatorReserved, greaterNumberOfStairs: ${'$'}greaterNumberOfStairs, longWalkToTruck: ${'$'}longWalkToTruck, roomInventory: ${'$'}roomInventory) }"
  }

  data class Data(
    val inventoryWalkThroughForm: Boolean?,
  ) : Mutation.Data
}
