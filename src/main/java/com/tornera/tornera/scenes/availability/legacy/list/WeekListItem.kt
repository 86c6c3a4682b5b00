/*
 * Binds one week row of an availability calendar list. The factory inflates the row layout and
 * keeps the parent's context, the constructor looks up every status view and per-day view once,
 * and updateView paints a Model onto those views each time the row is bound. Taps go back to the
 * listener through a weak reference, so the row does not keep the listener alive.
 */
package com.tornera.tornera.scenes.availability.legacy.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import java.lang.ref.WeakReference

/**
 * The constructor is private, so rows are built only through create, which supplies the inflated
 * view and its context.
 */
class WeekListItem private constructor(
    itemView: View,
    val context: Context,
    var listener: WeakReference<AvailabilityAdapterListener>
) : RecyclerView.ViewHolder(itemView) {

    companion object Static {
        /**
         * The parent must not be null: its context is dereferenced with !! when the holder is
         * built.
         */
        fun create(parent: ViewGroup?, listener: WeakReference<AvailabilityAdapterListener>): WeekListItem {
            // The view is inflated with attachToRoot false because RecyclerView attaches row views
            // itself.
            val view = LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_calendar_week, parent, false)
            return WeekListItem(view, parent!!.context, listener)
        }
    }

    /**
     * submitted picks the check mark or the enter label, and a green or white status background.
     * overdue and dueSoon each toggle their own warning independently, so both can show at once.
     * days is read in Monday-first order, and slotIds is passed to weekSelected when the row is
     * tapped.
     */
    data class Model(val submitted: Boolean, val overdue: Boolean, val dueSoon: Boolean, val days: List<Day>, val slotIds: List<String>) {
        /**
         * date is shown as text exactly as given. bonus is shown only for a day in the current
         * month that is neither working nor available.
         */
        class Day(val date: String, val currentDay: Boolean, val working: Boolean, val available: Boolean, val bonus: String?, val isInCurrentMonth: Boolean)
    }

    /**
     * The whole week row is the tap target.
     */
    val layout: LinearLayout = itemView.findViewById(R.id.calendarWeekLinearLayout)
    val checkMark: ImageView = itemView.findViewById(R.id.weekCheckImageView)
    val enter: TextView = itemView.findViewById(R.id.weekEnterImageView)
    val redWarning: ImageView = itemView.findViewById(R.id.redWarningImageView)
    val yellowWarning: ImageView = itemView.findViewById(R.id.yellowWarningImageVIew)
    val statusRelativeLayout: RelativeLayout = itemView.findViewById(R.id.statusRelativeLayout)

    /**
     * Each weekday has four views: a dot, a bonus label, an oval and a day-number text. updateView
     * picks them by the day's index in the list.
     */
    val mondayDot: ImageView = itemView.findViewById(R.id.mondayDot)
    val mondayBonus: TextView = itemView.findViewById(R.id.mondayBonusTextView)
    val mondayOval: ImageView = itemView.findViewById(R.id.mondayOval)
    val mondayText: TextView = itemView.findViewById(R.id.mondayTextView)
    val tuesdayDot: ImageView = itemView.findViewById(R.id.tuesdayDot)
    val tuesdayBonus: TextView = itemView.findViewById(R.id.tuesdayBonusTextView)
    val tuesdayOval: ImageView = itemView.findViewById(R.id.tuesdayOval)
    val tuesdayText: TextView = itemView.findViewById(R.id.tuesdayTextView)
    val wednesdayDot: ImageView = itemView.findViewById(R.id.wednesdayDot)
    val wednesdayBonus: TextView = itemView.findViewById(R.id.wednesdayBonusTextView)
    val wednesdayOval: ImageView = itemView.findViewById(R.id.wednesdayOval)
    val wednesdayText: TextView = itemView.findViewById(R.id.wednesdayTextView)
    val thursdayDot: ImageView = itemView.findViewById(R.id.thursdayDot)
    val thursdayBonus: TextView = itemView.findViewById(R.id.thursdayBonusTextView)
    val thursdayOval: ImageView = itemView.findViewById(R.id.thursdayOval)
    val thursdayText: TextView = itemView.findViewById(R.id.thursdayTextView)
    val fridayDot: ImageView = itemView.findViewById(R.id.fridayDot)
    val fridayBonus: TextView = itemView.findViewById(R.id.fridayBonusTextView)
    val fridayOval: ImageView = itemView.findViewById(R.id.fridayOval)
    val fridayText: TextView = itemView.findViewById(R.id.fridayTextView)
    val saturdayDot: ImageView = itemView.findViewById(R.id.saturdayDot)
    val saturdayBonus: TextView = itemView.findViewById(R.id.saturdayBonusTextView)
    val saturdayOval: ImageView = itemView.findViewById(R.id.saturdayOval)
    val saturdayText: TextView = itemView.findViewById(R.id.saturdayTextView)
    val sundayDot: ImageView = itemView.findViewById(R.id.sundayDot)
    val sundayBonus: TextView = itemView.findViewById(R.id.sundayBonusTextView)
    val sundayOval: ImageView = itemView.findViewById(R.id.sundayOval)
    val sundayText: TextView = itemView.findViewById(R.id.sundayTextView)

    /**
     * Every bind resets the click handler, the status icons and the background, then walks the
     * days. Only the day views whose index appears in model.days are updated.
     */
    fun updateView(model: Model) {
        // The handler is replaced on each bind so that it captures this model's slotIds. Once the
        // listener has been collected, get() returns null and a tap does nothing.
        layout.setOnClickListener {
            listener.get()?.weekSelected(model.slotIds)
        }

        // The check mark and the enter label are mutually exclusive, and both follow submitted.
        checkMark.visibility = if (model.submitted) View.VISIBLE else View.GONE
        enter.visibility = if (model.submitted) View.GONE else View.VISIBLE
        redWarning.visibility = if (model.overdue) View.VISIBLE else View.GONE
        yellowWarning.visibility = if (model.dueSoon) View.VISIBLE else View.GONE

        statusRelativeLayout.background = ResourcesCompat.getDrawable(context.resources,
            if (model.submitted) R.drawable.calendar_status_green else R.drawable.calendar_status_white, null)

        // Days are ordered Monday first; any index past Saturday falls through to Sunday.
        for ((i, day) in model.days.withIndex()) {
            // The four when blocks use the same index mapping, so each day's dot, oval, text and
            // bonus views always come from the same weekday.
            val dot: ImageView = when (i) {
                0 -> mondayDot
                1 -> tuesdayDot
                2 -> wednesdayDot
                3 -> thursdayDot
                4 -> fridayDot
                5 -> saturdayDot
                else -> sundayDot
            }

            val oval: ImageView = when (i) {
                0 -> mondayOval
                1 -> tuesdayOval
                2 -> wednesdayOval
                3 -> thursdayOval
                4 -> fridayOval
                5 -> saturdayOval
                else -> sundayOval
            }

            val text: TextView = when (i) {
                0 -> mondayText
                1 -> tuesdayText
                2 -> wednesdayText
                3 -> thursdayText
                4 -> fridayText
                5 -> saturdayText
                else -> sundayText
            }

            val bonus: TextView = when (i) {
                0 -> mondayBonus
                1 -> tuesdayBonus
                2 -> wednesdayBonus
                3 -> thursdayBonus
                4 -> fridayBonus
                5 -> saturdayBonus
                else -> sundayBonus
            }

            // The oval marks today, but only when today falls in the month being shown.
            oval.visibility = if (day.isInCurrentMonth && day.currentDay) View.VISIBLE else View.GONE
            text.visibility = View.VISIBLE
            when {
                // The colour is chosen by the first case that matches. For example, an in-month
                // day with bonus "5" that is neither working nor available is green. The same day
                // marked working is mediumEmphasis. Any day outside the month is disabled,
                // whatever its other flags.
                day.bonus != null && day.isInCurrentMonth && !day.working && !day.available -> text.setTextColor(ContextCompat.getColor(itemView.context, R.color.Green))
                day.isInCurrentMonth -> text.setTextColor(ContextCompat.getColor(itemView.context, R.color.mediumEmphasis))
                else -> text.setTextColor(ContextCompat.getColor(itemView.context, R.color.disabled))
            }
            text.text = day.date

            // Working takes priority over available, and available over bonus. A day that is both
            // working and available gets the plain calendar_dot.
            if (day.isInCurrentMonth) {
                when {
                    day.working -> {
                        bonus.visibility = View.GONE
                        dot.visibility = View.VISIBLE
                        dot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.calendar_dot))
                    }
                    day.available -> {
                        bonus.visibility = View.GONE
                        dot.visibility = View.VISIBLE
                        dot.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.calendar_dot_available))
                    }
                    // This case is reached only when the day is neither working nor available,
                    // which is the same condition that turns its text green.
                    day.bonus != null -> {
                        bonus.visibility = View.VISIBLE
                        bonus.text = day.bonus
                        dot.visibility = View.GONE
                        dot.setImageDrawable(null)
                    }
                    else -> {
                        bonus.visibility = View.GONE
                        dot.visibility = View.GONE
                        dot.setImageDrawable(null)
                    }
                }
            } else {
                // For out-of-month days the bonus is hidden and the dot image is cleared, but the
                // dot's visibility is not changed.
                bonus.visibility = View.GONE
                dot.setImageDrawable(null)
            }
        }


    }
}
