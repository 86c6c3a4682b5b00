/*
 * Holds one answer to a PodsQuestion; the list fields default to Absent, so they are omitted
 * unless set.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.Optional

data class PodsAnswer(
  val question: PodsQuestion,
  val movingBlankets: Boolean,
  val unboxedTVs: Int,
  val missingEquipment: Optional<List<PodsEquipmentType?>?> = Optional.Absent,
  val photos: Optional<List<String?>?> = Optional.Absent
)
