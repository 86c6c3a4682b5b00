/*
 * Renders one past job as a row in a list adapter that recycles views: getView inflates the job
 * card layout or reuses a view passed in, then fills it from a mutable Model. Each call resets the
 * children's visibility and colors before picking one of three status styles. A recycled card
 * still carries the state of whatever job it showed before, so nothing can be left to the layout
 * defaults.
 */
package com.tornera.tornera.scenes.myjobs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.apollographql.apollo.tornera.type.TimeLogStatus
import com.tornera.tornera.R
import com.tornera.tornera.utils.StringUtils

import java.util.Date
import java.util.Locale
import java.util.UUID

import org.joda.time.DateTime

class MyJobsPastListLegacyItem(private val pastViewModel: Model) : MyJobsListLegacyItem {

    /**
     * Plain mutable holder the caller fills before the item is bound; getView reads only day,
     * date, time, description, timeLogStatus, reviewed and jobId.
     */
    class Model {
        /**
         * Null until set; the jobId property below throws if read while still null, whereas the
         * transition name in getView would just become the text null.
         */
        var jobId: UUID? = null
        var day = ""
        var date = ""
        var time = ""
        var description = ""
        var monthAndYear = ""
        /**
         * Default NOT_SUBMITTED means a Model whose status was never set falls into the confirm
         * state in getView.
         */
        var timeLogStatus: TimeLogStatus = TimeLogStatus.NOT_SUBMITTED
        var reviewed: Boolean = false
        var skillClaimed: String? = null
        var clockOut: DateTime? = null
        var startDate: Date? = null
    }

    val jobId: UUID
        get() = pastViewModel.jobId!!

    /**
     * Ordinal of PAST_JOB, so this number shifts if the RowType enum is reordered.
     */
    override val viewType: Int
        get() = MyJobsListLegacyItem.RowType.PAST_JOB.ordinal

    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        val viewHolder: ViewHolder?
        if (view == null ) {
            view = inflater.inflate(R.layout.item_job_card, parent, false)
            viewHolder = ViewHolder(view)
            view!!.tag = viewHolder
        } else {
            // The cast assumes any recycled view was inflated here with a ViewHolder tag; a view
            // tagged with something else would throw ClassCastException.
            viewHolder = view.tag as ViewHolder
        }

        // Same string the router passes to addSharedElement, letting this card animate into the
        // job details screen.
        viewHolder.rootLayout.transitionName = pastViewModel.jobId.toString()
        viewHolder.jobPayoutTextView.visibility = View.INVISIBLE
        viewHolder.unreadDotImageView.visibility = View.INVISIBLE
        viewHolder.jobRoundedTextView.visibility = View.INVISIBLE
        viewHolder.badgeImageView.visibility = View.INVISIBLE
        viewHolder.jobDateTextView.text = StringUtils.getString(R.string.date_time_format, pastViewModel.day,
                pastViewModel.date)
        // Hidden here, but each of the three tile-state methods below makes it visible again, so
        // the time ends up shown in every state.
        viewHolder.jobTimeTextView.visibility = View.INVISIBLE
        viewHolder.jobTimeTextView.setTextColor(ContextCompat.getColor(inflater.context, R.color.lightGreyTextColor))
        viewHolder.jobTimeTextView.text = pastViewModel.time
        viewHolder.jobDescriptionTextView.visibility = View.VISIBLE
        viewHolder.jobDescriptionTextView.setTextColor(ContextCompat.getColor(inflater.context,
                R.color.lightGreyTextColor))
        viewHolder.jobDescriptionTextView.text = pastViewModel.description
        viewHolder.jobStatusTextView.visibility = View.VISIBLE
        viewHolder.specialInstructionsTextViewButton.visibility = View.INVISIBLE

        // A job whose time log still needs confirming shows the red confirm prompt; otherwise an
        // unreviewed job shows the green "review" prompt and a reviewed one the plain verified label.
        if (pastViewModel.timeLogStatus == TimeLogStatus.UNCONFIRMED ||
                pastViewModel.timeLogStatus == TimeLogStatus.NOT_SUBMITTED) {
            setupTileStateForConfirm(viewHolder, inflater)
        } else if (!pastViewModel.reviewed) {
            setupTileStateForReviewed(viewHolder, inflater)
        } else {
            setupTileStateForVerified(viewHolder, inflater)
        }

        return view
    }

    /**
     * Green bordered status with the review text left in its resource casing, unlike the other two
     * states, which uppercase theirs.
     */
    private fun setupTileStateForReviewed(viewHolder: ViewHolder, inflater: LayoutInflater) {
        viewHolder.jobStatusTextView.background = ContextCompat.getDrawable(inflater.context,
                R.drawable.textview_rounded_border_green)
        viewHolder.jobStatusTextView.setTextColor(ContextCompat.getColor(inflater.context, R.color.Green))
        viewHolder.jobStatusTextView.text = StringUtils.getString(R.string.review)
        viewHolder.jobStatusTextView.visibility = View.VISIBLE
        viewHolder.jobTimeTextView.visibility = View.VISIBLE
    }

    private fun setupTileStateForConfirm(viewHolder: ViewHolder, inflater: LayoutInflater) {
        viewHolder.jobStatusTextView.background = ContextCompat.getDrawable(inflater.context,
                R.drawable.textview_rounded_border_red)
        viewHolder.jobStatusTextView.setTextColor(ContextCompat.getColor(inflater.context, R.color.alertRed))
        // Uppercased with the device's default locale, so the casing follows the user's language
        // rules.
        viewHolder.jobStatusTextView.text = StringUtils.getString(R.string.confirm_time_message).uppercase(Locale
                .getDefault())
        viewHolder.jobTimeTextView.visibility = View.VISIBLE
    }

    private fun setupTileStateForVerified(viewHolder: ViewHolder, inflater: LayoutInflater) {
        // Clearing the background removes a red or green border left on a recycled view by the
        // other two states.
        viewHolder.jobStatusTextView.background = null
        viewHolder.jobStatusTextView.setTextColor(ContextCompat.getColor(inflater.context, R.color.mediumEmphasis))
        viewHolder.jobStatusTextView.text = StringUtils.getString(R.string.verified).uppercase(Locale.getDefault())
        viewHolder.jobTimeTextView.visibility = View.VISIBLE
    }

    /**
     * Looks up each child once per inflated card; every id must exist in item_job_card, or the
     * null from findViewById fails the non-null property and throws at construction.
     */
    inner class ViewHolder (view: View) {
        var rootLayout: LinearLayout = view.findViewById(R.id.jobCardRootLayout)
        var unreadDotImageView: ImageView = view.findViewById(R.id.unreadDotImageView)
        var jobStatusTextView: TextView = view.findViewById(R.id.jobStatusTextView)
        var jobDateTextView: TextView = view.findViewById(R.id.jobDateTextView)
        var jobTimeTextView: TextView = view.findViewById(R.id.jobTimeTextView)
        var jobDescriptionTextView: TextView = view.findViewById(R.id.jobDescriptionTextView)
        var jobPayoutTextView: TextView = view.findViewById(R.id.payoutTextView)
        var badgeImageView: ImageView = view.findViewById(R.id.badgeImageView)
        var jobRoundedTextView: TextView = view.findViewById(R.id.jobRoundedTextView)
        var specialInstructionsTextViewButton: TextView = view
                .findViewById(R.id.jobDetailsServiceSpecialInstructionsButton)
    }
}
