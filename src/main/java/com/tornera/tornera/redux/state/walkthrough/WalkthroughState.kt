/*
 * Serializable redux slice holding the cached walkthrough answers.
 */
package com.tornera.tornera.redux.state.walkthrough

import com.tornera.tornera.globals.WalkthroughAnswer
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.UUID

/**
 * Walkthrough answers cached per job id, keyed inside by question identifier.
 */
class WalkthroughState : Serializable {
    var walkthroughs: MutableMap<UUID, MutableMap<String, MutableList<WalkthroughAnswer>>> = mutableMapOf()

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        // After defaultReadObject the map is null if the stream held null for it; it is reset to
        // an empty map so that callers can index it without checks.
        walkthroughs = walkthroughs ?: mutableMapOf()
    }

    companion object {
        /**
         * Pinned so that deserialization does not depend on a computed class hash.
         */
        private const val serialVersionUID = 1L
    }
}
