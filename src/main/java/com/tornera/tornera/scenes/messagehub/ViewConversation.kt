/*
 * Holds a conversation's display title, subtitle and local date-time.
 */
package com.tornera.tornera.scenes.messagehub

import org.joda.time.LocalDateTime

data class ViewConversation(val title: String, val subtitle: String, val date: LocalDateTime)
