/*
 * Reads one string field, stripeLoginLink, through Apollo with no variables. Equality rests on
 * class alone, and serializeVariables writes nothing. The response adapter returns Data holding
 * the link directly, because the field is a scalar and needs no nested class.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetStripeLoginLinkQuery_ResponseAdapter
import com.apollographql.apollo.tornera.selections.GetStripeLoginLinkQuerySelections

/**
 * Reads the login link of the worker's Stripe dashboard.
 */
class GetStripeLoginLinkQuery : Query<GetStripeLoginLinkQuery.Data> {
  /**
   * The operation has no variables, so any two instances are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Every instance returns the same hash, in step with class-only equals.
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

  override fun adapter(): Adapter<Data> = GetStripeLoginLinkQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetStripeLoginLinkQuerySelections.__root)
    .build()

  /**
   * stripeLoginLink is a non-null String, so a null link cannot be represented as Data.
   */
  data class Data(
    val stripeLoginLink: String
  ) : Query.Data

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "14bec5942c6357a8f92fb163f3442293e28d21c792fce79b30aa250439ac6ba3"

    /**
     * A scalar field needs no sub-selection, so the document has no braces after stripeLoginLink
     * and no fragments.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getStripeLoginLink { stripeLoginLink }"

    const val OPERATION_NAME: String = "getStripeLoginLink"
  }
}
