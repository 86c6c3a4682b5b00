/*
 * Keeps the user's weekly schedule list in a private preferences file as JSON and publishes it to
 * observers through a shared flow. At construction it reads the stored list, rebuilds each day's
 * morning and afternoon windows from stored hour numbers and emits the result. setWeekSchedule
 * does the reverse: it reduces each window to its start and end hours, writes the JSON and emits
 * the new list. Because the class is a singleton, every caller shares one flow and one preferences
 * file.
 */
package com.tornera.tornera.workers

import android.content.Context
import android.content.SharedPreferences
import com.tornera.tornera.scenes.availability.HourTimeRange
import com.tornera.tornera.scenes.availability.slotHourToLocalTime
import com.tornera.tornera.scenes.schedule.list.WeekSchedule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScheduleWorker @Inject constructor(
    @ApplicationContext val context: Context
) {
    private val gson = Gson()
    /**
     * Lazy, but first touched in init, so the file is opened when the singleton is created.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(FILE_NAME, 0)
    }

    /**
     * Replay of one gives each new collector the latest list. Dropping the oldest value means
     * tryEmit always succeeds, so both emits need no coroutine.
     */
    private val scheduleFlow = MutableSharedFlow<List<WeekSchedule>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        // A missing key yields null, so a first launch starts with an empty list.
        val weekScheduleJson = prefs.getString(SCHEDULES_LIST_KEY, null)
        val scheduleList =
            weekScheduleJson?.let { json ->
                val itemType = object: TypeToken<List<SavedSchedule>>() {}.type
                gson.fromJson<List<SavedSchedule>>(json, itemType)
            } ?: emptyList()

        scheduleFlow.tryEmit(
            scheduleList.map { savedSchedule ->

                // Convert to WeekSchedule objects
                val savedMorn = savedSchedule.mornWindow
                val savedNoon = savedSchedule.afternoonWindow

                // A window is rebuilt only when its stored start hour is present, and its end hour
                // is then expected to be present too.
                WeekSchedule(
                    savedSchedule.weekDay,
                    savedMorn.first?.let {
                        HourTimeRange(
                            it.slotHourToLocalTime(),
                            savedMorn.second!!.slotHourToLocalTime()
                        )
                    },
                    savedNoon.first?.let {
                        HourTimeRange(
                            it.slotHourToLocalTime(),
                            savedNoon.second!!.slotHourToLocalTime()
                        )
                    }
                )
            }
        )
    }

    fun getWeekSchedule(): Flow<List<WeekSchedule>> = scheduleFlow

    /**
     * For example, a morning window from 9 to 13 is stored as the pair (9, 13), and a day with no
     * afternoon stores (null, null).
     */
    fun setWeekSchedule(schedules: List<WeekSchedule>) {
        val saveSchedulesToDisk =
            schedules.map { schedule ->
                SavedSchedule(
                    schedule.weekDay,
                    (schedule.mornWindow?.start?.hourOfDay) to (schedule.mornWindow?.endInclusive?.hourOfDay),
                    (schedule.afternoonWindow?.start?.hourOfDay) to (schedule.afternoonWindow?.endInclusive?.hourOfDay)
                )
            }

        val listType = object: TypeToken<List<SavedSchedule>>() {}.type

        // apply writes in the background, so the emit below reaches collectors before the file is
        // surely written.
        prefs.edit()
            .putString(SCHEDULES_LIST_KEY, gson.toJson(saveSchedulesToDisk, listType))
            .apply()

        scheduleFlow.tryEmit(schedules)
    }

    companion object {
        private const val SCHEDULES_LIST_KEY = "schedules_list"
        private const val FILE_NAME = "schedules"
    }
}
