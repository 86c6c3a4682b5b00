// Stand-in for the Twilio Conversations Android SDK (com.twilio:conversations-android): a message.
package com.twilio.conversations

import android.net.Uri
import android.util.Base64
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A message of a conversation as the conversations server stores it; its media is served at
 * /twilio/media/{sid}. Written in Kotlin so that `Message::messageIndex` is a property reference.
 */
class Message internal constructor(private val conversation: Conversation, json: JSONObject) {
    enum class UpdateReason { BODY, ATTRIBUTES }

    val sid: String = json.optString("sid")
    val messageIndex: Long = json.optLong("index")
    val author: String = json.optString("author")
    val subject: String? = ConversationsClient.optString(json, "subject")
    /** "" for a message without text. */
    val messageBody: String = ConversationsClient.optString(json, "body") ?: ""
    val dateCreatedAsDate: Date = parseDate(ConversationsClient.optString(json, "dateCreated"))
    /** A message never edited was last updated when it was created. */
    val dateUpdatedAsDate: Date = ConversationsClient.optString(json, "dateUpdated")?.let(::parseDate) ?: dateCreatedAsDate
    val lastUpdatedBy: String? = ConversationsClient.optString(json, "lastUpdatedBy")
    /** The sid of the message's first media, "" when it has none. */
    val mediaSid: String = json.optJSONArray("media")?.optJSONObject(0)?.optString("sid") ?: ""

    /** The author's participant, or null when the author is not one of the conversation's. */
    val participant: Participant?
        get() = conversation.participantOf(author)

    fun hasMedia(): Boolean = mediaSid.isNotEmpty()

    /** Gives the address the message's media is downloaded from. */
    fun getMediaContentTemporaryUrl(listener: CallbackListener<String>) {
        conversation.client.call(listener) {
            if (!hasMedia()) throw IOException("Message $sid has no media")
            // This address points at the local server and does not expire, unlike the SDK's
            // temporary URL.
            ConversationsClient.baseUrl() + "/twilio/media/" + Uri.encode(mediaSid)
        }
    }

    override fun toString() = "Message($sid, $messageIndex)"

    /** What a message to send holds: a text body or one media stream. */
    class Options {
        private var body: String? = null
        private var media: InputStream? = null
        private var contentType: String? = null

        fun withBody(body: String): Options = apply { this.body = body }

        fun withMedia(media: InputStream, contentType: String): Options = apply {
            this.media = media
            this.contentType = contentType
        }

        @JvmName("toJson")
        internal fun toJson(): JSONObject = JSONObject().apply {
            put("body", body ?: JSONObject.NULL)
            // Attributes are always sent as an empty JSON object, because these Options have no
            // way to set them.
            put("attributes", "{}")
            media?.let { stream ->
                put("media", JSONObject().apply {
                    put("contentType", contentType)
                    put("filename", JSONObject.NULL)
                    put("dataBase64", Base64.encodeToString(ConversationsClient.readAll(stream), Base64.NO_WRAP))
                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun options(): Options = Options()

        /** ISO-8601, with or without milliseconds. */
        private fun parseDate(text: String?): Date {
            for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX")) {
                try {
                    return SimpleDateFormat(pattern, Locale.US).parse(text ?: break)!!
                } catch (e: ParseException) {
                    // try the next form
                }
            }
            throw IOException("Message date is not ISO-8601: $text")
        }
    }
}
