/*
 * Wraps a mutation that has no variables and whose reply is one non-null string. With no state to
 * hold, it is a plain class with equality by type, serializeVariables writes nothing, and
 * adapter() reads the reply into Data.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.UpdatePhotoLinkMutation_ResponseAdapter
import com.apollographql.apollo.tornera.selections.UpdatePhotoLinkMutationSelections

/**
 * Reads an upload URL for the worker's profile photo.
 */
class UpdatePhotoLinkMutation : Mutation<UpdatePhotoLinkMutation.Data> {
  /**
   * The operation has no variables, so any two instances are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Returning the class's hash keeps hashCode consistent with equals: every instance compares
   * equal, so all must hash alike.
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

  override fun adapter(): Adapter<Data> = UpdatePhotoLinkMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(UpdatePhotoLinkMutationSelections.__root)
    .build()

  /**
   * updatePhotoLink is declared non-null, so a parsed Data always holds a string.
   */
  data class Data(
    val updatePhotoLink: String
  ) : Mutation.Data

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "cdf648e879b6a995b181709c19847da47cf0c1af792184220374b003a6d09f27"

    /**
     * With no variables, the operation has no parenthesised list. The result is a scalar, so no
     * selection set follows.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation updatePhotoLink { updatePhotoLink }"

    const val OPERATION_NAME: String = "updatePhotoLink"
  }
}
