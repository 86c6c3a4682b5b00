/*
 * Reads the worker's marketplace record through Apollo with no variables. Since nothing
 * distinguishes one instance from another, equality is defined by class alone, and
 * serializeVariables writes nothing. The response adapter builds Data, whose nullable marketplace
 * holds the IsMarketplaceFields fragment with account_code, market_code and is_market_place.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetIsMarketPlaceQuery_ResponseAdapter
import com.apollographql.apollo.tornera.fragment.IsMarketplaceFields
import com.apollographql.apollo.tornera.selections.GetIsMarketPlaceQuerySelections

/**
 * Reads whether the worker's account belongs to a marketplace market.
 */
class GetIsMarketPlaceQuery : Query<GetIsMarketPlaceQuery.Data> {
  /**
   * The operation has no variables, so any two instances are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Uses the class's hash, so every instance returns the same value, matching equals and keeping
   * instances interchangeable as map keys.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Nothing is written because the operation declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * Parses the data object through the generated adapter; the request needs no variables, so this
   * and rootField carry the whole operation.
   */
  override fun adapter(): Adapter<Data> = GetIsMarketPlaceQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetIsMarketPlaceQuerySelections.__root)
    .build()

  /**
   * marketplace is nullable, so Data can hold no record at all; callers must treat null as
   * separate from a record whose flag is false.
   */
  data class Data(
    val marketplace: Marketplace?
  ) : Query.Data

  data class Marketplace(
    val __typename: String,
    val isMarketplaceFields: IsMarketplaceFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "8fb91d27cd64125db31de8a97e9fde5d6f9f3a91f22b2bea92b650177d912eff"

    /**
     * The text declares no variables, so it contains no ${'$'} escapes. The fragment is appended
     * after the operation, as GraphQL expects it to be defined in the same document.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getIsMarketPlace { marketplace { __typename ...IsMarketplaceFields } }  fragment IsMarketplaceFields on IsMarketplace { account_code market_code is_market_place }"

    const val OPERATION_NAME: String = "getIsMarketPlace"
  }
}
