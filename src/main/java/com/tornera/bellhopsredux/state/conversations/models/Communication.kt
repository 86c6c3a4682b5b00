/*
 * Holds a serializable copy of a GraphQL CommunicationFields fragment. The companion factory is
 * the only shown code that fills the fields. It parses the id into a UUID and the creation date
 * into a Joda DateTime in the device's default time zone. Metadata is kept as raw JSON text until
 * parseMetadata decodes it.
 */
package com.tornera.bellhopsredux.state.conversations.models

import com.apollographql.apollo.tornera.fragment.CommunicationFields
import com.apollographql.apollo.tornera.type.CommunicationSource
import com.tornera.bellhopsredux.util.DateUtils
import com.google.gson.Gson
import org.joda.time.DateTime
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.TimeZone
import java.util.UUID

class Communication : Serializable {

    companion object Factory {
        /**
         * Returns null for null input. Otherwise it builds a new instance with each fragment value
         * copied in. UUID.fromString throws IllegalArgumentException on a malformed id, so the
         * whole build fails.
         */
        fun createFromFields(communicationFields: CommunicationFields?) : Communication? {
            communicationFields?.let { fields ->
                val communication = Communication()
                fields.id.let { communication.id = UUID.fromString(it) }
                fields.sender_id.let { communication.senderId = it }
                fields.created_by.let { communication.createdBy = it }
                fields.metadata.let { communication.metadata = it }
                fields.user_ids.let { communication.userIds = it }
                fields.source.let { communication.source = it }
                fields.title.let { communication.title = it }
                fields.type.let { communication.type = it }
                fields.urgent.let { communication.urgent = it }
                fields.title.let { communication.title = it }
                fields.message.let { communication.message = it }
                // The date is parsed only when present, so createdDate stays null otherwise.
                fields.created_date?.let { dateStr ->
                    communication.createdDate = DateUtils.formatDateTimeFromExapndedISO(dateStr, TimeZone.getDefault())
                }
                return communication
            }
            return null
        }

        private val serialVersionUID = 1L
    }

    lateinit var id: UUID
    var createdDate: DateTime? = null
    var type: String? = null
    var urgent: Boolean? = null
    var title: String? = null
    var message: String? = null
    var senderId: String? = null
    var createdBy: String? = null
    var metadata: String? = null
    var userIds: List<String?>? = null
    var source: CommunicationSource? = null

    /**
     * Decodes with a new Gson on each call. Null metadata gives null, and malformed JSON makes
     * Gson throw.
     */
    fun parseMetadata() : Metadata? {
        return metadata?.let { Gson().fromJson(it, Metadata::class.java) }
    }

    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
    }
}
