package com.apollographql.apollo.tornera.type

/**
 * The credentials a worker signs in with.
 */
data class AuthUserInput(
  val email: String,
  val password: String
)
