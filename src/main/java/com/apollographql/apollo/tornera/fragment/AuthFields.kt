/*
 * Pairs jwt with a user holding __typename and UserFields fragment data.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class AuthFields(
  val jwt: String,
  val user: User,
) : Fragment.Data
{
  data class User(
    val __typename: String,
    val userFields: UserFields,
  )
}
