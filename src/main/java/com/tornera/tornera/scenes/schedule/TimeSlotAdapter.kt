/*
 * Lists a day's hourly slots, where the selected range always runs from the first slot to the
 * chosen one. setSlots loads the slots, the selection and the upcoming jobs, and each load or tap
 * reports the range through onSelectionChange and rebinds every row. Each row is colored by
 * whether it falls inside the range and shows an icon when a job falls on its hour. Row 0 uses a
 * separate layout with a label.
 */
package com.tornera.tornera.scenes.schedule

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.scenes.availability.AvailabilityFragment
import com.tornera.tornera.scenes.availability.HourTimeRange
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

class TimeSlotAdapter(
    private val onSelectionChange: (HourTimeRange) -> Unit,
) : RecyclerView.Adapter<TimeSlotAdapter.ViewHolder>() {

    /**
     * Slot times in order, so a row's position is also its index here, and the first entry is
     * always the start of the range.
     */
    private var slots: List<LocalTime> = listOf()
    private var selected: LocalTime? = null
    private var upcomingJobs: List<AvailabilityFragment.JobModel> = listOf()
    private var initialIndexSelected: Int = 0
    /**
     * Evaluates to -1 when nothing is selected or the selection is not among the slots, which
     * leaves every row unhighlighted.
     */
    private val indexSelected: Int get() = slots.indexOf(selected)

    companion object {
        // Prints the hour and the AM/PM marker, so 14:00 prints as "2 PM" in an English locale.
        private val timeFormat = DateTimeFormat.forPattern("h a")
        fun formatTime(localTime: LocalTime) = timeFormat.print(localTime)
        private const val FIRST_ELEMENTS_LAYOUT = 0
        private const val OTHER_ELEMENTS_LAYOUT = 1
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectionChanged(hourTimeRange: HourTimeRange) {
        onSelectionChange(hourTimeRange)
        notifyDataSetChanged()
    }

    /**
     * Replaces all state at once, and with a nonempty slot list it reports the recomputed range
     * right away, even if the selection did not change.
     */
    fun setSlots(
        slots: List<LocalTime>,
        selected: LocalTime?,
        jobModel: List<AvailabilityFragment.JobModel>,
        forceSelectedRange: Boolean = false
    ) {
        upcomingJobs = jobModel
        this.slots = slots
        this.selected = selected
        this.initialIndexSelected = slots.indexOf(selected)
        // getSelectedRange calls slots.first(), so with an empty list a forced call reports the
        // selection alone as its range, and nothing when there is no selection.
        if (this.slots.isNotEmpty()) {
            selectionChanged(getSelectedRange())
            notifyDataSetChanged()
        } else if (forceSelectedRange) {
            this.selected?.let { onSelectionChange(HourTimeRange(it, it)) }
            notifyDataSetChanged()
        }
    }

    /**
     * Keeps the current slots and jobs and drops the selection, so when slots are present the
     * reported range shrinks to the first slot alone.
     */
    fun clearSelection() {
        setSlots(slots, null, upcomingJobs)
    }

    /**
     * With slots 9, 10, 11 and 12 and 11 selected, the range is 9 to 11, and with no selection it
     * is 9 to 9. An empty slot list throws, and setSlots guards against that.
     */
    fun getSelectedRange(): HourTimeRange {
        val initial = slots.first()
        val final = selected ?: initial
        return HourTimeRange(initial, final)
    }

    override fun getItemCount(): Int {
        return slots.size
    }

    /**
     * Only row 0 gets the layout with the label group, so only that row is bound as
     * FirstSlotViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> FIRST_ELEMENTS_LAYOUT
            else -> OTHER_ELEMENTS_LAYOUT
        }
    }

    sealed class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val slotTextView: TextView = itemView.findViewById(R.id.slotTextView)
        val slotJobImageView: ImageView = itemView.findViewById(R.id.slotJobImageView)

        class SlotViewHolder(view: View) : ViewHolder(view)

        class FirstSlotViewHolder(view: View) : ViewHolder(view) {
            val firstViewGroup: ConstraintLayout = itemView.findViewById(R.id.firstViewGroup)
            val labelTextView: TextView = itemView.findViewById(R.id.labelTextView)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == FIRST_ELEMENTS_LAYOUT) {
            val view = inflater.inflate(R.layout.first_time_slot_item, parent, false)
            ViewHolder.FirstSlotViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.time_slot_item, parent, false)
            ViewHolder.SlotViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val slot = slots[position]

        val context = holder.itemView.context

        holder.slotTextView.text = formatTime(slot)

        // A row is highlighted when it is at or before the selected index, so selecting index 2
        // colors rows 0, 1 and 2.
        val inSelectedRange = position <= indexSelected
        val hasJob = hasJobInSlot(slot)
        // A shift on the hour picks the calendar icon over the check, even when other jobs share
        // that slot.
        val hasShift = upcomingJobs.any { it.isOnSlot(slot) && it.isShift }

        holder.slotJobImageView.isVisible = hasJob
        if (hasJob) {
            val drawable = if (hasShift) R.drawable.icon_small_white_calendar
            else R.drawable.icon_blue_check
            holder.slotJobImageView.setImageResource(drawable)
        }

        // Both branches set every color and background because holders are recycled and would
        // otherwise keep a previous row's look.
        if (inSelectedRange) {
            if (holder is ViewHolder.FirstSlotViewHolder) {
                holder.firstViewGroup.background = ContextCompat.getDrawable(context, R.drawable.rounded_green_bg)
                holder.labelTextView.setTextColor(ContextCompat.getColor(context, R.color.onPrimary))
            }
            holder.slotTextView.background = ContextCompat.getDrawable(context, R.drawable.rounded_green_bg)
            holder.slotTextView.setTextColor(ContextCompat.getColor(context, R.color.onPrimary))
            val jobImageColor = ContextCompat.getColor(context, R.color.onPrimary)
            holder.slotJobImageView.imageTintList = ColorStateList.valueOf(jobImageColor)
        } else {
            if (holder is ViewHolder.FirstSlotViewHolder) {
                holder.firstViewGroup.background = ContextCompat.getDrawable(context, R.drawable.rounded_neutral_smoke_bg)
                holder.labelTextView.setTextColor(ContextCompat.getColor(context, R.color.neutral_charcoal))
            }
            holder.slotTextView.background = ContextCompat.getDrawable(context, R.drawable.rounded_neutral_smoke_bg)
            holder.slotTextView.setTextColor(ContextCompat.getColor(context, R.color.neutral_charcoal))
            val jobImageColor = ContextCompat.getColor(context, R.color.blue_periVanWinkle)
            holder.slotJobImageView.imageTintList = ColorStateList.valueOf(jobImageColor)
        }

        // Tapping row 0 clears the selection, so the reported range is the first slot alone, and
        // because indexSelected becomes -1, no row is highlighted. The captured position stays
        // current because each selection change rebinds all rows.
        holder.itemView.setOnClickListener {
            selected = if (position == 0) null else slots[position]
            this.selectionChanged(getSelectedRange())
        }
    }

    private fun hasJobInSlot(slot: LocalTime): Boolean = upcomingJobs.any { it.isOnSlot(slot) }
}
