/*
 * Binds one upcoming-job row of a list. getView inflates an item_job_card view or reuses
 * convertView, keeping the child views in a ViewHolder stored in the view's tag, then copies the
 * Model's fields into the card. The badge depends on whether skillClaimed marks a captain.
 * Captains keep the layout's original badge; others get either a red driver-needed badge that
 * opens a tooltip on click, or a hidden badge, plus a 32dp end margin on the rounded label.
 * setRoundedButton then picks that label's text, colour and visibility from the time log status
 * and the start date.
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
 * Supplies the UPCOMING_JOB row type and the view for one job; all displayed data comes from the
 * Model passed in.
 */
class MyJobsUpcomingJobListItem(private val jobViewModel: Model) : MyJobsListItem {
    override val viewType: Int
        get() = MyJobsListItem.RowType.UPCOMING_JOB.ordinal

    /**
     * A non-null convertView must carry a ViewHolder in its tag, as set by an earlier call here,
     * or the cast fails.
     */
    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder

        if (convertView == null) {
            view = inflater.inflate(R.layout.item_job_card, parent, false)

            viewHolder = ViewHolder(view)

            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }

        // Uses the job id as the shared-element transition name; a null jobId yields the text
        // "null".
        viewHolder.rootLayout.transitionName = jobViewModel.jobId.toString()

        if (jobViewModel.unread) {
            viewHolder.unreadDotImageView.visibility = View.VISIBLE
        } else {
            viewHolder.unreadDotImageView.visibility = View.INVISIBLE
        }

        // Joins day and date with a comma and a space, for example "Mon" and "5" become "Mon, 5".
        viewHolder.jobDateTextView.text = String.format("%s, %s", jobViewModel.day, jobViewModel.date)
        viewHolder.jobTimeTextView.text = jobViewModel.time
        viewHolder.jobDescriptionTextView.text = jobViewModel.description
        // These views are hidden on every bind so a recycled row keeps none of their earlier
        // state; setRoundedButton may show jobRoundedTextView again.
        viewHolder.jobPayoutTextView.visibility = View.INVISIBLE
        viewHolder.jobStatusTextView.visibility = View.INVISIBLE
        viewHolder.jobRoundedTextView.visibility = View.INVISIBLE
        viewHolder.specialInstructionsTextViewButton.visibility = View.INVISIBLE

        // Captains get the badge image the card was inflated with and no click listener; the
        // end-margin constraint below is applied only for non-captains, so a reused row can carry
        // that constraint from an earlier binding.
        if (TorneraUtils.isAssignedAsCaptain(jobViewModel.skillClaimed)) {
            // Restores the drawable captured when the holder was created, undoing a red badge set
            // on this row by an earlier binding.
            viewHolder.badgeImageView.setImageDrawable(viewHolder.defaultBadgeDrawable)
            viewHolder.badgeImageView.setOnClickListener(null)
            viewHolder.badgeImageView.isClickable = false
            viewHolder.badgeImageView.visibility = View.VISIBLE
        } else {
            if (jobViewModel.carrierDriverNeeded) {
                viewHolder.badgeImageView.setImageResource(R.drawable.exclamation_circle_red)
                viewHolder.badgeImageView.visibility = View.VISIBLE

                // A click shows the driver-needed tooltip anchored below the badge.
                viewHolder.badgeImageView.setOnClickListener(object : ThrottleOnClickListener() {
                    override fun onThrottledClick(v: View) {
                        setUpToolTip(inflater.context, viewHolder.badgeImageView, StringUtils.getString(R.string.driver_needed))
                    }
                })
            } else {
                viewHolder.badgeImageView.visibility = View.INVISIBLE
            }

            // Copies the layout's current constraints and replaces the rounded label's end
            // constraint with one to the parent's end. The 32dp margin becomes pixels by density,
            // truncated: at density 2.0 it is 64 px, at 1.5 it is 48 px.
            val set = ConstraintSet()
            set.clone(viewHolder.constraintLayout)
            set.clear(viewHolder.jobRoundedTextView.id, ConstraintSet.END)
            set.connect(viewHolder.jobRoundedTextView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, (32 * inflater.context.resources.displayMetrics.density).toInt())
            set.applyTo(viewHolder.constraintLayout)
        }

        setRoundedButton(inflater.context, viewHolder)

        return view
    }

    private fun setRoundedButton(context: Context, viewHolder: ViewHolder) {
        // Whole hours from now until the start, truncated toward zero. A start 30.5 hours ahead
        // gives 30, and a past start gives a negative count. A null startDate builds the current
        // time, giving 0.
        val timeNow = Hours.hoursBetween(DateTime(), DateTime(jobViewModel.startDate)).hours

        // A clocked-in status wins over every time-based case below.
        when (jobViewModel.timeLog.status) {
            TimeLogStatus.CLOCKED_IN -> {
                viewHolder.jobRoundedTextView.visibility = View.VISIBLE
                viewHolder.jobRoundedTextView.background = context.getDrawable(R.drawable.textview_rounded_background_yellow)
                viewHolder.jobRoundedTextView.setTextColor(ContextCompat.getColor(context, R.color.Black))
                viewHolder.jobRoundedTextView.text = StringUtils.getString(R.string.clocked_in)
            }
            else -> {
                // If clock in is less than 24 hours away, show contact button for captains, hide for helpers and non assigned
                if (jobViewModel.startDate != null && TorneraUtils.clockInValid(jobViewModel.startDate!!, Date())) { // show start job
                    viewHolder.jobRoundedTextView.visibility = View.VISIBLE
                    viewHolder.jobRoundedTextView.background = context.getDrawable(R.drawable.textview_rounded_background_yellow)
                    viewHolder.jobRoundedTextView.setTextColor(ContextCompat.getColor(context, R.color.Black))
                    viewHolder.jobRoundedTextView.text = StringUtils.getString(R.string.start_job)
                } else if (timeNow < 24) {
                    if (TorneraUtils.isAssignedAsCaptain(jobViewModel.skillClaimed)) {
                        viewHolder.jobRoundedTextView.visibility = View.VISIBLE
                        viewHolder.jobRoundedTextView.background = context.getDrawable(R.drawable.textview_rounded_background_lightblue)
                        viewHolder.jobRoundedTextView.setTextColor(ContextCompat.getColor(context, R.color.Black))
                        viewHolder.jobRoundedTextView.text = StringUtils.getString(R.string.contact)
                    } else {
                        viewHolder.jobRoundedTextView.visibility = View.INVISIBLE
                    }
                    // hide contact button for captains and helpers
                } else {
                    viewHolder.jobRoundedTextView.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Builds a tooltip with id 101 that appears 300 ms after show, is capped at width 500 and
     * closes on a touch inside or outside it.
     */
    private fun setUpToolTip(context: Context, view: View, tipMessage: String) {
        val builder = Tooltip.Builder(101)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 0)
                .activateDelay(800)
                .showDelay(300)
                .text(tipMessage)
                .maxWidth(500)
                .withArrow(false)
                .withOverlay(true)
                .withStyleId(R.style.ToolTipLayoutStyle)

        val tooltip = Tooltip.make(context, builder.build())
        tooltip.show()
    }

    /**
     * Looks up each child view once per inflation so rebinding a recycled row skips findViewById.
     */
    inner class ViewHolder(view: View) {
        var rootLayout: LinearLayout = view.findViewById(R.id.jobCardRootLayout)
        var constraintLayout: ConstraintLayout = view.findViewById(R.id.jobCardConstraintLayout)
        var unreadDotImageView: ImageView = view.findViewById(R.id.unreadDotImageView)
        var jobStatusTextView: TextView = view.findViewById(R.id.jobStatusTextView)
        var jobDateTextView: TextView = view.findViewById(R.id.jobDateTextView)
        var jobTimeTextView: TextView = view.findViewById(R.id.jobTimeTextView)
        var jobDescriptionTextView: TextView = view.findViewById(R.id.jobDescriptionTextView)
        var jobPayoutTextView: TextView = view.findViewById(R.id.payoutTextView)
        var badgeImageView: ImageView = view.findViewById(R.id.badgeImageView)
        /**
         * Captured at construction, before any binding changes the image, so it holds the badge
         * drawable from the layout.
         */
        val defaultBadgeDrawable = badgeImageView.drawable
        var jobRoundedTextView: TextView = view.findViewById(R.id.jobRoundedTextView)
        var specialInstructionsTextViewButton: TextView = view.findViewById(R.id.jobDetailsServiceSpecialInstructionsButton)
    }

    /**
     * A mutable holder with defaults; unread starts true, so a model that never sets it shows the
     * unread dot.
     */
    class Model {
        var jobId: UUID? = null
        var day: String = ""
        var date: String = ""
        var time: String = ""
        var description: String = ""
        var unread = true
        var skillClaimed: String? = null
        var carrierDriverNeeded = false
        var startDate: Date? = null
        var timeLog = TimeLog()
    }
}
