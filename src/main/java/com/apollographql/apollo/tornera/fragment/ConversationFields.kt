/*
 * Holds a conversation's id and Twilio conversation id, both non-null, plus an optional name.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class ConversationFields(
  val id: String,
  val name: String?,
  val twilio_conversation_id: String
) : Fragment.Data
