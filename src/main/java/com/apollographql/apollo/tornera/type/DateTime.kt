/*
 * Declares the custom scalar DateTime, whose values are held as kotlin.String.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.String")
  }
}
