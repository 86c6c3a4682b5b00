package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.OrderInventoryQuery
import com.apollographql.apollo.tornera.fragment.OrderInventoryV2FieldsImpl_ResponseAdapter

// @generated
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter")
public object OrderInventoryQuery_ResponseAdapter {
  public object Data : Adapter<OrderInventoryQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("orderInventory")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderInventoryQuery.Data {
      var _orderInventory: OrderInventoryQuery.OrderInventory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _orderInventory = OrderInventory.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_orderInventory == null) {
        missingField(reader, "orderInventory")
      }
      return OrderInventoryQuery.Data(
        orderInventory = _orderInventory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderInventoryQuery.Data,
    ) {
      writer.name("orderInventory")
      OrderInventory.obj(true).toJson(writer, customScalarAdapters, `value`.orderInventory)
    }
  }

  public object OrderInventory : Adapter<OrderInventoryQuery.OrderInventory> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderInventoryQuery.OrderInventory {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from the start.
      reader.rewind()
      val _orderInventoryV2Fields = OrderInventoryV2FieldsImpl_ResponseAdapter.OrderInventoryV2Fields.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return OrderInventoryQuery.OrderInventory(
        __typename = __typename
      ,
        orderInventoryV2Fields = _orderInventoryV2Fields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderInventoryQuery.OrderInventory,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
      OrderInventoryV2FieldsImpl_ResponseAdapter.OrderInventoryV2Fields.toJson(writer, customScalarAdapters, `value`.orderInventoryV2Fields)
    }
  }
}
