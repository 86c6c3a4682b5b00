/*
 * Holds one form page's identifiers, optional type, title and image data, an exclude flag, and its
 * fields, each pairing __typename with nested field data.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.tornera.type.PageQuestionType

data class FormPageFields(
  val id: String,
  val relationID: String,
  val type: PageQuestionType?,
  val title: String?,
  val img: String?,
  val imgText: List<String?>?,
  val exclude: Boolean,
  val fields: List<Field>
) : Fragment.Data {
  data class Field(
    val __typename: String,
    val formFieldFields: FormFieldFields
  )
}
