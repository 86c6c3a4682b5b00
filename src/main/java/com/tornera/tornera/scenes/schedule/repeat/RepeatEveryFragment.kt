/*
 * Lets the user pick the other weekdays on which a given hour range should repeat. newInstance
 * packs the current weekday, the range, any preselected weekdays and an all-day flag into the
 * arguments, and onCreate unpacks them. onViewCreated shows the range and hands the weekday, range
 * and preselection to RepeatScheduleAdapter. The done menu item sends the adapter's selection back
 * as a fragment result under REPEAT_EVERY_WEEK, then pops this fragment off the back stack.
 */
package com.tornera.tornera.scenes.schedule.repeat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.availability.HourTimeRange
import com.google.android.material.transition.MaterialSharedAxis
import org.joda.time.format.DateTimeFormat

class RepeatEveryFragment : BaseFragment() {

    /**
     * Keys are shared between the argument bundle and the result bundle. SELECTED_WEEKDAYS is only
     * read from arguments, and REPEAT_WEEKDAYS is only written to the result.
     */
    companion object {
        const val CURRENT_WEEKDAY = "current_weekday"
        const val SELECTED_WEEKDAYS = "selected_weekdays"
        const val REPEAT_WEEKDAYS = "repeat_weekdays"
        const val REPEAT_RANGE = "repeat_range"
        const val REPEAT_EVERY_WEEK = "repeat_every_week"
        const val IS_ALL_DAY = "is_all_day"
        fun newInstance(
            currentWeekDay: Int,
            hourTimeRange: HourTimeRange,
            weekDays: List<Int> = emptyList(),
            isAllDay: Boolean = false
        ): RepeatEveryFragment {
            return RepeatEveryFragment().apply {
                arguments = Bundle().apply {
                    putInt(CURRENT_WEEKDAY, currentWeekDay)
                    putParcelable(REPEAT_RANGE, hourTimeRange)
                    // Bundle has no putter for List<Int>, so the days travel as an IntArray and
                    // onCreate turns them back into a list.
                    putIntArray(SELECTED_WEEKDAYS, weekDays.toIntArray())
                    putBoolean(IS_ALL_DAY, isAllDay)
                }
            }
        }
    }

    /**
     * The "h a" pattern prints a 12-hour clock hour and an AM/PM marker, for example "9 AM".
     */
    private val timeFormat = DateTimeFormat.forPattern("h a")
    private lateinit var timeTextView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var hourTimeRange: HourTimeRange
    private var weekDay = 1
    private var selectedWeekdays = emptyList<Int>()
    private var isAllDay = false
    private lateinit var adapter: RepeatScheduleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the done button never
        // appears.
        setHasOptionsMenu(true)
        // Entering and returning slide along Y, while leaving for and coming back from another
        // screen slide along X.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        // Missing arguments or a missing range throw, because the screen cannot be shown without a
        // range.
        arguments?.let { _arguments ->
            val range = _arguments.getParcelable<HourTimeRange>(REPEAT_RANGE) ?: throw IllegalStateException("")
            val day = arguments?.getInt(CURRENT_WEEKDAY) ?: throw IllegalStateException("")
            // With no preselection array, every day except the current one starts unchecked.
            val weekDays = arguments?.getIntArray(SELECTED_WEEKDAYS) ?: intArrayOf()
            isAllDay = arguments?.getBoolean(IS_ALL_DAY) ?: false
            this.hourTimeRange = range
            this.weekDay = day
            selectedWeekdays = weekDays.toList()
        } ?: throw IllegalStateException("")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_repeat_every, container, false)
        timeTextView = rootView.findViewById(R.id.timeTextView)
        recyclerView = rootView.findViewById(R.id.recyclerView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This relies on onCreate having already set hourTimeRange, which it does before any view
        // is created.
        val startTime = timeFormat.print(hourTimeRange.start)
        val endTime = timeFormat.print(hourTimeRange.endInclusive)
        val timeRange = "$startTime - $endTime"

        timeTextView.text = timeRange

        // The adapter is created here and not in onCreate, so saveButtonPressed needs
        // onViewCreated to have run first, or the lateinit access throws.
        adapter = RepeatScheduleAdapter(weekDay, hourTimeRange)
        // Preselected days are marked only after construction, because the adapter's constructor
        // fills all seven rows as unselected.
        adapter.setRepeat(selectedWeekdays)
        recyclerView.adapter = adapter
    }

    override fun titleForActionBar() = getString(R.string.repeat_every)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items that the host or earlier fragments added, so only the done
        // item is shown.
        menu.clear()
        inflater.inflate(R.menu.repeat_every_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.doneButton -> {
                saveButtonPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The result carries the weekday and range unchanged, plus the chosen days without the current
     * weekday. The result is set before popping so that a listener in the previous fragment
     * receives it when that fragment resumes.
     */
    private fun saveButtonPressed() {
        val fragmentManager = parentFragmentManager
        val bundle = Bundle().apply {
            putInt(CURRENT_WEEKDAY, weekDay)
            putParcelable(REPEAT_RANGE, hourTimeRange)
            putIntArray(REPEAT_WEEKDAYS, adapter.getSelectedWeekdays().toIntArray())
        }
        fragmentManager.setFragmentResult(REPEAT_EVERY_WEEK, bundle)
        fragmentManager.popBackStack()
    }
}
