/*
 * Describes the resetPassword mutation as one nullable Boolean field. Its three arguments, code,
 * email and newPassword, each take the operation variable of the same name. Arguments are matched
 * by name, so their order in this list carries no meaning.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Mutation

public object ResetPasswordMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resetPassword",
      type = GraphQLBoolean.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.__resetPassword_code)
              .value(CompiledVariable("code"))
              .build(),
          CompiledArgument.Builder(Mutation.__resetPassword_email)
              .value(CompiledVariable("email"))
              .build(),
          CompiledArgument.Builder(Mutation.__resetPassword_newPassword)
              .value(CompiledVariable("newPassword"))
              .build()
        ))
        .build()
    )
}
