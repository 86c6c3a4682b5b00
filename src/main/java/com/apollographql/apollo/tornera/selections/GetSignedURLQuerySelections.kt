/*
 * Describes the response shape of a query that returns a signed image address. __root passes three
 * variables, question, reservationID and type, to getSignedURL. Through __getSignedURL it selects
 * two non-null strings, url and preSignedURL, from the result. No fragment or __typename is
 * involved.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.PreSignedImage
import com.apollographql.apollo.tornera.type.Query

object GetSignedURLQuerySelections {
  private val __getSignedURL = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "preSignedURL",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each CompiledVariable name must match the operation's declared variable of the same name, so
   * renaming a variable means renaming it here too.
   */
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "getSignedURL",
      type = PreSignedImage.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__getSignedURL_question
      ).value(CompiledVariable("question")).build(),
      CompiledArgument.Builder(
        Query.__getSignedURL_reservationID
      ).value(CompiledVariable("reservationID")).build(),
      CompiledArgument.Builder(
        Query.__getSignedURL_type
      ).value(CompiledVariable("type")).build()
    ))    .selections(__getSignedURL).build()
  )
}
