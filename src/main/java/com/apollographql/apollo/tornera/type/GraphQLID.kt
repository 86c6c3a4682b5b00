/*
 * Declares the GraphQL ID scalar, whose values are held as kotlin.String.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
