/*
 * Root state holding one slice per sub-reducer, each starting as a fresh default. It is
 * Java-serializable, and deserialization replaces any null slice with a new default.
 */
package com.tornera.tornera.redux.state

import com.tornera.tornera.redux.state.reviewedjobs.ReviewedJobsState
import com.tornera.tornera.redux.state.unreadjobs.UnreadJobsState
import com.tornera.tornera.redux.state.walkthrough.WalkthroughState
import com.tornera.bellhopsredux.state.TorneraState
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class AppState : Serializable {
    var torneraState: TorneraState = TorneraState()
    var reviewedJobsState: ReviewedJobsState = ReviewedJobsState()
    var unreadJobsState: UnreadJobsState = UnreadJobsState()
    var walkthroughState: WalkthroughState = WalkthroughState()

    /**
     * Java serialization calls this hook. A slice missing from the stream or written as null would
     * otherwise be null despite its non-null Kotlin type, so each one is checked and refilled.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        if (torneraState == null) torneraState = TorneraState()
        if (reviewedJobsState == null) reviewedJobsState = ReviewedJobsState()
        if (unreadJobsState == null) unreadJobsState = UnreadJobsState()
        if (walkthroughState == null) walkthroughState = WalkthroughState()
    }

    companion object {
        /**
         * Fixed so that compatible class changes can still read stored states; a mismatch makes
         * deserialization fail with InvalidClassException.
         */
        private const val serialVersionUID: Long = 1
    }

}
