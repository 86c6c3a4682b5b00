package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The customer's name and contact details; all four are required, so a response lacking one fails
 * to parse.
 */
data class CustomerFields(
  val firstName: String,
  val lastName: String,
  val phone: String,
  val email: String
) : Fragment.Data
