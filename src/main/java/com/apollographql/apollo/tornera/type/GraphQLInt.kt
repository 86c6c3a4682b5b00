/*
 * Declares the GraphQL Int scalar, whose values are held as kotlin.Int.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
