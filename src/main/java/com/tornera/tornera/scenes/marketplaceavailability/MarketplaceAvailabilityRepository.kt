/*
 * Bridges a marketplace availability screen and the Redux store held by ReduxDataSource. Reads
 * come back as flows mapped from the user or app state. Writes are cold flows that dispatch an
 * ActionCreators action only when they are collected. Schedules are converted in both directions
 * between two day orders: the screen's seven models run Monday to Sunday as indices 0 to 6, while
 * UserAvailabilitySchedule uses day 0 for Sunday and 1 for Monday.
 */
package com.tornera.tornera.scenes.marketplaceavailability

import com.tornera.tornera.constants.Constants
import com.tornera.tornera.constants.Constants.Companion.DateFormat.YEAR_MONTH_DAY
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.availability.Slots.afternoon
import com.tornera.tornera.scenes.availability.Slots.morning
import com.tornera.tornera.scenes.marketplaceavailability.lists.MarketplaceAvailabilityModel
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.state.availability.models.Availability
import com.tornera.bellhopsredux.state.availabilityschedule.models.AvailabilitySchedule
import com.tornera.bellhopsredux.state.availabilityschedule.models.UserAvailabilitySchedule
import com.tornera.bellhopsredux.state.user.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.Date

/**
 * The default argument needs ReduxWorker.sharedInstance to be set before construction; if it is
 * null, the !! throws a NullPointerException.
 */
class MarketplaceAvailabilityRepository(private val reduxDataSource: ReduxDataSource = ReduxDataSource(ReduxWorker.sharedInstance!!)) {

    /**
     * This is a one-off synchronous read of the current user, unlike the flow-based getters below.
     */
    fun getUserSnapshot():User? {
        return reduxDataSource.userSnapshot
    }

    fun getIsAutoClaimOn(): Flow<Boolean> {
        return reduxDataSource.user.map { it.autoClaim }
    }

    val isUserRemovalRateTooHigh: Flow<Boolean>
        get() = reduxDataSource.user.map { it.workerStats?.removalRate?.ratingValue ?: 0.0 > 0.0 }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    fun getIsGettingAvailability() : Flow<Boolean> {
        return reduxDataSource.state.map {
            it.torneraState.availabilityScheduleState.gettingUserScheduleState
        }
    }

    fun getIsSettingAvailability(): Flow<Boolean> {
        return reduxDataSource.state.map {
            it.torneraState.availabilityScheduleState.settingAvailabilityScheduleState
        }
    }

    fun getMarketplaceAvailability(): Flow<List<MarketplaceAvailabilityModel>> {
        return reduxDataSource.state.map { state: AppState ->
            //initializing models
            val marketplaceAvailability = (0..6).map { MarketplaceAvailabilityModel(it) }.toMutableList()

            val schedule: List<UserAvailabilitySchedule> = state.torneraState.availabilityScheduleState.availabilitySchedule

            //setting available day values
            schedule
                .map { userSchedule -> userSchedule.toMarketplaceAvailabilityModel() }
                .forEach { model -> marketplaceAvailability[model.dayOfWeek] = model }

            marketplaceAvailability
        }
    }

    /**
     * @param isAutoClaim set true to turn auto-claim on and false to turn off
     */
    fun setAutoClaim(isAutoClaim: Boolean): Flow<Unit> {
        return flow {
            // The dispatch happens only when a caller collects this flow.
            reduxDataSource.dispatch(ActionCreators.updateAutoclaim(isAutoClaim))
        }
    }

    /**
     * @param schedule a list of [MarketplaceAvailabilityModel] containing the user schedule, starting on MONDAY
     */
    fun setAvailabilitySchedule(schedule: List<MarketplaceAvailabilityModel>): Flow<Unit> {
        return flow {
            val workerId = reduxDataSource.userId
            // Without a user id, nothing is dispatched, but Unit is still emitted, so callers
            // cannot tell the two cases apart.
            if (workerId != null) {
                val userAvailabilitySchedule: List<UserAvailabilitySchedule> =
                    toUserAvailabilitySchedule(schedule)
                val availability = AvailabilitySchedule.buildFrom(workerId, userAvailabilitySchedule)
                reduxDataSource.dispatch<Unit>(ActionCreators.setAvailabilitySchedule(availability))
            }
            emit(Unit)
        }
    }

    fun setBlackoutDates(from: Date, to: Date): Flow<Unit> {
        return flow {
            val state = reduxDataSource.userSnapshot
            // The dates in this range come from TorneraUtils.getListOfDatesBetween; each one
            // becomes a set of blackout entries below.
            val dates = TorneraUtils.getListOfDatesBetween(from, to)
            val availability = ArrayList<Availability>()

            for (date in dates) {
                val itemDate = TorneraUtils.formatDate(YEAR_MONTH_DAY.pattern, date)
                for (hour in Constants.fixedHourBlocks) {
                    // The entry key is the formatted date with the hour block appended directly,
                    // with no separator.
                    val item = Availability(itemDate + hour)
                    item.available = false
                    item.quantity = 0
                    item.blackout = true
                    availability.add(item)
                }
            }

            // All blackout entries for the whole range go out in one dispatch, one entry per day
            // per fixed hour block.
            reduxDataSource.dispatch<Unit>(ActionCreators.setAvailability(availability))
            emit(Unit)
        }
    }

    /**
     * fetch the user availability schedule and saves it in the redux store
     */
    fun fetchAvailabilitySchedule(): Flow<Unit> {
        return flow {
            val workerId = reduxDataSource.userId
            if (workerId != null) {
                reduxDataSource.dispatch<Unit>(ActionCreators.getUserSchedule(workerId))
            }
            emit(Unit)
        }
    }

    private fun toUserAvailabilitySchedule(schedule: List<MarketplaceAvailabilityModel>): List<UserAvailabilitySchedule> {
        val userAvailabilitySchedule: MutableList<UserAvailabilitySchedule> = ArrayList()

        for ((count, item) in schedule.withIndex()) {
            // the last entry (index 6) is Sunday, which maps to day 0
            val day = if(count == 6) 0
            else (count + 1 )

            // A day with neither half selected adds no entry, so it is left out of the saved
            // schedule entirely.
            if(item.am || item.pm){
                if(item.am && item.pm) {//fullDay
                        // A full day runs from the first morning slot to the last afternoon slot.
                        // The morning start gets a literal "0" prepended to its hour.
                        userAvailabilitySchedule.add(UserAvailabilitySchedule
                            .buildFromData("0${morning().first()}:00",
                                "${afternoon().last()}:00",
                                day))
                }else {
                    if (item.am && !item.pm) {//morning
                        userAvailabilitySchedule.add(UserAvailabilitySchedule
                            .buildFromData("0${morning().first()}:00",
                                "${morning().last()}:00",
                                day))
                    } else {//afternoon
                        userAvailabilitySchedule.add(UserAvailabilitySchedule
                            .buildFromData("${afternoon().first()}:00",
                                "${afternoon().last()}:00",
                                day))
                    }
                }
            }
        }
        return userAvailabilitySchedule
    }

        private fun UserAvailabilitySchedule.toMarketplaceAvailabilityModel(): MarketplaceAvailabilityModel {
            // This undoes the index mapping in toUserAvailabilitySchedule. Day 0 becomes index 6,
            // and day 3 becomes index 2.
            val dayOfWeek = if(dayOfWeek == 0) 6 else dayOfWeek - 1
            // These are substring checks, so am is true whenever startTime contains the first
            // morning slot's text anywhere. Likewise, pm is true whenever endTime contains the
            // last afternoon slot's text.
            val am = startTime.contains(morning().first().toString())
            val pm = endTime.contains(afternoon().last().toString())
            return MarketplaceAvailabilityModel(dayOfWeek, am, pm)
        }
}
