/*
 * Binds one calendar week row in a RecyclerView: create inflates the row layout and wraps it in a
 * holder, and updateView copies a Model onto the row's views. The header shows a check mark or an
 * enter prompt depending on submission, plus independent warning icons and a status background.
 * Each Day is then routed to the four views for its weekday and drawn by month membership,
 * working, available and bonus state. Call create once per holder and updateView on every bind,
 * because recycled holders keep whatever the previous bind set.
 */
package com.tornera.tornera.scenes.availability.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

/**
 * The constructor is private, so holders come only from create, which supplies the parent's
 * context used for drawable lookups.
 */
class WeekListItem private constructor(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each lookup is cast to a non-null type, so a layout that lacks one of these ids, or uses
     * another view type for it, throws while the holder is being built.
     */
    val layout = itemView.findViewById<View>(R.id.calendarWeekLinearLayout) as LinearLayout
    val checkMark = itemView.findViewById<View>(R.id.weekCheckImageView) as ImageView
    val enter = itemView.findViewById<View>(R.id.weekEnterImageView) as TextView
    val redWarning = itemView.findViewById<View>(R.id.redWarningImageView) as ImageView
    val yellowWarning = itemView.findViewById<View>(R.id.yellowWarningImageVIew) as ImageView
    val statusRelativeLayout = itemView.findViewById<View>(R.id.statusRelativeLayout) as RelativeLayout

    val mondayDot = itemView.findViewById<View>(R.id.mondayDot) as ImageView
    val mondayBonus = itemView.findViewById<View>(R.id.mondayBonusTextView) as TextView
    val mondayOval = itemView.findViewById<View>(R.id.mondayOval) as ImageView
    val mondayText = itemView.findViewById<View>(R.id.mondayTextView) as TextView

    val tuesdayDot = itemView.findViewById<View>(R.id.tuesdayDot) as ImageView
    val tuesdayBonus = itemView.findViewById<View>(R.id.tuesdayBonusTextView) as TextView
    val tuesdayOval = itemView.findViewById<View>(R.id.tuesdayOval) as ImageView
    val tuesdayText = itemView.findViewById<View>(R.id.tuesdayTextView) as TextView

    val wednesdayDot = itemView.findViewById<View>(R.id.wednesdayDot) as ImageView
    val wednesdayBonus = itemView.findViewById<View>(R.id.wednesdayBonusTextView) as TextView
    val wednesdayOval = itemView.findViewById<View>(R.id.wednesdayOval) as ImageView
    val wednesdayText = itemView.findViewById<View>(R.id.wednesdayTextView) as TextView

    val thursdayDot = itemView.findViewById<View>(R.id.thursdayDot) as ImageView
    val thursdayBonus = itemView.findViewById<View>(R.id.thursdayBonusTextView) as TextView
    val thursdayOval = itemView.findViewById<View>(R.id.thursdayOval) as ImageView
    val thursdayText = itemView.findViewById<View>(R.id.thursdayTextView) as TextView

    val fridayDot = itemView.findViewById<View>(R.id.fridayDot) as ImageView
    val fridayBonus = itemView.findViewById<View>(R.id.fridayBonusTextView) as TextView
    val fridayOval = itemView.findViewById<View>(R.id.fridayOval) as ImageView
    val fridayText = itemView.findViewById<View>(R.id.fridayTextView) as TextView

    val saturdayDot = itemView.findViewById<View>(R.id.saturdayDot) as ImageView
    val saturdayBonus = itemView.findViewById<View>(R.id.saturdayBonusTextView) as TextView
    val saturdayOval = itemView.findViewById<View>(R.id.saturdayOval) as ImageView
    val saturdayText = itemView.findViewById<View>(R.id.saturdayTextView) as TextView

    val sundayDot = itemView.findViewById<View>(R.id.sundayDot) as ImageView
    val sundayBonus = itemView.findViewById<View>(R.id.sundayBonusTextView) as TextView
    val sundayOval = itemView.findViewById<View>(R.id.sundayOval) as ImageView
    val sundayText = itemView.findViewById<View>(R.id.sundayTextView) as TextView

    fun updateView(model: Model) {
        with(model) {
            layout.setOnClickListener {

            }

            // The check mark and the enter prompt are exclusive, so exactly one of them shows for
            // any value of submitted.
            checkMark.visibility = if (submitted) View.VISIBLE else View.GONE
            enter.visibility = if (submitted) View.GONE else View.VISIBLE
            // The overdue and dueSoon flags are read separately, so a model with both true shows
            // both the red and the yellow warning.
            redWarning.visibility = if (overdue) View.VISIBLE else View.GONE
            yellowWarning.visibility = if (dueSoon) View.VISIBLE else View.GONE

            // getDrawable is given a null theme, so the green or white status drawable is loaded
            // without theme attributes.
            statusRelativeLayout.background =
                if (model.submitted)
                    context.resources.getDrawable(R.drawable.calendar_status_green, null)
                else
                    context.resources.getDrawable(R.drawable.calendar_status_white, null)

            // Days are laid out Monday first; any index past 5 maps to Sunday.
            for (i in model.days.indices) {
                // These vals have no initializer; Kotlin requires every when branch below to
                // assign all four exactly once before they are read.
                val day: ImageView
                val oval: ImageView
                val text: TextView
                val bonus: TextView
                // With seven days, indices 0 through 6 fill Monday to Sunday. A shorter list
                // leaves the later cells as the previous bind left them. In a longer list, every
                // index from 6 up writes the Sunday cells, so the last day wins.
                when (i) {
                    0 -> {
                        day = mondayDot
                        bonus = mondayBonus
                        oval = mondayOval
                        text = mondayText
                    }
                    1 -> {
                        day = tuesdayDot
                        bonus = tuesdayBonus
                        oval = tuesdayOval
                        text = tuesdayText
                    }
                    2 -> {
                        day = wednesdayDot
                        bonus = wednesdayBonus
                        oval = wednesdayOval
                        text = wednesdayText
                    }
                    3 -> {
                        day = thursdayDot
                        bonus = thursdayBonus
                        oval = thursdayOval
                        text = thursdayText
                    }
                    4 -> {
                        day = fridayDot
                        bonus = fridayBonus
                        oval = fridayOval
                        text = fridayText
                    }
                    5 -> {
                        day = saturdayDot
                        bonus = saturdayBonus
                        oval = saturdayOval
                        text = saturdayText
                    }
                    else -> {
                        day = sundayDot
                        bonus = sundayBonus
                        oval = sundayOval
                        text = sundayText
                    }

                }

                model.days[i].apply {
                    // The oval marks today only when today also falls in the shown month; a
                    // current day from the neighbouring month gets no oval.
                    oval.visibility = if (isInCurrentMonth && currentDay) View.VISIBLE else View.GONE

                    // The text colour is chosen in priority order. Green needs a bonus, an
                    // in-month day, and neither working nor available. For example, a day with
                    // bonus "5" and working true falls to mediumEmphasis. Days outside the month
                    // are always disabled.
                    if (model.days[i].bonus != null && isInCurrentMonth && !working && !available)
                        text.setTextColor(ContextCompat.getColor(itemView.context, R.color.Green))
                    else if (isInCurrentMonth)
                        text.setTextColor(ContextCompat.getColor(itemView.context, R.color.mediumEmphasis))
                    else
                        text.setTextColor(ContextCompat.getColor(itemView.context, R.color.disabled))

                    text.text = date
                    // Working is checked before available, so a day flagged both gets the plain
                    // calendar_dot and not the available dot.
                    if (isInCurrentMonth) {
                        if (working) {
                            bonus.visibility = View.GONE
                            day.visibility = View.VISIBLE
                            day.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.calendar_dot
                                )
                            )
                        } else if (available) {
                            bonus.visibility = View.GONE
                            day.visibility = View.VISIBLE
                            day.setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.calendar_dot_available
                                )
                            )
                        } else {

                            // When the day is neither working nor available, the bonus text takes
                            // the dot's place. Hiding the dot and clearing its image keeps a
                            // recycled cell from showing a stale dot.
                            if (model.days[i].bonus != null) {
                                bonus.visibility = View.VISIBLE
                                bonus.text = model.days[i].bonus
                                day.visibility = View.GONE
                                day.setImageDrawable(null)
                            } else {
                                bonus.visibility = View.GONE
                                day.visibility = View.GONE
                                day.setImageDrawable(null)
                            }
                        }
                    } else {
                        // A day outside the month never shows a bonus, and its dot image is
                        // cleared whatever flags it carries.
                        bonus.visibility = View.GONE
                        day.setImageDrawable(null)
                    }

                }

            }

        }
    }

    /**
     * Model is a data class, but Day is a plain class, so two Models holding equal but separate
     * Day objects do not compare equal.
     */
    data class Model(
        val submitted: Boolean,
        val overdue: Boolean,
        val dueSoon: Boolean,
        val days: List<Day>,
        val slotIds: List<String>
    ) {
        /**
         * isInCurrentMonth gates everything in updateView. currentDay, working, available and
         * bonus only take effect when it is true, except that it does not decide the dot's
         * visibility for out-of-month days.
         */
        class Day(
            val date: String,
            val currentDay: Boolean,
            val working: Boolean,
            val available: Boolean,
            val bonus: String?,
            val isInCurrentMonth: Boolean
        )
    }

    companion object Static {
        /**
         * The holder needs the parent's context, so a null parent is not supported and ends in an
         * exception.
         */
        fun create(parent: ViewGroup?): WeekListItem {
            val inflater = LayoutInflater.from(parent?.context)
            // attachToRoot is false because the RecyclerView adds the row itself; the parent is
            // passed only so its layout params apply.
            val view = inflater.inflate(R.layout.item_calendar_week, parent, false)
            return WeekListItem(view, parent?.context!!)
        }
    }
}
