/*
 * Declares the custom scalar Date, whose values are held as kotlin.String.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.CustomScalarType

class Date {
  companion object {
    val type: CustomScalarType = CustomScalarType("Date", "kotlin.String")
  }
}
