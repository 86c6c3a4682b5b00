/*
 * Describes the postPreMoveForm mutation as one nullable Boolean field with reservationID passed
 * straight from its variable. Its moveAnswers argument is not a single variable. It is a fixed
 * list of four answer objects, each keyed by a question name.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Mutation

public object PostPreMoveFormMutationSelections {
  /**
   * The four question names and their order are fixed here, and the two photo entries always send
   * value true. Per call, only the truck and equipment answers, the missing equipment and the two
   * photo lists vary, each taken from its own variable, for example load_images for the
   * empty-truck photo.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postPreMoveForm",
      type = GraphQLBoolean.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.__postPreMoveForm_moveAnswers)
              .value(listOf(
                      mapOf(
                          "question" to "WAS_TRUCK_ON_TIME",
                          "value" to CompiledVariable("wasTruckOnTime")
                      ),
                      mapOf(
                          "question" to "HAS_FULL_EQUIPMENT_SET",
                          "value" to CompiledVariable("hasFullEquipmentSet"),
                          "missingEquipment" to CompiledVariable("missingEquipment")
                      ),
                      mapOf(
                          "question" to "LOAD_EMPTY_TRUCK_PHOTO",
                          "value" to true,
                          "photos" to CompiledVariable("load_images")
                      ),
                      mapOf(
                          "question" to "UNLOAD_FULL_TRUCK_PHOTO",
                          "value" to true,
                          "photos" to CompiledVariable("unload_images")
                      )
                  ))
              .build(),
          CompiledArgument.Builder(Mutation.__postPreMoveForm_reservationID)
              .value(CompiledVariable("reservationID"))
              .build()
        ))
        .build()
    )
}
