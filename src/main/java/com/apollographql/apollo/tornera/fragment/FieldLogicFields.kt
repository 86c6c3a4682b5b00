/*
 * Fragment data holding two required string lists and a required boolean flag.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class FieldLogicFields(
  val fieldOrAnswerChoiceValue: List<String>,
  val actionFieldIds: List<String>,
  val actionFieldHide: Boolean,
) : Fragment.Data
