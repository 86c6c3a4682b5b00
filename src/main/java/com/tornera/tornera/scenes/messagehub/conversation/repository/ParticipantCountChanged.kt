/*
 * Reports a change only when the list sizes differ, so swapping participants at equal size counts
 * as unchanged.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.Participant

internal object ParticipantCountChanged : (List<Participant>, List<Participant>) -> Boolean {
    override fun invoke(old: List<Participant>, new: List<Participant>): Boolean {
        return old.size != new.size
    }
}
