/*
 * Backs the marketplace availability screen by overlaying unsaved per-day edits on the schedule
 * the repository reports, and by exposing loading, change and auto-claim state as flows. Edits go
 * through changeItems into localScheduleChanges, which keeps only the days that differ from the
 * synchronized schedule, and scheduleNew merges the two. Submitting sends the merged list,
 * refetches, clears the edits and emits on showSuccessEvent. The auto-claim toggle and the
 * submissions also report analytics events through reportEvent.
 */
package com.tornera.tornera.scenes.marketplaceavailability

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.constants.Constants
import com.tornera.tornera.scenes.marketplaceavailability.lists.MarketplaceAvailabilityModel
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.AnalyticsManager.PropertyKeys
import java.util.Date
import java.util.Properties
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class MarketplaceAvailabilityViewModel(private val app: Application) :
    AndroidViewModel(app),
    MarketplaceAutoClaimInterface {
    private val repository = MarketplaceAvailabilityRepository()

    // Backing properties
    private val _loadingAvailabilitySchedule = MutableStateFlow(false)
    private val _settingAutoClaim = MutableStateFlow(false)

    // Emits whether a submission succeeded
    val showSuccessEvent = MutableSharedFlow<Boolean>()

    // Exposed properties
    val isLoading: Flow<Boolean> =
        combine(_loadingAvailabilitySchedule, _settingAutoClaim) { isLoadingSchedule, isLoadingAutoClaim ->
            isLoadingSchedule || isLoadingAutoClaim
        }

    val isRemovalRateTooHigh: StateFlow<Boolean> =
        repository
            .isUserRemovalRateTooHigh
            .stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = false)

    val isAutoClaimOn =
        repository.getIsAutoClaimOn().stateIn(viewModelScope, started = SharingStarted.Lazily, initialValue = false)

    private val scheduleSynchronized =
        repository.getMarketplaceAvailability().stateIn(
            viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = listOf(),
        )

    /**
     * Holds only the days whose edited value differs from the synchronized schedule, and is
     * emptied after a successful submit.
     */
    private val localScheduleChanges = MutableStateFlow<List<MarketplaceAvailabilityModel>>(listOf())

    /**
     * Each change replaces the element at index dayOfWeek, so this relies on the synchronized list
     * being ordered by day; for example, a change for day 3 overwrites element 3.
     */
    val scheduleNew =
        combine(scheduleSynchronized, localScheduleChanges) { schedule, changes ->
            schedule.toMutableList().apply { changes.forEach { this[it.dayOfWeek] = it } }.toList()
        }.stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = listOf())

    val hasChanges =
        localScheduleChanges
            .map { it.isNotEmpty() }
            .stateIn(
                viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = false,
            )

    /**
     * This is based on the synchronized schedule, not on local edits, so unsaved selections alone
     * do not enable clearing.
     */
    val canClearAll = scheduleSynchronized.map { s -> s.any { it.am || it.pm } }

    /**
     * This is recomputed on each read from the current merged schedule.
     */
    val totalHours: Int
        get() = scheduleNew.value.sumOf { it.hours() }

    fun toggleAutoClaim() {
        // The target value is read before launching, so the request asks for the opposite of the
        // state currently held.
        val newAutoClaim = !this.isAutoClaimOn.value
        viewModelScope.launch {
            repository
                .setAutoClaim(newAutoClaim)
                .onStart {
                    // The flag is raised when collection starts and cleared in onCompletion, which
                    // also runs on failure, so isLoading does not stay stuck.
                    _settingAutoClaim.value = true
                    val eventName =
                        if (newAutoClaim) {
                            "Availability-Auto_claim-on"
                        } else {
                            "Availability-Auto_claim-off"
                        }
                    reportEvent(eventName)
                }.onCompletion {
                    _settingAutoClaim.value = false
                }.catch {
                    showSuccessEvent.emit(false)
                }.collect()
        }
    }

    /**
     * The returned flow is cold: nothing is sent until the caller collects it. By default it
     * submits the merged schedule, edits included.
     */
    fun setAvailabilitySchedules(listToSubmit: List<MarketplaceAvailabilityModel> = this.scheduleNew.value): Flow<Unit> {
        val totalAmShifts = listToSubmit.count { it.am }
        val totalPmShifts = listToSubmit.count { it.pm }
        val totalShifts = listToSubmit.sumOf { it.shiftCount() }

        return repository
            .setAvailabilitySchedule(listToSubmit)
            .onStart {
                // Each figure is a shift count times LENGTH_OF_SHIFT; for example, three days with
                // am selected give morningHours of three times LENGTH_OF_SHIFT.
                reportEvent(
                    "Availability-Marketplace-Submit",
                    mutableMapOf(
                        PropertyKeys.hoursSelected to totalShifts * Constants.LENGTH_OF_SHIFT,
                        PropertyKeys.morningHours to totalAmShifts * Constants.LENGTH_OF_SHIFT,
                        PropertyKeys.afternoonHours to totalPmShifts * Constants.LENGTH_OF_SHIFT,
                    ),
                )
            }.transformLatest {
                // After the save emits, the schedule is refetched, and a newer save emission
                // cancels a refetch still in progress.
                emitAll(fetchAvailabilitySchedule())
            }.onEach {
                // The edits are cleared only once the refetch emits, so scheduleNew switches from
                // the edited values to the fetched ones.
                localScheduleChanges.value = listOf()
                showSuccessEvent.emit(true)
            }.catch {
                // This catch sits below the save, the refetch and onEach, so a failure in any of
                // them is reported as false.
                showSuccessEvent.emit(false)
            }
    }

    fun clearAvailabilitySchedule(): Flow<Unit> {
        // The list has one entry per day index, 0 to 6, built from the day alone.
        return setAvailabilitySchedules(
            listOf(
                MarketplaceAvailabilityModel(0),
                MarketplaceAvailabilityModel(1),
                MarketplaceAvailabilityModel(2),
                MarketplaceAvailabilityModel(3),
                MarketplaceAvailabilityModel(4),
                MarketplaceAvailabilityModel(5),
                MarketplaceAvailabilityModel(6),
            ),
        )
    }

    fun fetchAvailabilitySchedule(): Flow<Unit> {
        return repository
            .fetchAvailabilitySchedule()
            .onStart {
                _loadingAvailabilitySchedule.value = true
            }.onCompletion {
                _loadingAvailabilitySchedule.value = false
            }.catch {
                showSuccessEvent.emit(false)
            }
    }

    fun changeItems(newItem: MarketplaceAvailabilityModel) {
        changeItems(listOf(newItem))
    }

    /**
     * If an edit equals the synchronized entry, its pending change is dropped; otherwise it is
     * added or replaced. For example, turning Monday am on and then off again leaves no entry for
     * Monday.
     */
    private fun changeItems(newItems: List<MarketplaceAvailabilityModel>) {
        val updatedList = localScheduleChanges.value.toMutableList()
        for (newItem in newItems) {
            // singleOrNull gives null when no day matches, so the edit always counts as a change
            // in that case.
            val existingLive = scheduleSynchronized.value.singleOrNull { it.dayOfWeek == newItem.dayOfWeek }
            val existingUpdated = updatedList.indexOfFirst { it.dayOfWeek == newItem.dayOfWeek }

            if (newItem != existingLive) {
                if (existingUpdated == -1) {
                    updatedList.add(newItem)
                } else {
                    updatedList[existingUpdated] = newItem
                }
            } else {
                updatedList.removeIf { it.dayOfWeek == newItem.dayOfWeek }
            }
        }

        // A new list is assigned so the StateFlow emits, which updates scheduleNew and hasChanges.
        localScheduleChanges.value = updatedList
    }

    override fun reportEvent(
        name: String,
        extraProperties: Map<String, Any>,
    ) {
        // User id and timestamp are set first, so extra properties with the same keys overwrite
        // them.
        val properties: Properties = Properties()
        properties[PropertyKeys.userId] = repository.getUserSnapshot()?.id
        properties[PropertyKeys.timestamp] = Date().toString()

        if (extraProperties.isNotEmpty()) {
            val keys = extraProperties.keys
            for (k in keys) {
                val v: Any? = extraProperties[k]
                properties[k] = v
            }
        }
        // The event is reported only when an application context is available.
        app.applicationContext?.let { AnalyticsManager.reportEvent(it, name, properties) }
    }
}
