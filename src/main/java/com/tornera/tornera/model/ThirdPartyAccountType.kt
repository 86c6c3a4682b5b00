/*
 * Classifies a user's type string into a third-party account kind; every helper below goes through
 * fromUser.
 */
package com.tornera.tornera.model

import com.tornera.bellhopsredux.state.user.models.User

enum class ThirdPartyAccountType {
    CREW,
    WORKER;

    companion object {
        /**
         * A null user or any unlisted type yields null; both the crew and the mover types map to
         * CREW.
         */
        fun fromUser(user: User?): ThirdPartyAccountType? =
            when (user?.type) {
                "THIRD_PARTY_CREW", "THIRD_PARTY_MOVER" -> CREW
                "THIRD_PARTY_WORKER" -> WORKER
                else -> null
            }

        fun isCrew(user: User?): Boolean = fromUser(user) == CREW

        fun isWorker(user: User?): Boolean = fromUser(user) == WORKER

        fun isThirdParty(user: User?): Boolean = fromUser(user) != null
    }
}
