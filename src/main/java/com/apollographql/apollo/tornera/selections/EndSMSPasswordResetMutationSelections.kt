/*
 * Describes, as a tree of compiled selections, what the endSMSPasswordReset mutation sends and
 * reads back: three arguments filled from operation variables and two non-null fields on the
 * result. Apollo walks __root when it reads or writes this operation's data in a normalized cache.
 * __root nests the private child list beneath its single field.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.EndSMSLoginResponse
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Mutation

object EndSMSPasswordResetMutationSelections {
  /**
   * Must stay declared above __root, because object properties initialize top to bottom and __root
   * would otherwise capture a list that is not yet set.
   */
  private val __endSMSPasswordReset: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "user_id", type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(name = "success", type = GraphQLBoolean.type.notNull()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "endSMSPasswordReset", type = EndSMSLoginResponse.type
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__endSMSPasswordReset_new_password).value(CompiledVariable("new_password")).build(),
      CompiledArgument.Builder(Mutation.__endSMSPasswordReset_phone_number).value(CompiledVariable("phone_number")).build(),
      CompiledArgument.Builder(Mutation.__endSMSPasswordReset_verification_code).value(CompiledVariable("verification_code")).build()
    )).selections(__endSMSPasswordReset).build()
  )
}
