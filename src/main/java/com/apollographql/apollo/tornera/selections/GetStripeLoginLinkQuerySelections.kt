/*
 * Describes a query with no arguments whose whole response is one non-null string field,
 * stripeLoginLink, with nothing nested beneath it.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString

object GetStripeLoginLinkQuerySelections {
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "stripeLoginLink",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
