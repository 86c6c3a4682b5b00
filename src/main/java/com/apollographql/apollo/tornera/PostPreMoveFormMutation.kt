/*
 * Posts a fixed four-answer pre-move form for one reservation as a GraphQL mutation. Instead of
 * taking a list of answers, it takes five plain values and the document itself builds the
 * moveAnswers array, so serializeVariables writes only those values and adapter() reads back a
 * nullable Boolean.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.PostPreMoveFormMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.PostPreMoveFormMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.PostPreMoveFormMutationSelections
import com.apollographql.apollo.tornera.type.EquipmentType

/**
 * Posts the pre-move answers of reservationID. The four answers are built in the document from the
 * variables.
 */
data class PostPreMoveFormMutation(
  val reservationID: String,
  val wasTruckOnTime: Boolean,
  val hasFullEquipmentSet: Boolean,
  val missingEquipment: List<EquipmentType>,
  val load_images: List<String>,
  val unload_images: List<String>
) : Mutation<PostPreMoveFormMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes all six properties; missingEquipment, load_images and unload_images are required
    // lists but may be empty, which sends [].
    PostPreMoveFormMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = PostPreMoveFormMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(PostPreMoveFormMutationSelections.__root)
    .build()

  data class Data(
    val postPreMoveForm: Boolean?
  ) : Mutation.Data

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "e78ed373214b143cff8014dd0a34adf656792f4633c2ebecc57c9846d91efae7"

    /**
     * The answers are always sent in the order truck on time, full equipment set, load photo,
     * unload photo. Example: wasTruckOnTime = false, hasFullEquipmentSet = true and an empty
     * missingEquipment give value false for the first answer and value true with missingEquipment
     * [] for the second; both photo answers always carry value true whatever the photo lists hold.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation postPreMoveForm(${'$'}reservationID: String!, ${'$'}wasTruckOnTime: Boolean!, ${'$'}hasFullEquipmentSet: Boolean!, ${'$'}missingEquipment: [EquipmentType!]!, ${'$'}load_images: [String!]!, ${'$'}unload_images: [String!]!) { postPreMoveForm(reservationID: ${'$'}reservationID, moveAnswers: [{ question: WAS_TRUCK_ON_TIME, value: ${'$'}wasTruckOnTime }, { question: HAS_FULL_EQUIPMENT_SET, value: ${'$'}hasFullEquipmentSet, missingEquipment: ${'$'}missingEquipment }, { question: LOAD_EMPTY_TRUCK_PHOTO, value: true, photos: ${'$'}load_images }, { question: UNLOAD_FULL_TRUCK_PHOTO, value: true, photos: ${'$'}unload_images }]) }"

    const val OPERATION_NAME: String = "postPreMoveForm"
  }
}
