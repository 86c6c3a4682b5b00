/*
 * Holds a user's required id, name and phone fields, plus an optional photo that carries its type
 * name and PhotoFields.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class UserSlotFields(
  val id: String,
  val firstName: String,
  val lastName: String,
  val phone: String,
  val photo: Photo?
) : Fragment.Data {
  data class Photo(
    val __typename: String,
    val photoFields: PhotoFields
  )
}
