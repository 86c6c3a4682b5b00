/*
 * Redux slice of UnreadJob flags by job id, written and restored with Java serialization.
 */
package com.tornera.tornera.redux.state.unreadjobs

import com.tornera.tornera.redux.state.unreadjobs.models.UnreadJob
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.UUID

/**
 * Keyed by job id; persisted, so a job read once stays read after a restart.
 */
class UnreadJobsState : Serializable {
    var unreadJobs: MutableMap<UUID, UnreadJob> = mutableMapOf()

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        // defaultReadObject can leave the field null when the stream holds null for it, because
        // the non-null Kotlin type is not enforced at runtime, so an empty map is put in its
        // place.
        unreadJobs = unreadJobs ?: mutableMapOf()
    }

    companion object {
        /**
         * Pinned so that deserialization does not depend on a computed class hash.
         */
        private const val serialVersionUID = 1L
    }
}
