/*
 * Holds a form's optional field-logic and page-logic lists, each entry pairing its __typename with
 * a nested fragment's data.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class FormLogicFields(
  val fieldLogic: List<FieldLogic>?,
  val pageLogic: List<PageLogic>?
) : Fragment.Data {
  data class FieldLogic(
    val __typename: String,
    val fieldLogicFields: FieldLogicFields
  )

  data class PageLogic(
    val __typename: String,
    val pageLogicFields: PageLogicFields
  )
}
