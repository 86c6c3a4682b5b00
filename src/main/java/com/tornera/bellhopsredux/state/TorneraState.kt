/*
 * Serializable root of the app's Redux state, with one field per slice, each starting as a fresh
 * default. Java deserialization fills these fields from the stream without running their
 * initializers. The custom readObject then replaces any slice that is still null with a new
 * default, so a restored state has all twelve slices.
 */
package com.tornera.bellhopsredux.state

import com.tornera.bellhopsredux.state.availability.AvailabilityBonusState
import com.tornera.bellhopsredux.state.availability.AvailabilityState
import com.tornera.bellhopsredux.state.availabilityschedule.AvailabilityScheduleState
import com.tornera.bellhopsredux.state.carrier.CarrierState
import com.tornera.bellhopsredux.state.conversations.ConversationsState
import com.tornera.bellhopsredux.state.job.JobState
import com.tornera.bellhopsredux.state.jobreviewform.FormState
import com.tornera.bellhopsredux.state.leaderboard.LeaderboardState
import com.tornera.bellhopsredux.state.payoutperiod.PayoutPeriodState
import com.tornera.bellhopsredux.state.reward.RewardsState
import com.tornera.bellhopsredux.state.user.UserState
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

// This is the one source of truth for the app
class TorneraState : Serializable {

    var metaState: MetaState = MetaState()
    var jobState: JobState = JobState()
    var payoutPeriodState: PayoutPeriodState = PayoutPeriodState()
    var userState: UserState = UserState()
    var availabilityState: AvailabilityState = AvailabilityState()
    var availabilityBonusState: AvailabilityBonusState = AvailabilityBonusState()
    var carrierState: CarrierState = CarrierState()
    var formState: FormState = FormState()
    var leaderboardState: LeaderboardState = LeaderboardState()
    var rewardsState: RewardsState = RewardsState()
    var availabilityScheduleState: AvailabilityScheduleState = AvailabilityScheduleState()
    var conversationsState: ConversationsState = ConversationsState()

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        // Read failures are dropped here rather than thrown. Execution goes on to the null checks,
        // so any slice that was not restored falls back to its default.
        try {
            ois.defaultReadObject()
        } catch (e: IOException) {
        } catch (e: ClassNotFoundException) {
        }

        // Fields missing from older serialized states come back as null
        if (metaState == null) {
            metaState = MetaState()
        }

        if (jobState == null) {
            jobState = JobState()
        }

        if (payoutPeriodState == null) {
            payoutPeriodState = PayoutPeriodState()
        }

        if (userState == null) {
            userState = UserState()
        }

        if (availabilityState == null) {
            availabilityState = AvailabilityState()
        }

        if (carrierState == null) {
            carrierState = CarrierState()
        }

        if (availabilityBonusState == null) {
            availabilityBonusState = AvailabilityBonusState()
        }

        if (formState == null) {
            formState = FormState()
        }

        if (leaderboardState == null) {
            leaderboardState = LeaderboardState()
        }

        if (rewardsState == null) {
            rewardsState = RewardsState()
        }

        if (availabilityScheduleState == null) {
            availabilityScheduleState = AvailabilityScheduleState()
        }
        if (conversationsState == null) {
            conversationsState = ConversationsState()
        }
    }

    companion object {

        /**
         * This value is kept fixed so that streams written by the class with fewer fields still
         * match. A mismatch makes reading fail with InvalidClassException before the null checks
         * are reached.
         */
        private const val serialVersionUID = 1L
    }
}
