package com.tornera.tornera.scenes.availability.repository

import com.tornera.tornera.scenes.availability.AvailabilityFragment
import com.tornera.tornera.scenes.availability.Slots.afternoon
import com.tornera.tornera.scenes.availability.Slots.morning
import com.tornera.tornera.scenes.schedule.list.RecurringScheduleAdapter.RecurringDayModel
import com.tornera.tornera.utils.RemoteConfigInterface
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.availability.models.AvailabilityBonus
import com.tornera.bellhopsredux.state.availabilityschedule.models.AvailabilitySchedule
import com.tornera.bellhopsredux.state.availabilityschedule.models.UserAvailabilitySchedule
import com.tornera.bellhopsredux.state.user.models.User
import java.time.DayOfWeek
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Availability data of the current user from the redux state: who the user is, the recurring
 * (admiral) schedule, bonuses and the upcoming jobs that lock days in.
 */
class AvailabilityRepository @Inject constructor(
    private val reduxDataSource: ReduxDataSource,
    private val remoteConfig: RemoteConfigInterface
) {

    fun getUser(): Flow<User?> = reduxDataSource.user

    fun getIsUserAdmiral(): Flow<Boolean> = reduxDataSource.isUserAdmiral().distinctUntilChanged()

    /**
     * True once loading or saving the schedule failed because the session is no longer valid.
     */
    val hasNoAuth: Flow<Boolean>
        get() = reduxDataSource.state.map { state ->
            val scheduleState = state.torneraState.availabilityScheduleState
            listOfNotNull(scheduleState.getUserScheduleError, scheduleState.setAvailabilityScheduleError)
                .any { it.type == TorneraError.Type.unauthenticated }
        }.distinctUntilChanged()

    /**
     * Bonuses by date as the redux state holds them.
     */
    val availabilityBonuses: Flow<Map<LocalDate, AvailabilityBonus>>
        get() = reduxDataSource.state.map { state ->
            state.torneraState.availabilityBonusState.availabilityBonus.toMap()
        }.distinctUntilChanged()

    fun getIsGettingAvailability(): Flow<Boolean> = reduxDataSource.state.map {
        it.torneraState.availabilityScheduleState.gettingUserScheduleState
    }.distinctUntilChanged()

    fun getIsSettingAvailability(): Flow<Boolean> = reduxDataSource.state.map {
        it.torneraState.availabilityScheduleState.settingAvailabilityScheduleState
    }.distinctUntilChanged()

    /**
     * One model per weekday, Monday first. A day is selected when the synced schedule has an entry
     * for it (server day 0 is Sunday) and locked when it is selected and an upcoming job in the
     * coming week falls on it.
     */
    fun getRecurringSchedules(): Flow<List<RecurringDayModel>> = combine(
        reduxDataSource.state.map { it.torneraState.availabilityScheduleState.availabilitySchedule.toList() },
        getUpcomingJobs()
    ) { schedule, jobs ->
        val weekEnd = LocalDate.now().plusDays(7)
        DayOfWeek.values().map { dayOfWeek ->
            val isSelected = schedule.any { it.dayOfWeek == dayOfWeek.value % 7 }
            val hasJob = jobs.any { it.startLocalDate.dayOfWeek == dayOfWeek.value && it.startLocalDate.isBefore(weekEnd) }
            RecurringDayModel(dayOfWeek, isSelected, isSelected && hasJob)
        }
    }.distinctUntilChanged()

    /**
     * Shift-assignment markets come from remote config by the user's market code.
     */
    fun getIsUserInShiftMarket(): Flow<Boolean> = reduxDataSource.user.map { user ->
        user.marketCode?.let { remoteConfig.isProInShiftAssignmentMarket(it) } ?: false
    }.distinctUntilChanged()

    /**
     * The user's jobs that start today or later, in each job's own time zone. A job is a shift
     * while it is neither clocked in nor within its lead time, as on the jobs board.
     */
    fun getUpcomingJobs(): Flow<List<AvailabilityFragment.JobModel>> = reduxDataSource.state.map { state ->
        val jobState = state.torneraState.jobState
        val today = LocalDate.now()
        jobState.myJobs.mapNotNull { jobState.jobs[it] }.mapNotNull { job ->
            val zone = DateTimeZone.forTimeZone(job.startTimeZone)
            val start = DateTime(job.start.time, zone)
            val end = DateTime(job.end.time, DateTimeZone.forTimeZone(job.endTimeZone))
            if (start.toLocalDate().isBefore(today)) return@mapNotNull null
            val broadcast = job.slots.any { it.user?.id == state.torneraState.metaState.currentUserId && it.clockIn != null }
            val inLeadTime = job.jobDetailsLeadTime?.let { !start.isAfter(DateTime.now().plusDays(it)) } ?: false
            AvailabilityFragment.JobModel(start.toLocalDate(), start.toLocalTime(), end.toLocalTime(), !broadcast && !inLeadTime)
        }
    }

    /**
     * Saves the selected weekdays as all-day recurring availability, then loads it back.
     */
    fun submitAdmiralAvailability(schedule: List<RecurringDayModel>): Flow<Unit> = flow {
        val workerId = reduxDataSource.userId
        if (workerId != null) {
            val fragments = schedule.filter { it.isSelected }.map { day ->
                UserAvailabilitySchedule.buildFromData(
                    "0${morning().first()}:00",
                    "${afternoon().last()}:00",
                    day.dayOfWeek.value % 7
                )
            }
            reduxDataSource.dispatch<Unit>(
                ActionCreators.setAvailabilitySchedule(AvailabilitySchedule.buildFrom(workerId, fragments))
            )
            fetchAvailabilitySchedule()
        }
        emit(Unit)
    }

    /**
     * Loads the user's recurring schedule into the redux state.
     */
    suspend fun fetchAvailabilitySchedule() {
        reduxDataSource.userId?.let { workerId ->
            reduxDataSource.dispatch<Unit>(ActionCreators.getUserSchedule(workerId))
        }
    }
}
