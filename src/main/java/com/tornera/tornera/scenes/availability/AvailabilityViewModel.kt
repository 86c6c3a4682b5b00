/*
 * Holds the availability screen's state for a seven-day window that starts today. Remote day
 * schedules, local edits and an optional default week schedule are merged, sorted by date and
 * paired with bonuses and upcoming jobs for display. Recurring schedules for admirals follow a
 * separate path, where per-position user edits override the synced list. Every derived state is
 * started eagerly in viewModelScope, so values exist before the view collects. submitAvailability
 * chooses the admiral or non-admiral path, and local edits are cleared only after the first
 * success.
 */
package com.tornera.tornera.scenes.availability

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.scenes.availability.repository.AvailabilityRepository
import com.tornera.tornera.scenes.schedule.list.DaySchedule
import com.tornera.tornera.scenes.schedule.list.DayScheduleUiModel
import com.tornera.tornera.scenes.schedule.list.RecurringScheduleAdapter.RecurringDayModel
import com.tornera.tornera.scenes.schedule.list.ScheduleAdapter
import com.tornera.tornera.scenes.schedule.list.WeekSchedule
import com.tornera.tornera.utils.toDaySchedule
import com.tornera.tornera.utils.toKmpTorneraError
import com.tornera.tornera.utils.toLocalDate
import com.tornera.tornera.utils.toLocalDateKt
import com.tornera.tornera.utils.toReduxLoadingEvent
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import com.tornera.tornera.utils.statemanagement.Submittable
import com.tornera.tornera.utils.statemanagement.submittable
import com.tornera.tornera.workers.ScheduleWorker
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.mapSuccess
import com.tornera.kmp.domain.model.onFirstSuccess
import com.tornera.kmp.domain.useCase.GetUserAvailabilityForWindowUseCase
import com.tornera.kmp.domain.useCase.SetAvailabilityUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Hilt provides every constructor argument. The view reads the public StateFlows and calls the
 * edit and submit methods defined below.
 */
@HiltViewModel
class AvailabilityViewModel @Inject constructor(
    app: Application,
    private val repository: AvailabilityRepository,
    private val getUserAvailabilityForWindowUseCase: GetUserAvailabilityForWindowUseCase,
    private val setAvailabilityUseCase: SetAvailabilityUseCase,
    scheduleWorker: ScheduleWorker
) : AndroidViewModel(app) {

    /**
     * Short month text of the window's start date, used only by generateWindowLabel.
     */
    private val monthFormat = DateTimeFormat.forPattern("MMM")
    /**
     * Day of month without padding, so the 3rd prints as "3".
     */
    private val dayFormat = DateTimeFormat.forPattern("d")

    // region sync with redux state
    val user = repository.getUser().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Starts as false until the repository emits. This value picks the submit path and the rule in
     * canRemoteSync.
     */
    val isUserAdmiral = repository.getIsUserAdmiral().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Passed straight through from the repository.
     */
    val hasNoAuth = repository.hasNoAuth

    /**
     * Bonuses looked up by day when fullAvailabilityForWindow is built.
     */
    private val availabilityBonus = repository.availabilityBonuses

    /**
     * Together with settingAvailability, this keeps isLoading true while either remote operation
     * runs.
     */
    private val gettingAvailability = repository.getIsGettingAvailability()
    private val settingAvailability = repository.getIsSettingAvailability()


    /**
     * Recurring schedule as last synced. Its length sets the length of admiralAvailability.
     */
    private val syncedAdmiralAvailability = repository.getRecurringSchedules()
    /**
     * Edits keyed by list position. A position at or beyond the synced list's size is never shown,
     * because the merge maps over the synced list.
     */
    private val userInputAdmiralAvailability = MutableStateFlow(emptyMap<Int, RecurringDayModel>())

    // user input overrides the synced recurring schedule per position
    val admiralAvailability = combine(
        syncedAdmiralAvailability,
        userInputAdmiralAvailability
    ) { synced, userInput ->
        synced.mapIndexed { index, model -> userInput[index] ?: model }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList()
    )

    // endregion

    val selectedSchedule = MutableStateFlow<DayScheduleUiModel?>(null)
    /**
     * Null means no slot is chosen yet. applyChangesToSelectedSchedule treats null as the morning.
     */
    val isMorningSelected = MutableStateFlow<Boolean?>(null)
    /**
     * Its only use is to make availableDateWindows recompute, so each emission reads today's date
     * again.
     */
    val isOnOnboardingFlow = MutableStateFlow(false)

    /**
     * Shared lazily and replays the last value to late collectors.
     */
    val isInShiftMarket = repository.getIsUserInShiftMarket().shareIn(viewModelScope, SharingStarted.Lazily, 1)

    // region available date windows

    val availableDateWindows: Flow<List<Pair<LocalDate, LocalDate>>> = isOnOnboardingFlow.map { _ ->
        val start = LocalDate.now()
        // A single window of seven days, today through today plus six.
        listOf(start to start.plusDays(6))
    }

    /**
     * Index into availableDateWindows. Only one window exists, so any value other than 0 makes
     * windows[index] throw.
     */
    val selectedDateWindowIndex = MutableStateFlow(0)

    /**
     * This flow is cold and not stateIn'd, so each collector runs its own combine.
     */
    private val selectedDateWindow = combine(
        availableDateWindows,
        selectedDateWindowIndex
    ) { windows, index ->
        windows[index]
    }

    /**
     * Holds "" until the first window arrives.
     */
    val selectedDateWindowLabel = selectedDateWindow.map { window ->
        generateWindowLabel(window)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    // endregion

    // region fetch availability for window extracted to submittable

    internal val availabilitySubmittable: Submittable<Map<LocalDate, DaySchedule>> = submittable(
        viewModel = this,
        params = combine(user, selectedDateWindow) { user, window ->
            user?.let { it to window }
        },
        useCase = { params ->
            params?.let {
                // Fetches by the user's id string and the window converted to the use case's date
                // type. The returned map is then rekeyed to Joda dates. While the user is still
                // null, only a loading event is emitted.
                getUserAvailabilityForWindowUseCase(
                    it.first.id.toString(),
                    it.second.first.toLocalDateKt() to it.second.second.toLocalDateKt()
                ).mapSuccess { data ->
                    data.entries.associate { (day, schedule) -> day.toLocalDate() to schedule.toDaySchedule() }
                }.map { event -> event.toReduxLoadingEvent() }
            } ?: flowOf(LoadingEvent.Loading.toReduxLoadingEvent())
        },
        retainLoadingValue = true
    )
    /**
     * Remote data for the window, starting as Idle. applyChangesToSelectedSchedule compares edits
     * against its Success data.
     */
    private val availabilityForWindowSyncedWithRemote = availabilitySubmittable.flow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        SubmitLoadingState.Idle
    )

    // endregion

    // region locally combined availability changed from user input

    private val userInputScheduleChanges = MutableStateFlow(emptyMap<LocalDate, DaySchedule>())

    // default schedule keyed by day
    private val defaultWeekSchedule: Flow<Map<Int, WeekSchedule>> = scheduleWorker.getWeekSchedule().map { schedules ->
        schedules.mapIndexed { _, schedule -> schedule.weekDay to schedule }.toMap()
    }

    /**
     * True only when the worker provides at least one week schedule.
     */
    val canApplyDefaultSchedule = defaultWeekSchedule.map { it.isNotEmpty() }

    /**
     * Feeds the merge of local changes. discardLocalChanges resets it.
     */
    val useDefaultSchedule = MutableStateFlow(false)

    // contains user changes in the forms of displayable time
    // for presentation to the user, it's the combination of
    // remote values and local changes, changes take
    // precedence, if there are no local changes, we fall back
    // on the remote values
    private val localAvailiabilityChanges = combine(
        selectedDateWindow,
        userInputScheduleChanges,
        defaultWeekSchedule,
        availabilityForWindowSyncedWithRemote,
        useDefaultSchedule
    ) { window, userChanges, defaults, remote, useDefault ->
        when (val changes = localAvailiabilityChanges(window, userChanges, defaults, remote, useDefault)) {
            is SubmitLoadingState.Success -> SubmitLoadingState.Success((remote as SubmitLoadingState.Success).data + changes.data)
            else -> changes
        }
    }

    // endregion

    // region full availability

    private val upcomingJobs = repository.getUpcomingJobs()

    // contains the final availability combined with bonus information
    val fullAvailabilityForWindow = combine(
        availabilityForWindowSyncedWithRemote,
        localAvailiabilityChanges,
        availabilityBonus,
        upcomingJobs
    ) { _, localChanges, bonuses, jobs ->
        when (localChanges) {
            is SubmitLoadingState.Success -> SubmitLoadingState.Success(
                // the days come keyed in no order; the list shows them by date
                localChanges.data.values.sortedWith(DayScheduleComparator<DaySchedule>()).map { schedule ->
                    // a bonus starting in the morning slot prices the morning, any other the afternoon
                    val dayBonuses = bonuses[schedule.day]?.bonuses.orEmpty().entries
                    // An hour counts as morning if it is at least the first morning slot and below
                    // the last. For example, if those slots were 8 and 12, an 11:00 bonus prices
                    // the morning and a 12:00 bonus prices the afternoon.
                    val isMorning = { time: LocalTime -> time.hourOfDay in Slots.morning().first() until Slots.morning().last() }
                    // lastOrNull keeps the last matching entry in the map's order. A day with no
                    // matching bonus gets null.
                    DayScheduleUiModel(schedule, dayBonuses.lastOrNull { isMorning(it.key) }?.value,
                        dayBonuses.lastOrNull { !isMorning(it.key) }?.value, jobs.filter { it.startLocalDate == schedule.day })
                }
            )
            else -> SubmitLoadingState.Idle
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        SubmitLoadingState.Idle
    )

    // endregion

    val canRemoteSync = combine(
        localAvailiabilityChanges,
        isUserAdmiral,
        admiralAvailability
    ) { localChanges, isAdmiral, admiralSchedule ->
        if (isAdmiral) admiralSchedule.isNotEmpty() else localChanges is SubmitLoadingState.Success
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // region loading

    val isLoading =
        combine(
            gettingAvailability,
            settingAvailability,
            fullAvailabilityForWindow
        ) { getting, setting, full ->
            getting || setting || full !is SubmitLoadingState.Success
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )

    // endregion

    fun updateRecurringModel(position: Int, model: RecurringDayModel) {
        // The map is copied and then replaced, not changed in place. A StateFlow emits only when
        // the new value is unequal to the old one.
        val updated = userInputAdmiralAvailability.value.toMutableMap()
        updated[position] = model
        userInputAdmiralAvailability.value = updated
    }


    fun generateWindowLabel(window: Pair<LocalDate, LocalDate>) = "${monthFormat.print(window.first)}, ${dayFormat.print(window.first)} - ${dayFormat.print(window.second)}"

    /**
     * Once all three are reset, the display falls back to the remote and synced values.
     */
    fun discardLocalChanges() {
        userInputScheduleChanges.value = emptyMap()
        userInputAdmiralAvailability.value = emptyMap()
        useDefaultSchedule.value = false
    }

    /**
     * Does nothing unless a schedule is selected. clearAllDay wins over isAllDay, and isAllDay
     * wins over a partial edit.
     */
    fun applyChangesToSelectedSchedule(
        newHourTimeRange: HourTimeRange,
        isAllDay: Boolean,
        clearAllDay: Boolean,
        clearAfternoon: Boolean
    ) {
        selectedSchedule.value?.let { selectedSchedule ->
            val newButStillOldDaySchedule = selectedSchedule.daySchedule

            val newDaySchedule = when {
                // clear day schedule
                clearAllDay -> {
                    newButStillOldDaySchedule.copy(
                        mornWindow = null,
                        afternoonWindow = null
                    )
                }
                // set full day
                isAllDay -> {
                    // Splits the day at the end of shift 1, so the afternoon window starts exactly
                    // where the morning window ends.
                    newButStillOldDaySchedule.copy(
                        mornWindow = HourTimeRange(ScheduleAdapter.SHIFT_1_START_TIME, ScheduleAdapter.SHIFT_1_END_TIME),
                        afternoonWindow = HourTimeRange(ScheduleAdapter.SHIFT_1_END_TIME, ScheduleAdapter.SHIFT_2_END_TIME)
                    )
                }
                // set morning or afternoon window
                else -> {

                    // No chosen slot means the morning is edited.
                    val isModifyingMorning = isMorningSelected.value ?: true

                    val newMornWindow = when {
                        isModifyingMorning -> {
                            // A zero-hour range removes the window instead of storing an empty
                            // one.
                            if (newHourTimeRange.isZeroHours()) null
                            else newHourTimeRange
                        }
                        else -> newButStillOldDaySchedule.mornWindow
                    }

                    val newAfternoonWindow = when {
                        !isModifyingMorning -> {
                            if (newHourTimeRange.isZeroHours()) null
                            else newHourTimeRange
                        }
                        // clearAfternoon is checked only when the morning is being edited. When
                        // the afternoon is edited, the branch above is taken first.
                        clearAfternoon -> null
                        else -> newButStillOldDaySchedule.afternoonWindow
                    }

                    newButStillOldDaySchedule.copy(
                        mornWindow = newMornWindow,
                        afternoonWindow = newAfternoonWindow
                    )
                }
            }

            // Clears the selection before the change is stored. The qualifier is needed because
            // the lambda parameter has the same name.
            this@AvailabilityViewModel.selectedSchedule.value = null

            val updatedSelectedSchedules = userInputScheduleChanges.value.toMutableMap()

            // check if the value is the same as the latest
            // fetched schedule, if that is true, then this is
            // the case where the user changes from LATEST_FETCHED
            // -> some changes -> LATEST_FETCHED
            // if this is the case, we can just remove the changes
            // since there is no longer any difference
            val currentSchedule = (availabilityForWindowSyncedWithRemote.value as? SubmitLoadingState.Success)?.data?.get(
                newDaySchedule.day
            )
            // While remote data is not loaded, currentSchedule is null and never equals the new
            // schedule, so the edit is kept. Reverting to the fetched value drops the entry.
            if (currentSchedule == newDaySchedule) {
                updatedSelectedSchedules.remove(newDaySchedule.day)
            } else {
                updatedSelectedSchedules[newDaySchedule.day] = newDaySchedule
            }

            // Assigning a new map triggers the merge of local changes.
            userInputScheduleChanges.value = updatedSelectedSchedules
        }
    }

    /**
     * A cold flow, so each collection runs the whole submit again. Loading is emitted first.
     */
    fun submitAvailability(): Flow<LoadingEvent<Unit>> = flow {
        emit(LoadingEvent.Loading)

        // if user is an admiral then it's recurring
        // if not an admiral then it's the full availability
        // for the selected window
        if (isUserAdmiral.value.not()) {
            // Suspends until a user is known.
            val user = user.filterNotNull().first()

            // Suspends until the merged view is in Success. It then sends every day in the window,
            // not only the edited ones.
            val availabilityToSet = fullAvailabilityForWindow.filterIsInstance<SubmitLoadingState.Success<List<DayScheduleUiModel>>>().first().data

            // On the first success, the schedule and the window are refetched. mapSuccess then
            // drops the payload to Unit.
            val submitAvailabilityResponse = setAvailabilityUseCase(
                user.id.toString(),
                availabilityToSet.map { it.daySchedule.toDayScheduleKmp() }
            ).onFirstSuccess {
                // fetch schedule and the window's availability again
                fetchAvailabilitySchedule()
                // Runs the window fetch again so the remote state matches what was saved.
                availabilitySubmittable.submit()
            }.mapSuccess { }

            emitAll(submitAvailabilityResponse)
        } else {
            val admiralSchedule = admiralAvailability.value

            // A failed save is reported as an error rather than a success, so local edits are kept.
            try {
                // collect() drains the repository flow. Only this TorneraError type is caught, and
                // any other exception propagates to the collector.
                repository.submitAdmiralAvailability(admiralSchedule).collect()
            } catch (error: com.tornera.bellhopsredux.networking.TorneraError) {
                emit(LoadingEvent.Error(error.toKmpTorneraError()))
                // Ends the flow without emitting Success, so the onFirstSuccess below does not
                // fire.
                return@flow
            }
            emit(LoadingEvent.Success(Unit))
        }
    }.onFirstSuccess {
        // Applies to both paths. Edits are cleared only after a success, so a failure keeps them.
        discardLocalChanges()
    }

    suspend fun fetchAvailabilitySchedule() {
        // Delegates to the repository and suspends until it returns.
        repository.fetchAvailabilitySchedule()
    }
}
