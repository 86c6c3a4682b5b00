/*
 * Holds the rewards plan list plus transient fetch status, and resets all three fields when
 * deserialized.
 */
package com.tornera.bellhopsredux.state.reward

import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.reward.models.RewardsPlan
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class RewardsState : Serializable {
    var rewardPlans: MutableList<RewardsPlan> = mutableListOf()

    @Transient
    var gettingRewardPlans: Boolean = false

    @Transient
    var getRewardPlansError: TorneraError? = null

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        // Plans read from the stream are discarded, so a restored state always starts with an
        // empty list and no pending fetch or error.
        this.rewardPlans = mutableListOf()
        this.gettingRewardPlans = false
        this.getRewardPlansError = null
    }

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
