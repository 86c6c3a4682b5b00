/*
 * Builds and binds one past-job card in the jobs board list. A Model holds the prepared texts and
 * status fields. getView inflates the card layout or reuses one, keeping a ViewHolder in the
 * view's tag, and resets widgets that a reused card may have changed. It then fills in the date
 * and description and calls one of the tile-state methods that style the status label. getJobId
 * exposes the job for navigation and needs jobId to be set first.
 */
package com.tornera.tornera.scenes.myjobsboard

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

/**
 * If clockOut is present and reviewed is false, the tile displays a review prompt;
 * without clockOut the time log status decides the tile state.
 */
class MyJobsBoardPastListItem(private val pastViewModel: Model) : MyJobsBoardListItem {

    /**
     * Plain mutable holder that the caller fills before getView runs; day, date, time and
     * description go into the card as given, so any formatting must happen beforehand.
     */
    class Model {
        var jobId: UUID? = null
        var startDate: Date? = null
        var skillClaimed: String? = null
        var reviewed: Boolean = false
        var clockOut: DateTime? = null
        /**
         * Defaults to NOT_SUBMITTED, which with a null clockOut leads to the review state.
         */
        var timeLogStatus: TimeLogStatus = TimeLogStatus.NOT_SUBMITTED

        var monthAndYear = ""
        var day = ""
        var date = ""
        var time = ""
        var description = ""
    }

    /**
     * Tells this row kind apart from other MyJobsBoardListItem rows by the position of PAST_JOB in
     * the RowType enum.
     */
    override val viewType: Int = MyJobsBoardListItem.RowType.PAST_JOB.ordinal

    /**
     * Throws NullPointerException if jobId was never set on the model.
     */
    fun getJobId(): UUID = pastViewModel.jobId!!

    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        // A null convertView means there is no recycled card, so the layout is inflated and its
        // holder cached in the tag; otherwise the tag must hold this class's ViewHolder or the
        // cast fails.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_job_card, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        // Uses the same job id string that the router passes as the shared element name when
        // opening job details; a null jobId gives the text "null".
        holder.rootLayout.transitionName = pastViewModel.jobId.toString()

        // Hidden on every bind, because a recycled card may still show these widgets from another
        // row.
        holder.jobPayoutTextView.visibility = View.INVISIBLE
        holder.unreadDotImageView.visibility = View.INVISIBLE
        holder.jobRoundedTextView.visibility = View.INVISIBLE
        holder.badgeImageView.visibility = View.INVISIBLE

        holder.jobDateTextView.text = StringUtils.getString(R.string.date_time_format, pastViewModel.day, pastViewModel.date)
        // Starts hidden; whichever tile-state method is chosen below makes it visible again.
        holder.jobTimeTextView.visibility = View.INVISIBLE
        holder.jobTimeTextView.setTextColor(
            ContextCompat.getColor(
                inflater.context,
                R.color.lightGreyTextColor
            )
        )
        holder.jobTimeTextView.text = pastViewModel.time
        holder.jobDescriptionTextView.visibility = View.VISIBLE
        holder.jobDescriptionTextView.setTextColor(
            ContextCompat.getColor(
                inflater.context,
                R.color.lightGreyTextColor
            )
        )
        holder.jobDescriptionTextView.text = pastViewModel.description

        holder.jobStatusTextView.visibility = View.VISIBLE
        holder.specialInstructionsTextViewButton.visibility = View.INVISIBLE
        // Example: clockOut null with status CONFIRMED gives the verified look; clockOut set with
        // reviewed false gives the green review label; clockOut set with reviewed true gives
        // verified.
        when {
            pastViewModel.clockOut == null ->
                when (pastViewModel.timeLogStatus) {
                    TimeLogStatus.CUSTOMER_VERIFIED, TimeLogStatus.CONFIRMED ->
                        setupTileStateForVerified(holder, inflater)
                    else ->
                        setupTileStateForReviewed(holder, inflater)
                }
            !pastViewModel.reviewed -> setupTileStateForReviewed(holder, inflater)
            else -> setupTileStateForVerified(holder, inflater)
        }
        return view
    }

    /**
     * Green bordered label with the review text; also makes the status and time visible.
     */
    private fun setupTileStateForReviewed(viewHolder: ViewHolder, inflater: LayoutInflater) {
        //Review Tile Design
        viewHolder.jobStatusTextView.background = ContextCompat.getDrawable(
            inflater.context, R.drawable.textview_rounded_border_green)
        viewHolder.jobStatusTextView.setTextColor(
            ContextCompat.getColor(
                inflater.context,
                R.color.Green
            )
        )
        viewHolder.jobStatusTextView.text = StringUtils.getString(R.string.review)
        viewHolder.jobStatusTextView.visibility = View.VISIBLE
        viewHolder.jobTimeTextView.visibility = View.VISIBLE
    }

    /**
     * Red bordered label showing the confirm-time message in upper case for the device locale.
     */
    private fun setupTileStateForConfirm(viewHolder: ViewHolder, inflater: LayoutInflater) {
        //Confirm Tile Design
        viewHolder.jobStatusTextView.background = ContextCompat.getDrawable(
            inflater.context, R.drawable.textview_rounded_border_red)
        viewHolder.jobStatusTextView.setTextColor(
            ContextCompat.getColor(
                inflater.context,
                R.color.alertRed
            )
        )
        viewHolder.jobStatusTextView.text = StringUtils.getString(R.string.confirm_time_message).uppercase(Locale.getDefault())
        viewHolder.jobTimeTextView.visibility = View.VISIBLE
    }

    /**
     * Clears the border drawable, so the label shows as plain medium-emphasis text reading
     * verified in upper case.
     */
    private fun setupTileStateForVerified(viewHolder: ViewHolder, inflater: LayoutInflater) {
        //Verified Tile Design
        viewHolder.jobStatusTextView.background = null
        viewHolder.jobStatusTextView.setTextColor(
            ContextCompat.getColor(
                inflater.context,
                R.color.mediumEmphasis
            )
        )
        viewHolder.jobStatusTextView.text = StringUtils.getString(R.string.verified).uppercase(Locale.getDefault())
        viewHolder.jobTimeTextView.visibility = View.VISIBLE
    }

    /**
     * Looks up each card widget once per inflated layout, so rebinding a recycled card needs no
     * further findViewById calls.
     */
    inner class ViewHolder(view: View) {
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
