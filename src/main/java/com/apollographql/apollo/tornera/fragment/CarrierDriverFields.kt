/*
 * Holds one carrier driver record: five required strings plus an optional receiveTexts and email.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class CarrierDriverFields(
  val id: String,
  val firstName: String,
  val lastName: String,
  val phone: String,
  val status: String,
  val receiveTexts: Boolean?,
  val email: String?
) : Fragment.Data
