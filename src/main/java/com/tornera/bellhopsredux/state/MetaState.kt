/*
 * Serializable slice holding the signed-in user's id and an app store version string; both start
 * null, and MetaReducer sets or clears the id.
 */
package com.tornera.bellhopsredux.state

import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.UUID

class MetaState : Serializable {
    var currentUserId: UUID? = null
    var currentAndroidAppStoreVersion: String? = null

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        // Unlike TorneraState, read errors here propagate to the caller.
        ois.defaultReadObject()
    }

    companion object {

        /**
         * This value must match the one in a saved stream, or reading that stream fails with
         * InvalidClassException.
         */
        private const val serialVersionUID = 1L
    }
}
