package com.tornera.tornera.storage.entities

import java.util.Date

/**
 * receivedOn and unread sit outside the constructor, so equals, copy and toString ignore them.
 */
data class PushNotification(
    var id: String,
    var title: String?,
    var message: String,
    var type: String
) {

    /**
     * The type property is a plain String, so it is not restricted to these values.
     */
    enum class Type {
        BACKEND, INTERCOM
    }

    /** The time notification is received. Default to current time. */
    var receivedOn = Date().time

    var unread = true
}
