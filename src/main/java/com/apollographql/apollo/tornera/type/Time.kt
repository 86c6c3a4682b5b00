/*
 * Declares the Time custom scalar, whose values are carried as Kotlin String.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.CustomScalarType

class Time {
  companion object {
    val type = CustomScalarType("Time", "kotlin.String")
  }
}
