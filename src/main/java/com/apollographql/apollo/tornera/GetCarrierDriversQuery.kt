/*
 * Describes a GraphQL query that takes no variables and fetches a list of drivers, each carrying
 * its type name and the CarrierDriverFields fragment. The document string is what gets sent, and
 * the response adapter turns the reply into Data. rootField pairs the root Query type with the
 * generated selections. Both the outer drivers wrapper and its list may be null, and so may each
 * entry in the list.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetCarrierDriversQuery_ResponseAdapter
import com.apollographql.apollo.tornera.fragment.CarrierDriverFields
import com.apollographql.apollo.tornera.selections.GetCarrierDriversQuerySelections

class GetCarrierDriversQuery : Query<GetCarrierDriversQuery.Data> {
  data class Driver(
    val __typename: String,
    val carrierDriverFields: CarrierDriverFields
  )

  data class Drivers(
    val drivers: List<Driver?>?
  )

  data class Data(
    val drivers: Drivers?
  ) : Query.Data

  /**
   * With no variables, every instance of the class equals every other one, and hashCode keeps this
   * consistent by hashing only the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<GetCarrierDriversQuery.Data> =
      GetCarrierDriversQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.apollographql.apollo.tornera.type.Query.type)
      .selections(GetCarrierDriversQuerySelections.__root)
      .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables, so there is nothing to write.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  companion object {
    const val OPERATION_ID: String =
        "2a7f54e30e5e4c51b57dc7895285ef682cd2237a631cd895f220d6c007e848f7"

    const val OPERATION_NAME: String = "getCarrierDrivers"

    /**
     * The fragment definition follows the operation in the same string so that the
     * ...CarrierDriverFields spread can be resolved.
     */
    val OPERATION_DOCUMENT: String
        get() = "query getCarrierDrivers { drivers { drivers { __typename ...CarrierDriverFields } } }  fragment CarrierDriverFields on User { id firstName lastName phone status receiveTexts email }"
  }
}
