/*
 * Binds one past job's Model onto a job card row. getView inflates the card once and caches its
 * child views in a ViewHolder stored in the view's tag. On every call it then resets visibility,
 * text and colours before choosing a status label from the time log status and the reviewed flag.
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

class MyJobsPastListItem(
        private var pastViewModel: MyJobsPastListItem.Model
) : MyJobsListItem {

    /**
     * Ordinal 1, which the adapters use so that this row is only recycled from other past-job
     * rows.
     */
    override val viewType: Int
        get() = MyJobsListItem.RowType.PAST_JOB.ordinal

    /**
     * Mutable view state filled by the caller; strings default to empty and timeLogStatus to
     * NOT_SUBMITTED, which selects the confirm-time label.
     */
    class Model {
        var reviewed: Boolean = false
        var skillClaimed: String? = null
        /**
         * Sort key for MyJobsPastStartDateDescendingComparator; a null date sorts last.
         */
        var startDate: Date? = null
        var jobId: UUID? = null
        var day: String = ""
        var date: String = ""
        var time: String = ""
        var description: String = ""
        var monthAndYear: String = ""
        var timeLogStatus: TimeLogStatus = TimeLogStatus.NOT_SUBMITTED
    }

    /**
     * Throws NullPointerException when jobId is null, whereas the transition name below turns a
     * null id into the text null.
     */
    val jobId: UUID
        get() = pastViewModel.jobId!!

    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {

        val view: View
        val holder: ViewHolder
        // With nothing to recycle, the card is inflated without attaching it to parent, which the
        // AdapterView does itself. The holder is then tagged so later binds skip findViewById.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_job_card, parent, false)

            holder = ViewHolder(view)

            view.tag = holder
        } else {
            view = convertView
            // The cast holds because the adapter hands back only views of this row type, all of
            // which were tagged above.
            holder = view.tag as ViewHolder
        }

        holder.rootLayout.transitionName = pastViewModel.jobId.toString()

        // Hidden on every bind, because a recycled card may still show another row's state.
        holder.jobPayoutTextView.visibility = View.INVISIBLE
        holder.unreadDotImageView.visibility = View.INVISIBLE
        holder.jobRoundedTextView.visibility = View.INVISIBLE
        holder.badgeImageView.visibility = View.INVISIBLE

        holder.jobDateTextView.text = StringUtils.getString(R.string.date_time_format, pastViewModel.day, pastViewModel.date)

        // Time starts hidden, and each status branch below shows it again.
        holder.jobTimeTextView.visibility = View.INVISIBLE
        holder.jobTimeTextView.setTextColor(
                ContextCompat.getColor(inflater.context, R.color.lightGreyTextColor)
        )
        holder.jobTimeTextView.text = pastViewModel.time

        holder.jobDescriptionTextView.visibility = View.VISIBLE
        holder.jobDescriptionTextView.setTextColor(
                ContextCompat.getColor(inflater.context, R.color.lightGreyTextColor)
        )
        holder.jobDescriptionTextView.text = pastViewModel.description

        holder.jobStatusTextView.visibility = View.VISIBLE

        holder.specialInstructionsTextViewButton.visibility = View.INVISIBLE

        // Time not yet confirmed asks for confirmation; otherwise ask for a review, or show it as verified.
        if (pastViewModel.timeLogStatus == TimeLogStatus.UNCONFIRMED ||
                pastViewModel.timeLogStatus == TimeLogStatus.NOT_SUBMITTED ||
                pastViewModel.timeLogStatus == TimeLogStatus.CLOCKED_IN) {
            // Example: CLOCKED_IN with reviewed true still lands here, because the time log status
            // is checked before the review flag.
            holder.jobStatusTextView.background =
                    ContextCompat.getDrawable(inflater.context, R.drawable.textview_rounded_border_red)
            holder.jobStatusTextView.setTextColor(
                    ContextCompat.getColor(inflater.context, R.color.alertRed)
            )
            holder.jobStatusTextView.text = StringUtils.getString(R.string.confirm_time_message).uppercase(Locale.getDefault())
            holder.jobTimeTextView.visibility = View.VISIBLE
        } else if (pastViewModel.reviewed == false) {
            // Reached when the status is outside the first group and reviewed is false, so
            // CONFIRMED with reviewed false asks for a review.
            holder.jobStatusTextView.background =
                    ContextCompat.getDrawable(inflater.context, R.drawable.textview_rounded_border_green)
            holder.jobStatusTextView.setTextColor(
                    ContextCompat.getColor(inflater.context, R.color.Green))
            holder.jobStatusTextView.text = StringUtils.getString(R.string.review)
            holder.jobStatusTextView.visibility = View.VISIBLE
            holder.jobTimeTextView.visibility = View.VISIBLE
        } else if (
                pastViewModel.timeLogStatus == TimeLogStatus.CUSTOMER_VERIFIED ||
                pastViewModel.timeLogStatus == TimeLogStatus.CONFIRMED
        ) {
            // Reviewed and CONFIRMED or CUSTOMER_VERIFIED: plain text without a border. A reviewed
            // job with any other status matches no branch, so its label is left unchanged.
            holder.jobStatusTextView.background = null
            holder.jobStatusTextView.setTextColor(
                    ContextCompat.getColor(inflater.context, R.color.mediumEmphasis)
            )
            holder.jobStatusTextView.text = StringUtils.getString(R.string.verified).uppercase(Locale.getDefault())
            holder.jobTimeTextView.visibility = View.VISIBLE
        }


        return view
    }

    /**
     * Inner class built once per inflated card; each cast assumes item_job_card uses these widget
     * types.
     */
    inner class ViewHolder(view: View) {
        var rootLayout: LinearLayout = view.findViewById<View>(R.id.jobCardRootLayout) as LinearLayout
        var unreadDotImageView: ImageView = view.findViewById<View>(R.id.unreadDotImageView) as ImageView
        var jobStatusTextView: TextView = view.findViewById<View>(R.id.jobStatusTextView) as TextView
        var jobDateTextView: TextView = view.findViewById<View>(R.id.jobDateTextView) as TextView
        var jobTimeTextView: TextView = view.findViewById<View>(R.id.jobTimeTextView) as TextView
        var jobDescriptionTextView: TextView = view.findViewById<View>(R.id.jobDescriptionTextView) as TextView
        var jobPayoutTextView: TextView = view.findViewById<View>(R.id.payoutTextView) as TextView
        var badgeImageView: ImageView = view.findViewById<View>(R.id.badgeImageView) as ImageView
        var jobRoundedTextView: TextView = view.findViewById<View>(R.id.jobRoundedTextView) as TextView
        var specialInstructionsTextViewButton: TextView = view.findViewById<View>(R.id.jobDetailsServiceSpecialInstructionsButton) as TextView
    }
}
