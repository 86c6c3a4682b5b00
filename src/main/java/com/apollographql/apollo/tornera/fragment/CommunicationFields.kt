package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.tornera.type.CommunicationSource

/**
 * Only id is required; user_ids may be null itself.
 */
data class CommunicationFields(
  val id: String,
  val sender_id: String?,
  val created_by: String?,
  val title: String?,
  val message: String?,
  val created_date: String?,
  val type: String?,
  val urgent: Boolean?,
  val metadata: String?,
  val user_ids: List<String>?,
  val source: CommunicationSource?
) : Fragment.Data
