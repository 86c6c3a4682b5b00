/*
 * Splits messages by direction so that the adapter can pick a bubble with a type check. Only
 * Received carries an author name. Both share a sid, a date, and content that is either text or an
 * image.
 */
package com.tornera.tornera.scenes.messagehub.conversation.model

import java.util.Date

/**
 * One conversation message, as sent by the signed-in user or received from another participant.
 */
sealed class MessageModel {
    /**
     * DiffUtil uses the sid to match rows across list updates.
     */
    abstract val sid: String
    abstract val date: Date
    abstract val content: Content

    data class Sent(
        override val sid: String,
        override val date: Date,
        override val content: Content,
    ) : MessageModel()

    data class Received(
        val user: String,
        override val sid: String,
        override val date: Date,
        override val content: Content,
    ) : MessageModel()

    sealed class Content {
        data class Text(val text: String) : Content()

        /** The image is known by its media sid until its temporary URL is fetched. */
        data class Image(val imageId: String) : Content()
    }
}
