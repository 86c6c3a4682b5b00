/*
 * Describes the requestResetPassword mutation as a single nullable Boolean field whose email
 * argument comes from the operation variable email. With no subfields, the response is read as
 * just that Boolean or null.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Mutation

public object RequestResetPasswordMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "requestResetPassword",
      type = GraphQLBoolean.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.__requestResetPassword_email)
              .value(CompiledVariable("email"))
              .build()
        ))
        .build()
    )
}
