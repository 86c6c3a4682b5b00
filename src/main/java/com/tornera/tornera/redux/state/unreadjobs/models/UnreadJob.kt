/*
 * A mutable, serializable pair of read flag and claimability, stored per job by the unread-jobs
 * reducer.
 */
package com.tornera.tornera.redux.state.unreadjobs.models

import java.io.Serializable

/**
 * Read state of one job; isClaimable tells whether it was last seen on the job board or in my
 * jobs.
 */
class UnreadJob(var unread: Boolean?, var isClaimable: Boolean) : Serializable {
    companion object Factory {
        private const val serialVersionUID = 1L
    }
}
