/*
 * Shows one row per weekday, numbered 1 to 7, in a RecyclerView, with the day name and a check
 * mark. The row for toRepeatWeekDay is always drawn as checked and shows the time range. Tapping
 * any other row toggles its selected flag in place in weekSchedule and redraws it. setRepeat seeds
 * the flags, and getSelectedWeekdays reads them back.
 */
package com.tornera.tornera.scenes.schedule.repeat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.scenes.availability.HourTimeRange
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class RepeatScheduleAdapter(private val toRepeatWeekDay: Int, private val hourTimeRange: HourTimeRange) : RecyclerView.Adapter<RepeatScheduleAdapter.ViewHolder>() {

    private val weekSchedule = mutableListOf<RepeatWeekItem>()
    private val dayWeekFormat = DateTimeFormat.forPattern("EEEE")
    private val timeFormat = DateTimeFormat.forPattern("h a")

    /**
     * The numbers follow Joda's day-of-week values, where 1 is Monday and 7 is Sunday. No row
     * carries its own hour range.
     */
    init {
        listOf(1, 2, 3, 4, 5, 6, 7).forEach { weekDay ->
            weekSchedule.add(RepeatWeekItem(weekDay, null, false))
        }
    }

    /**
     * Numbers outside 1 to 7 match no row and are ignored, and duplicates are harmless. This only
     * sets flags and never clears them.
     */
    fun setRepeat(weekDays: List<Int>) {
        weekDays.forEach { weekDay ->
            weekSchedule.firstOrNull { it.weekDay == weekDay }?.selected = true
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.repeat_every_list_item, parent, false)
        return ViewHolder(rootView)
    }

    private fun setSelected(holder: ViewHolder) {
        val timeRange = "${timeFormat.print(hourTimeRange.start)} - ${timeFormat.print(hourTimeRange.endInclusive)}"
        holder.timeSlotTextView.text = timeRange
        holder.checkImageView.setImageResource(R.drawable.green_check)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val repeatWeekItem = weekSchedule[position]
        // withDayOfWeek moves today's date within its week, and only the day name is printed. For
        // example, weekDay 3 prints "Wednesday" in the default locale.
        holder.dayTextView.text = dayWeekFormat.print(LocalDate.now().withDayOfWeek(repeatWeekItem.weekDay))

        // The current weekday always looks checked. Tapping it still flips its flag, but
        // getSelectedWeekdays drops that day anyway.
        if (repeatWeekItem.weekDay == toRepeatWeekDay) {
            setSelected(holder)
        } else if (repeatWeekItem.selected) {
            setSelected(holder)
        } else {
            holder.timeSlotTextView.text = ""
            holder.checkImageView.setImageResource(R.drawable.ic_empty_check)
        }

        // The captured position stays valid because rows are never added, removed or moved.
        holder.itemView.setOnClickListener {
            repeatWeekItem.selected = !repeatWeekItem.selected
            notifyItemChanged(position)
        }
    }

    override fun getItemCount() = weekSchedule.size

    /**
     * For example, with toRepeatWeekDay 2 and days 2, 4 and 6 selected, this returns [4, 6] in
     * weekday order.
     */
    fun getSelectedWeekdays(): List<Int> {
        val selectedList = mutableListOf<Int>()
        weekSchedule.forEach {
            if (it.selected && it.weekDay != toRepeatWeekDay) {
                selectedList.add(it.weekDay)
            }
        }
        return selectedList
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayTextView: TextView = itemView.findViewById(R.id.dayTextView)
        val timeSlotTextView: TextView = itemView.findViewById(R.id.timeSlotTextView)
        val checkImageView: ImageView = itemView.findViewById(R.id.checkImageView)
    }
}
