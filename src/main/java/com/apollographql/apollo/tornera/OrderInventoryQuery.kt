/*
 * Defines a GraphQL query that fetches the inventory of one order by its ID. Apollo takes the text
 * from document(), writes orderID through serializeVariables, and reads the response JSON into
 * Data through adapter(). Data holds one orderInventory, which carries its __typename and the
 * OrderInventoryV2Fields fragment read from the same object. rootField() links the Query root type
 * to the compiled selections, which Apollo uses when it reads or writes the normalized cache.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.adapter.OrderInventoryQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.OrderInventoryQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields
import com.apollographql.apollo.tornera.selections.OrderInventoryQuerySelections

/**
 * orderID is the only variable, and it is bound to $orderID: String!, so it is always sent and is
 * never null.
 */
data class OrderInventoryQuery(
  val orderID: String,
) : Query<OrderInventoryQuery.Data> {
  data class Data(
    val orderInventory: OrderInventory
  ) : Query.Data
  
  /**
   * __typename sits next to the fragment because the document selects both on orderInventory, so
   * one JSON object fills both fields.
   */
  data class OrderInventory(
    val __typename: String,
    val orderInventoryV2Fields: OrderInventoryV2Fields
  )
  
  override fun document() = OPERATION_DOCUMENT
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    OrderInventoryQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }
  
  override fun adapter(): Adapter<Data> = OrderInventoryQuery_ResponseAdapter.Data.obj()
  
  /**
   * The root is named "data" and typed as the schema's Query type, so the selections resolve from
   * the operation root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.apollographql.apollo.tornera.type.Query.type
  ).selections(OrderInventoryQuerySelections.__root).build()
  
  override fun id(): String = OPERATION_ID
  
  override fun name(): String = OPERATION_NAME
  
  companion object {
    /**
     * id() returns this identifier, which Apollo can send in place of the full text when persisted
     * queries are used.
     */
    const val OPERATION_ID: String =
        "acab16949a4341279616269477018ce76818178183afccb1e6af40664efcb302"
    
    const val OPERATION_NAME: String = "orderInventory"
    
    /**
     * ${'$'} gives a literal dollar sign for GraphQL variables instead of a Kotlin template. The
     * text defines all four fragments because OrderInventoryV2Fields spreads the other three, and
     * the server needs every spread fragment defined.
     */
    val OPERATION_DOCUMENT: String
      get() = "query orderInventory(${'$'}orderID: String!) { orderInventory(orderID: ${'$'}orderID) { __typename ...OrderInventoryV2Fields } }  fragment AccessFlagFields on AccessFlags { elevator elevatorReserved longWalkToTruck stairs }  fragment RoomInventoryFields on RoomInventory { slug prettyName count }  fragment AdditionalInventoryFields on AdditionalInventory { slug prettyName count }  fragment OrderInventoryV2Fields on OrderInventoryV2 { isRoomBasedInventory accessFlags { __typename ...AccessFlagFields } rooms { __typename ...RoomInventoryFields } additionalItems { __typename ...AdditionalInventoryFields } notes }"
  }
}
