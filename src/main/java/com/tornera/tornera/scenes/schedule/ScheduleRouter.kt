/*
 * Routes the scheduling screen's navigation: finish pops the parent fragment manager's back stack,
 * and repeatEvery replaces the activity's container with a RepeatEveryFragment that carries the
 * day, time range and week days.
 */
package com.tornera.tornera.scenes.schedule

import com.tornera.tornera.R
import com.tornera.tornera.scenes.availability.HourTimeRange
import com.tornera.tornera.scenes.schedule.repeat.RepeatEveryFragment

class ScheduleRouter(private val schedulerFragment: SchedulerFragment) : ScheduleRouterInterface {
    override fun finish() {
        schedulerFragment.parentFragmentManager.popBackStack()
    }

    override fun repeatEvery(
        currentWeekDay: Int,
        hourTimeRange: HourTimeRange,
        weekDays: List<Int>
    ) {
        // Nothing happens when the fragment has no activity, and the back stack entry lets Back
        // restore the content that was replaced.
        schedulerFragment.activity?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(
                    R.id.container,
                RepeatEveryFragment.newInstance(
                    currentWeekDay,
                    hourTimeRange,
                    weekDays
                )
            )
            ?.addToBackStack("Repeat Every")
            ?.commit()
    }
}
