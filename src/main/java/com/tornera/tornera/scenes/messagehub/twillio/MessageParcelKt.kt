/*
 * Converts a Twilio Conversations Message into a MessageParcel, mapping messageBody to body and
 * using the Date forms of its timestamps.
 */
@file:JvmName("MessageParcelKt")

package com.tornera.tornera.scenes.messagehub.twillio

import com.twilio.conversations.Message

fun Message.toParcel(): MessageParcel {
	return MessageParcel.CREATOR.run {
		MessageParcel(
				sid,
				author,
				subject,
				messageBody,
				dateCreatedAsDate,
				dateUpdatedAsDate,
				lastUpdatedBy)
	}
}
