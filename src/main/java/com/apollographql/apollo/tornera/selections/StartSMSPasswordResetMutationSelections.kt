/*
 * Describes the startSMSPasswordReset mutation, which takes phone_number from the operation
 * variable of the same name. It returns a nullable StartSMSLoginResponse. Three scalar fields are
 * read from that response directly, with no fragment and no __typename.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Mutation
import com.apollographql.apollo.tornera.type.StartSMSLoginResponse

public object StartSMSPasswordResetMutationSelections {
  /**
   * Subfields of the response. user_id, phone_number and sent are all non-null, so once the
   * response object is present, each of the three must be present too. Only the outer object may
   * be null.
   */
  private val startSMSPasswordReset: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user_id",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "phone_number",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "sent",
      type = GraphQLBoolean.type.notNull()
    )
        .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startSMSPasswordReset",
      type = StartSMSLoginResponse.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.__startSMSPasswordReset_phone_number)
              .value(CompiledVariable("phone_number"))
              .build()
        ))
        .selections(startSMSPasswordReset)
        .build()
    )
}
