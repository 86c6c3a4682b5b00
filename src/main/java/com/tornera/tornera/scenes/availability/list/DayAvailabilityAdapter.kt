/*
 * Binds each day of a DayScheduleUiModel list into a row, and reports taps on a slot to the
 * listener. A row shows either one all-day slot or separate morning and afternoon slots.
 * onBindViewHolder writes the day number and weekday, then updateScheduleUI picks the layout. In
 * the split layout, updateScheduleUI hands each half to renderWindow, which colours the slot from
 * the day's jobs, the slot's time window and dynamic pricing. ListAdapter diffs submitted lists
 * with DayScheduleUiModel.DIFF_CALLBACK, so rows rebind only where that callback reports a change,
 * and the ViewHolder reads the current item from the adapter by position when clicked.
 */
package com.tornera.tornera.scenes.availability.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.scenes.availability.AvailabilityFragment.JobModel
import com.tornera.tornera.scenes.availability.AvailabilityFragment.JobShiftTime
import com.tornera.tornera.scenes.availability.AvailabilityFragment.JobShiftTime.AFTERNOON
import com.tornera.tornera.scenes.availability.AvailabilityFragment.JobShiftTime.ALL_DAY
import com.tornera.tornera.scenes.availability.AvailabilityFragment.JobShiftTime.MORNING
import com.tornera.tornera.scenes.availability.HourTimeRange
import com.tornera.tornera.scenes.schedule.list.DayScheduleUiModel
import java.util.Locale

/**
 * The listener receives slot taps; ViewHolder reaches it through the adapter reference it is
 * given, since a Kotlin nested class may read the outer class's private members.
 */
class DayAvailabilityAdapter(private val listener: DayAvailabilityAdapterListener) :
    ListAdapter<DayScheduleUiModel, DayAvailabilityAdapter.ViewHolder>(DayScheduleUiModel.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the root's layout params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.availability_list_item, parent, false)
        return ViewHolder(view, this)
    }

    /**
     * Each branch of updateScheduleUI hides the other layout's groups and sets the visibility,
     * colours and backgrounds of the groups it shows, so a recycled holder does not keep the
     * previous day's look.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uiModel = getItem(position)
        holder.dayNumTextView.text = uiModel.daySchedule.day.dayOfMonth.toString()

        val context = holder.itemView.context
        updateScheduleUI(context, uiModel, holder)
        // Short weekday name, upper-cased with the device's default locale so the casing follows
        // that locale's rules.
        holder.weekDayTextView.text = uiModel.daySchedule.day.dayOfWeek().asShortText.uppercase(Locale.getDefault())
    }

    /**
     * Chooses between the single all-day slot and the two half-day slots from
     * uiModel.hasToShowAllDayView(), and fills only the one that is shown.
     */
    private fun updateScheduleUI(
        context: Context,
        uiModel: DayScheduleUiModel,
        holder: ViewHolder
    ) {
        val jobs = uiModel.jobs
        if (uiModel.hasToShowAllDayView()) {
            holder.morningViewGroup.visibility = GONE
            holder.afternoonViewGroup.visibility = GONE
            holder.alLDayViewGroup.visibility = VISIBLE

            // Periwinkle background with onSecondaryContainer text is the default for a day with
            // jobs; when the day has none, the else branch below swaps in green with onPrimary,
            // and the background is applied again after that choice.
            var innerIconImageResourceId = R.drawable.rounded_periwinkle_bg
            holder.alLDayViewGroup.background = ContextCompat.getDrawable(context, innerIconImageResourceId)
            var innerTextColorResourceId = R.color.onSecondaryContainer
            if (jobs.isNotEmpty()) {
                // A calendar icon wins here if any job is a shift; for example, one shift plus one
                // regular job shows the calendar. renderWindow decides the opposite way for mixed
                // lists.
                val isAllDayShift = jobs.any { it.isShift }
                val shiftImageResource = if (isAllDayShift) {
                    R.drawable.icon_small_white_calendar
                } else {
                    R.drawable.icon_blue_check
                }
                holder.availabilityShiftImageView.setImageDrawable(
                    ContextCompat.getDrawable(context, shiftImageResource)
                )
                holder.availabilityShiftImageView.visibility = VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the rest of the slot does
                // not move.
                holder.availabilityShiftImageView.visibility = View.INVISIBLE
                innerIconImageResourceId = R.drawable.rounded_green_bg
                innerTextColorResourceId = R.color.onPrimary
            }

            holder.allDayTimeTextView.setTextColor(
                ContextCompat.getColor(context, innerTextColorResourceId)
            )
            holder.allDayTextView.setTextColor(
                ContextCompat.getColor(context, innerTextColorResourceId)
            )

            holder.alLDayViewGroup.background = ContextCompat.getDrawable(
                context, innerIconImageResourceId
            )

            // Both halves priced dynamically shows the icon alone; exactly one half shows the icon
            // plus a label naming that half; neither hides both views.
            if (uiModel.morningDynamicPricing() && uiModel.afternoonDynamicPricing()) {
                holder.allDayDynamicPricingImageView.visibility = VISIBLE
                holder.allDayPricingTextView.visibility = GONE
            } else if (uiModel.morningDynamicPricing()) {
                holder.allDayDynamicPricingImageView.visibility = VISIBLE
                holder.allDayPricingTextView.visibility = VISIBLE
                holder.allDayPricingTextView.text = context.getString(R.string.morning)
            } else if (uiModel.afternoonDynamicPricing()) {
                holder.allDayDynamicPricingImageView.visibility = VISIBLE
                holder.allDayPricingTextView.visibility = VISIBLE
                holder.allDayPricingTextView.text = context.getString(R.string.afternoon)
            } else {
                holder.allDayDynamicPricingImageView.visibility = GONE
                holder.allDayPricingTextView.visibility = GONE
            }
        } else {
            holder.morningViewGroup.visibility = VISIBLE
            holder.afternoonViewGroup.visibility = VISIBLE
            holder.alLDayViewGroup.visibility = GONE

            // Only visibility is decided here; renderWindow later picks which cash image these
            // views show.
            holder.morningDynamicPricingImageView.visibility =
                if (uiModel.morningDynamicPricing()) VISIBLE else GONE
            holder.afternoonDynamicPricingImageView.visibility =
                if (uiModel.afternoonDynamicPricing()) VISIBLE else GONE

            // Each half gets the whole day's job list, and renderWindow filters it by the shift
            // time passed in.
            renderWindow(
                context, uiModel.daySchedule.mornWindow, jobs, MORNING,
                holder.morningViewGroup,
                holder.morningTextView,
                holder.morningTimeTextView,
                holder.morningShiftImageView,
                holder.morningDynamicPricingImageView,
                uiModel.morningDynamicPricing(),
                uiModel.daySchedule.within7Days()
            )

            renderWindow(context, uiModel.daySchedule.afternoonWindow, jobs, AFTERNOON,
                holder.afternoonViewGroup,
                holder.afternoonTextView,
                holder.afternoonTimeTextView,
                holder.afternoonShiftImageView,
                holder.afternoonDynamicPricingImageView,
                uiModel.afternoonDynamicPricing(),
                uiModel.daySchedule.within7Days()
            )
        }
    }

    /**
     * Styles one half-day slot: the job icon, background, text colour and cash image. It decides
     * these from whether any job falls in this half, whether the slot has a time window, dynamic
     * pricing, and the day's within7Days flag.
     */
    private fun renderWindow(
        context: Context,
        window: HourTimeRange?,
        jobs: List<JobModel>,
        windowShiftTime: JobShiftTime,
        viewGroup: ViewGroup,
        labelTextView: TextView,
        timeTextView: TextView,
        jobImageView: ImageView,
        dynamicPricingImageView: ImageView,
        isDynamicPricing: Boolean,
        isWithin7Days: Boolean
    ) {
        // The when is used as an expression, so it must cover every JobShiftTime value; ALL_DAY
        // therefore has a branch even though updateScheduleUI only passes MORNING or AFTERNOON.
        val isAnyJobOrShiftInThisWindow = jobs.any { job ->
            when (windowShiftTime) {
                MORNING -> job.isOnMorningShift()
                AFTERNOON -> job.isOnAfternoonShift()
                ALL_DAY -> job.isAllDay()
            }
        }
        // A null window means the slot has no time range, so it falls through to the neutral
        // backgrounds unless a job is in this half.
        val hasToShowWindowTime = window != null
        // A check icon when any entry is a regular job, a calendar icon when all are shifts
        val isJob = jobs.any { !it.isShift }

        // isJob looks at all of the day's jobs, not only those in this half, so a regular
        // afternoon job turns a morning shift's icon into a check.
        if (isAnyJobOrShiftInThisWindow) {
            jobImageView.visibility = VISIBLE
            val icon = if (isJob) {
                R.drawable.icon_blue_check
            } else {
                R.drawable.icon_small_white_calendar
            }

            jobImageView.setImageDrawable(
                ContextCompat.getDrawable(context, icon)
            )
        } else {
            jobImageView.visibility = INVISIBLE
        }
        // Declared without a value; every when branch assigns it exactly once, which Kotlin checks
        // before the reads below.
        val innerTextColorResourceId: Int
        // Priority is as follows: a job in this half gives periwinkle; otherwise a time window
        // gives green; otherwise the background is neutral smoke. The smoke background is bordered
        // green within seven days or bordered grey beyond when dynamically priced, and plain when
        // not.
        val innerIconImageResourceId = when {
            isAnyJobOrShiftInThisWindow -> {
                innerTextColorResourceId = R.color.onSecondaryContainer
                R.drawable.rounded_periwinkle_bg
            }
            hasToShowWindowTime -> {
                innerTextColorResourceId = R.color.onPrimary
                R.drawable.rounded_green_bg
            }
            else -> {
                if (isDynamicPricing) {
                    innerTextColorResourceId = R.color.neutral_charcoal

                    if (isWithin7Days) {
                        R.drawable.rounded_neutral_smoke_green_bordered_bg
                    } else {
                        R.drawable.rounded_neutral_smoke_grey_bordered_bg
                    }
                } else {
                    innerTextColorResourceId = R.color.neutral_charcoal

                    R.drawable.rounded_neutral_smoke_bg
                }
            }
        }


        viewGroup.background = ContextCompat.getDrawable(context, innerIconImageResourceId)

        labelTextView.setTextColor(
            ContextCompat.getColor(context, innerTextColorResourceId)
        )
        timeTextView.setTextColor(
            ContextCompat.getColor(context, innerTextColorResourceId)
        )

        // The cash image is white when a time window exists, green within seven days otherwise,
        // and grey else; whether it is visible was already set by updateScheduleUI.
        dynamicPricingImageView.setImageResource(
            when {
                hasToShowWindowTime -> R.drawable.ic_white_cash
                isWithin7Days -> R.drawable.ic_green_cash
                else -> R.drawable.ic_grey_cash
            }
        )
    }

    /**
     * Looks up every child view once at creation, so binds only assign to these fields.
     */
    class ViewHolder(itemView: View, adapter: DayAvailabilityAdapter) : RecyclerView.ViewHolder(itemView) {
        val weekDayTextView: TextView = itemView.findViewById(R.id.weekDayTextView)
        val dayNumTextView: TextView = itemView.findViewById(R.id.dayNumTextView)
        val allDayPricingTextView: TextView = itemView.findViewById(R.id.allDayPricingTextView)
        val alLDayViewGroup: ViewGroup = itemView.findViewById(R.id.alLDayViewGroup)
        val allDayDynamicPricingImageView: ImageView = itemView.findViewById(R.id.allDayDynamicPricingImageView)
        val allDayTimeTextView: TextView = itemView.findViewById(R.id.allDayTimeTextView)
        val allDayTextView: TextView = itemView.findViewById(R.id.allDayTextView)
        val availabilityShiftImageView: ImageView = itemView.findViewById(R.id.availabilityShiftImageView)
        val morningViewGroup: ViewGroup = itemView.findViewById(R.id.morningViewGroup)
        val morningDynamicPricingImageView: ImageView = itemView.findViewById(R.id.morningDynamicPricingImageView)
        val morningShiftImageView = itemView.findViewById<ImageView>(R.id.morningShiftImageView)
        val afternoonDynamicPricingImageView: ImageView = itemView.findViewById(R.id.afternoonDynamicPricingImageView)
        val afternoonViewGroup: ViewGroup = itemView.findViewById(R.id.afternoonViewGroup)
        val afternoonTextView: TextView = itemView.findViewById(R.id.afternoonTextView)
        val afternoonTimeTextView: TextView = itemView.findViewById(R.id.afternoonTimeTextView)
        val afternoonShiftImageView = itemView.findViewById<ImageView>(R.id.afternoonShiftImageView)
        val morningTextView: TextView = itemView.findViewById(R.id.morningTextView)
        val morningTimeTextView: TextView = itemView.findViewById(R.id.morningTimeTextView)

        init {
            morningViewGroup.setOnClickListener {
                // layoutPosition is read at click time, so a recycled holder reports the day it
                // currently shows rather than the one it was first bound to.
                val uiModel = adapter.getItem(layoutPosition)
                adapter.listener.onDaySlotSelected(uiModel, MORNING)
            }

            afternoonViewGroup.setOnClickListener {
                val uiModel = adapter.getItem(layoutPosition)
                adapter.listener.onDaySlotSelected(uiModel, AFTERNOON)
            }

            alLDayViewGroup.setOnClickListener {
                val uiModel = adapter.getItem(layoutPosition)
                adapter.listener.onDaySlotSelected(uiModel, ALL_DAY)
            }
        }
    }
}
