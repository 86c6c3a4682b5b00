/*
 * Displays and edits a seven-day availability list in a RecyclerView. The adapter owns a mutable
 * list of WeekSchedule rows. onBindViewHolder renders each row either as separate morning and
 * afternoon cells or as one all-day block. Each ViewHolder's click listeners read or replace the
 * row at its layoutPosition. Host code loads rows through the setSchedule overloads, reacts to the
 * three callbacks and reads the result back with getSchedules.
 */
package com.tornera.tornera.scenes.schedule.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.R
import com.tornera.tornera.scenes.availability.HourTimeRange
import com.tornera.tornera.scenes.availability.Slots

import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * The three callbacks are invoked from ViewHolder listeners. onAllDayToggled carries no argument
 * because the toggle has already rewritten the row, so the host reads it back via getSchedules.
 * recyclerView is used only to post the refresh after a toggle.
 */
class ScheduleAdapter(
    private val recyclerView: RecyclerView,
    private val onMornWindowClick: (WeekSchedule) -> Unit,
    private val onAfternoonWindowClick: (WeekSchedule) -> Unit,
    private val onAllDayToggled: () -> Unit
) :
    RecyclerView.Adapter<ScheduleAdapter.ViewHolder>() {

    /**
     * Backing rows, indexed by adapter position; entries are replaced with new WeekSchedule
     * objects rather than changed in place.
     */
    private val weekSchedule = mutableListOf<WeekSchedule>()

    /**
     * Boundaries of the two fixed shifts, taken from the first and last hours of the Slots lists
     * at minute zero. SHIFT_1_END_TIME both ends the morning shift and starts the afternoon one,
     * so a full day is two adjacent ranges with no gap.
     */
    companion object {
        val SHIFT_1_START_TIME = LocalTime(Slots.morning().first(), 0, 0)
        val SHIFT_1_END_TIME = LocalTime(Slots.afternoon().first(), 0, 0)
        val SHIFT_2_END_TIME = LocalTime(Slots.afternoon().last(), 0, 0)
    }

    /**
     * Views are looked up and listeners wired once per inflated view; because holders are
     * recycled, every listener finds its row by layoutPosition at click time instead of capturing
     * a schedule.
     */
    class ViewHolder(itemView: View, adapter: ScheduleAdapter) : RecyclerView.ViewHolder(itemView) {

        val weekDayTextView: TextView = itemView.findViewById(R.id.weekDayTextView)
        val allDaySwitch: ImageView = itemView.findViewById(R.id.allDaySwitch)
        val alLDaySwitchViewGroup: ViewGroup = itemView.findViewById(R.id.alLDaySwitchViewGroup)
        val dayNumTextView: TextView = itemView.findViewById(R.id.dayNumTextView)
        val alLDayViewGroup: LinearLayout = itemView.findViewById(R.id.alLDayViewGroup)
        val morningViewGroup: LinearLayout = itemView.findViewById(R.id.morningViewGroup)
        val afternoonViewGroup: LinearLayout = itemView.findViewById(R.id.afternoonViewGroup)

        val afternoonTextView: TextView = itemView.findViewById(R.id.afternoonTextView)
        val afternoonTimeTextView: TextView = itemView.findViewById(R.id.afternoonTimeTextView)
        val morningTextView: TextView = itemView.findViewById(R.id.morningTextView)
        val morningTimeTextView: TextView = itemView.findViewById(R.id.morningTimeTextView)

        init {
            morningViewGroup.setOnClickListener {
                adapter.onMornWindowClick.invoke(adapter.weekSchedule[layoutPosition])
            }

            afternoonViewGroup.setOnClickListener {
                adapter.onAfternoonWindowClick.invoke(adapter.weekSchedule[layoutPosition])
            }

            allDaySwitch.setOnClickListener {
                val weekSchedule = adapter.weekSchedule[layoutPosition]
                val mornWindow = weekSchedule.mornWindow
                val afternoonWindow = weekSchedule.afternoonWindow
                // A day counts as all-day only when both windows exactly equal the two full
                // shifts. A null afternoonWindow makes the ?. comparison null == time, which is
                // false, so the final clause is reached only with a non-null afternoon window.
                val allDaySelected = mornWindow != null &&
                        mornWindow.start == SHIFT_1_START_TIME &&
                        mornWindow.endInclusive == SHIFT_1_END_TIME &&
                        afternoonWindow?.start == SHIFT_1_END_TIME &&
                        afternoonWindow.endInclusive == SHIFT_2_END_TIME


                // A day that is not all-day, including one with a single window or custom hours,
                // gets both full shifts; an all-day one is cleared. Toggling twice from a partial
                // selection therefore leaves an empty day rather than restoring it.
                if(!allDaySelected) {
                    adapter.weekSchedule[layoutPosition] = WeekSchedule(
                        weekSchedule.weekDay,
                        HourTimeRange(SHIFT_1_START_TIME, SHIFT_1_END_TIME),
                        HourTimeRange(SHIFT_1_END_TIME, SHIFT_2_END_TIME)
                    )
                } else{
                    adapter.weekSchedule[layoutPosition] = WeekSchedule(
                        weekSchedule.weekDay,
                        null,
                        null
                    )
                }

                // The rebind and the host callback run in a block posted after this click handler
                // returns, and layoutPosition is read again when that block runs.
                adapter.recyclerView.post {
                    adapter.notifyItemChanged(layoutPosition)
                    adapter.onAllDayToggled()
                }
            }
        }
    }

    /**
     * Prints only the hour and AM/PM marker, so 14:00 becomes "2 PM" and 14:30 would also print as
     * "2 PM".
     */
    private val time = DateTimeFormat.forPattern("h a")

    /**
     * One empty row per weekday 1 to 7, so the list has seven entries before any saved schedule
     * arrives.
     */
    init {
        for (i in 1..7) {
            weekSchedule.add(WeekSchedule(i, null, null))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.my_schedule_list_item, parent, false)
        return ViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val schedule = weekSchedule[position]
        val mornWindow = schedule.mornWindow
        val afternoonWindow = schedule.afternoonWindow

        // Same all-day test as the toggle listener; if the two differ, the icon shown and the
        // toggle's action disagree.
        val allDaySelected = mornWindow != null &&
                mornWindow.start == SHIFT_1_START_TIME &&
                mornWindow.endInclusive == SHIFT_1_END_TIME &&
                afternoonWindow?.start == SHIFT_1_END_TIME &&
                afternoonWindow.endInclusive == SHIFT_2_END_TIME

        // Joda's withDayOfWeek maps 1..7 to Monday..Sunday of the current week and throws for any
        // other value; only the short weekday name is used, so which week it lands in does not
        // matter.
        val date = LocalDate.now().withDayOfWeek(schedule.weekDay)

        holder.weekDayTextView.text = date.dayOfWeek().asShortText.uppercase()
        holder.allDaySwitch.setImageResource(
            if (allDaySelected) {
                R.drawable.ic_radio_checked
            } else {
                R.drawable.ic_radio_unchecked
            }
        )


        // Custom or empty day: both shift cells are shown and the all-day block is hidden.
        if (!allDaySelected) {
            holder.morningViewGroup.visibility = View.VISIBLE
            holder.afternoonViewGroup.visibility = View.VISIBLE
            holder.alLDayViewGroup.visibility = View.GONE

            // A set window is highlighted and shows its own range; an unset one is greyed and
            // shows a fixed label from resources.
            if (mornWindow != null) {
                showSelected(
                    context,
                    holder.morningViewGroup,
                    holder.morningTextView,
                    holder.morningTimeTextView
                )
                holder.morningTimeTextView.text = formatWindow(mornWindow)
            } else {
                showUnSelected(
                    context,
                    holder.morningViewGroup,
                    holder.morningTextView,
                    holder.morningTimeTextView
                )
                holder.morningTimeTextView.text = context.getString(R.string._8am)
            }

            if (afternoonWindow != null) {
                showSelected(
                    context,
                    holder.afternoonViewGroup,
                    holder.afternoonTextView,
                    holder.afternoonTimeTextView
                )
                holder.afternoonTimeTextView.text = formatWindow(afternoonWindow)
            } else {
                showUnSelected(
                    context,
                    holder.afternoonViewGroup,
                    holder.afternoonTextView,
                    holder.afternoonTimeTextView
                )
                holder.afternoonTimeTextView.text = context.getString(R.string._2pm)
            }
        } else {
            // All-day: the shift cells are hidden, so their texts are not updated here.
            holder.morningViewGroup.visibility = View.GONE
            holder.afternoonViewGroup.visibility = View.GONE
            holder.alLDayViewGroup.visibility = View.VISIBLE
        }
    }

    // Applies the schedule's windows to its own weekday and to every repeated weekday
    fun setSchedule(schedule: WeekSchedule, repeatOnWeekdays: List<Int> = emptyList()) {
        (listOf(schedule.weekDay) + repeatOnWeekdays).forEach { weekDay ->
            val idx = weekSchedule.indexOfFirst { it.weekDay == weekDay }
            // Every weekday, the schedule's own and each repeated one, must already be in the
            // list; indexOfFirst returns -1 otherwise and the assignment throws. Example: a Monday
            // (1) schedule with repeats [3, 5] rewrites rows 1, 3 and 5, each keeping its own
            // weekDay; a weekday listed twice is written twice.
            weekSchedule[idx] =
                WeekSchedule(weekDay, schedule.mornWindow, schedule.afternoonWindow)
            // Only the changed rows are rebound; the other days keep their current views.
            notifyItemChanged(idx)

        }
    }

    /**
     * Replaces all rows with a saved list of any length; an empty list is ignored so the seven
     * placeholder rows stay. A full refresh is used because the size may change.
     */
    fun setSchedule(savedSchedule: List<WeekSchedule>) {
        if (savedSchedule.isEmpty()) return
        weekSchedule.clear()
        weekSchedule.addAll(savedSchedule)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own mutable list typed as read-only; later toggles and setSchedule
     * calls show through it, so a caller needing a snapshot must copy it.
     */
    fun getSchedules(): List<WeekSchedule> = weekSchedule

    /**
     * Example: an 8:00 to 14:00 window prints "8 AM - 2 PM".
     */
    private fun formatWindow(window: HourTimeRange): String {
        return "${time.print(window.start)} - ${time.print(window.endInclusive)}"
    }

    /**
     * Greys an unset shift cell; it sets the same three properties as showSelected so a recycled
     * cell fully switches back.
     */
    private fun showUnSelected(
        context: Context,
        viewGroup: ViewGroup,
        labelTextView: TextView,
        timeTextView: TextView
    ) {
        viewGroup.background =
            ContextCompat.getDrawable(
                context,
                R.drawable.rounded_neutral_smoke_bg
            )
        labelTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.neutral_charcoal
            )
        )

        timeTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.neutral_charcoal
            )
        )
    }

    /**
     * Highlights a set shift cell with a green background and white label and time text.
     */
    private fun showSelected(
        context: Context,
        viewGroup: ViewGroup,
        labelTextView: TextView,
        timeTextView: TextView
    ) {
        viewGroup.background =
            ContextCompat.getDrawable(
                context,
                R.drawable.rounded_green_bg
            )
        labelTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )

        timeTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
    }

    /**
     * Seven unless setSchedule loaded a saved list of another size.
     */
    override fun getItemCount(): Int {
        return weekSchedule.size
    }
}
