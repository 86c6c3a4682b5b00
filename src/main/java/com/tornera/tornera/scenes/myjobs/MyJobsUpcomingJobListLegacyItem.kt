/*
 * Binds one upcoming-job row of a list adapter from a mutable Model onto the job card layout.
 * getView inflates a card or reuses one, keeping its view lookups in a ViewHolder stored in the
 * view's tag. It fills in the date, time and description, hides the fields that upcoming jobs
 * don't show, and picks the badge. Last, it calls setRoundedButton, which picks the clocked-in,
 * start-job or contact button from the clock-in time, the time log status and the hours until the
 * start. A driver-needed badge opens a tooltip when tapped.
 */
package com.tornera.tornera.scenes.myjobs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.apollographql.apollo.tornera.type.TimeLogStatus
import com.tornera.tornera.R
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.ThrottleOnClickListener
import com.tornera.bellhopsredux.state.timelog.models.TimeLog

import it.sephiroth.android.library.tooltip.Tooltip

import java.util.Date
import java.util.UUID

import org.joda.time.DateTime
import org.joda.time.Hours

/**
 * viewType returns the UPCOMING_JOB ordinal, so the adapter only hands back a convertView of this
 * row type, and that view's tag holds a ViewHolder.
 */
class MyJobsUpcomingJobListLegacyItem(private var jobViewModel: Model) : MyJobsListLegacyItem {


    override val viewType get() = MyJobsListLegacyItem.RowType.UPCOMING_JOB.ordinal
    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {
        // view is non-null only on the inflate path; on the reuse path the row that is returned is
        // convertView.
        lateinit var viewHolder: ViewHolder
        var view: View? = null
        if (convertView == null) {
            // attachToRoot is false because the adapter attaches the returned row itself.
            view = inflater.inflate(R.layout.item_job_card, parent, false)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            // A reused row must have been made by this class, or this cast throws.
            viewHolder = convertView.tag as ViewHolder
        }


        // A null jobId becomes the string "null" through Kotlin's nullable toString, so any rows
        // with no id share the same transition name.
        viewHolder.rootLayout.transitionName = jobViewModel.jobId.toString()
        // Set up read / unread icon
        if (jobViewModel.unread) {
            viewHolder.unreadDotImageView.visibility = View.VISIBLE
        } else {
            viewHolder.unreadDotImageView.visibility = View.INVISIBLE
        }
        viewHolder.jobDateTextView.text = String.format("%s, %s", jobViewModel.day, jobViewModel.date)
        viewHolder.jobTimeTextView.text = jobViewModel.time
        viewHolder.jobDescriptionTextView.text = jobViewModel.description


        // For upcoming jobs we don't display the status or payout
        viewHolder.jobPayoutTextView.visibility = View.INVISIBLE
        viewHolder.jobStatusTextView.visibility = View.INVISIBLE
        // The rounded button is hidden here first; setRoundedButton runs at the end and may show
        // it again, so these two steps must stay in this order.
        viewHolder.jobRoundedTextView.visibility = View.INVISIBLE

        viewHolder.specialInstructionsTextViewButton.visibility = View.INVISIBLE

        // Captain rows show the badge drawable saved from the inflated layout and lose their click
        // listener, because a recycled row may still carry the driver-needed listener.
        if (TorneraUtils.isAssignedAsCaptain(jobViewModel.skillClaimed)) {
            viewHolder.badgeImageView.setImageDrawable(viewHolder.captainBadgeDrawable)
            viewHolder.badgeImageView.setOnClickListener(null)
            viewHolder.badgeImageView.isClickable = false
            viewHolder.badgeImageView.visibility = View.VISIBLE
        } else {
            if (jobViewModel.carrierDriverNeeded) {
                viewHolder.badgeImageView.setImageResource(R.drawable.exclamation_circle_red)
                viewHolder.badgeImageView.visibility = View.VISIBLE
                // The listener is throttled, so quick repeated taps do not open stacked tooltips.
                viewHolder.badgeImageView.setOnClickListener(object : ThrottleOnClickListener() {
                    override fun onThrottledClick(v: View) {
                        setUpToolTip(inflater.context, viewHolder.badgeImageView, StringUtils.getString(R.string.driver_needed))
                    }
                })
            } else {
                viewHolder.badgeImageView.visibility = View.INVISIBLE
            }
            // Pin the rounded button 32dp from the parent's end for non-captains
            val constraintSet = ConstraintSet()
            constraintSet.clone(viewHolder.constraintLayout)
            constraintSet.clear(viewHolder.jobRoundedTextView.id, ConstraintSet.END)
            // The 32dp margin is turned into pixels by hand; for example, a density of 2.0 gives a
            // margin of 64px.
            constraintSet.connect(viewHolder.jobRoundedTextView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, (inflater.context.resources.displayMetrics.density * 32).toInt())
            constraintSet.applyTo(viewHolder.constraintLayout)
        }

        setRoundedButton(inflater.context, viewHolder)
        // Returns the recycled row when there was one, and otherwise the row inflated above.
        return convertView ?: view!!
    }

    /**
     * A non-null clockIn wins over the time log. Otherwise only the CLOCKED_IN status shows the
     * clocked-in button, and every other status goes to the start-job logic.
     */
    private fun setRoundedButton(context: Context, viewHolder: ViewHolder) {
        if (jobViewModel.clockIn != null) {
            setupButtonForClockedIn(context, viewHolder)
        } else {
            when (jobViewModel.timeLog.status) {
                TimeLogStatus.CLOCKED_IN -> setupButtonForClockedIn(context, viewHolder)
                else -> setupButtonForStartJob(context, viewHolder)
            }
        }
    }

    private fun setupButtonForClockedIn(context: Context, viewHolder: ViewHolder) {
        viewHolder.jobRoundedTextView.visibility = View.VISIBLE
        viewHolder.jobRoundedTextView.background = context.getDrawable(R.drawable.textview_rounded_background_yellow)
        viewHolder.jobRoundedTextView.setTextColor(ContextCompat.getColor(context, R.color.Black))
        viewHolder.jobRoundedTextView.text = StringUtils.getString(R.string.clocked_in)
    }

    private fun setupButtonForStartJob(context: Context, viewHolder: ViewHolder) {
        // This runs before the null check. Joda treats a null instant as now, so a null startDate
        // gives 0 hours and goes to the under-24 branch. hoursBetween truncates: a start 23h59m
        // away gives 23, and a start already passed gives a negative value, which is also under
        // 24.
        val hours = Hours.hoursBetween(DateTime(), DateTime(jobViewModel.startDate)).hours
        // The clock-in window is checked first, so start job takes priority over contact when both
        // could apply. For example, a job 30 hours away that is outside the window leaves the
        // button hidden.
        if (jobViewModel.startDate != null && TorneraUtils.clockInValid(jobViewModel.startDate!!, Date())) {
            viewHolder.jobRoundedTextView.visibility = View.VISIBLE
            viewHolder.jobRoundedTextView.background = context.getDrawable(R.drawable.textview_rounded_background_yellow)
            viewHolder.jobRoundedTextView.setTextColor(ContextCompat.getColor(context, R.color.Black))
            viewHolder.jobRoundedTextView.text = StringUtils.getString(R.string.start_job)
        } else if (hours < 24) {
            // Captains get a contact button for jobs starting within 24 hours
            if (TorneraUtils.isAssignedAsCaptain(jobViewModel.skillClaimed)) {
                viewHolder.jobRoundedTextView.visibility = View.VISIBLE
                viewHolder.jobRoundedTextView.background = context.getDrawable(R.drawable.textview_rounded_background_lightblue)
                viewHolder.jobRoundedTextView.setTextColor(ContextCompat.getColor(context, R.color.Black))
                viewHolder.jobRoundedTextView.text = StringUtils.getString(R.string.contact)
            } else {
                viewHolder.jobRoundedTextView.visibility = View.INVISIBLE
            }
        } else {
            viewHolder.jobRoundedTextView.visibility = View.INVISIBLE
        }
    }

    private fun setUpToolTip(context: Context, view: View, tipMessage: String) {
        // Builds the tooltip with id 101, anchored under the badge, with an 800ms activation
        // delay, a 300ms show delay, a 500 max width, an overlay and no arrow; its close policy
        // reacts to touches both inside and outside it.
        val toolTipBuilder = Tooltip.Builder(101)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 0)
                .activateDelay(800)
                .showDelay(300)
                .text(tipMessage)
                .maxWidth(500)
                .withArrow(false)
                .withOverlay(true)
                .withStyleId(R.style.ToolTipLayoutStyle)
        val toolTip = Tooltip.make(context, toolTipBuilder.build())
                toolTip.show()
    }

    /**
     * unread defaults to true, so a row shows the unread dot until the caller clears it.
     */
    class Model {
        var jobId: UUID? = null
        var day: String = ""
        var date: String = ""
        var time: String = ""
        var description: String = ""
        var unread: Boolean = true
        var carrierDriverNeeded: Boolean = false
        var skillClaimed: String? = null
        var clockIn: DateTime? = null
        var timeLog: TimeLog = TimeLog()
        var startDate: Date? = null
    }

    inner class ViewHolder(view: View) {
        var rootLayout: LinearLayout = view.findViewById<View>(R.id.jobCardRootLayout) as LinearLayout
        var constraintLayout: ConstraintLayout = view.findViewById<View>(R.id.jobCardConstraintLayout) as ConstraintLayout
        var unreadDotImageView: ImageView = view.findViewById<View>(R.id.unreadDotImageView) as ImageView
        var jobStatusTextView: TextView = view.findViewById<View>(R.id.jobStatusTextView) as TextView
        var jobDateTextView: TextView = view.findViewById<View>(R.id.jobDateTextView) as TextView
        var jobTimeTextView: TextView = view.findViewById<View>(R.id.jobTimeTextView) as TextView
        var jobDescriptionTextView: TextView = view.findViewById<View>(R.id.jobDescriptionTextView) as TextView
        var jobPayoutTextView: TextView = view.findViewById<View>(R.id.payoutTextView) as TextView
        var badgeImageView: ImageView = view.findViewById<View>(R.id.badgeImageView) as ImageView
        /**
         * Read once, right after the lookup, while the badge still holds the layout's own drawable
         * and before setImageResource can swap it. This lets captain rows restore it on reuse.
         */
        val captainBadgeDrawable = badgeImageView.drawable
        var jobRoundedTextView: TextView = view.findViewById<View>(R.id.jobRoundedTextView) as TextView
        var specialInstructionsTextViewButton: TextView = view.findViewById<View>(R.id.jobDetailsServiceSpecialInstructionsButton) as TextView
    }
}
