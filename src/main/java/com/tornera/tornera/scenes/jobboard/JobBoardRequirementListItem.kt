/*
 * Renders one requirement as a tappable card row in the job board requirements list and reports
 * taps back to a delegate. getView inflates the row layout and builds a ViewHolder. The holder's
 * init styles the card from the requirement's fulfilled flag and wires the click, then getView
 * sets the label from displayTextForUnmetRequirement. Fulfilled rows show the check icon with
 * start-aligned grey text on a flat grey card. Other rows hide the icon and show centred green
 * text on a raised white card.
 */
package com.tornera.tornera.scenes.jobboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.tornera.tornera.R
import com.tornera.tornera.globals.Requirement
import com.tornera.tornera.utils.StringUtils

class JobBoardRequirementListItem(delegate: JobBoardRequirementsListItemDelegate, override var requirement: Requirement, var context: Context) : JobBoardRequirementsListItem {

    /**
     * Nullable so it can be cleared; the click listener reads it at tap time through a safe call,
     * so setting it to null makes taps do nothing.
     */
    var delegate: JobBoardRequirementsListItemDelegate? = delegate

    /**
     * Every row of this class reports the UNMET ordinal (1), fulfilled or not, so the adapter
     * treats all of them as one view type.
     */
    override val viewType: Int
        get() = JobBoardRequirementsListAdapter.RowType.UNMET.ordinal

    override fun getView(inflater: LayoutInflater?, convertView: View?, parent: ViewGroup): View {

        // The inflater is forced non-null, so a null inflater throws here; attachToRoot is false
        // because the list attaches the returned row itself.
        val view = inflater!!.inflate(R.layout.item_job_board_requirement, parent, false)
        val viewHolder = ViewHolder(view)
        view.tag = viewHolder

        viewHolder.textView.text = displayTextForUnmetRequirement(requirement)

        return view
    }

    /**
     * Inner so that init can read the outer item's requirement, context and delegate.
     */
    inner class ViewHolder(view: View) {
        var cardView: CardView = view.findViewById(R.id.jobRequirementCardView)
        var checkImageView: ImageView = view.findViewById(R.id.jobRequirementCheckImageView)
        var textView: TextView = view.findViewById(R.id.jobRequirementTextView)

        init {
            cardView.isClickable = true
            // The lambda reads the outer requirement when the tap happens, so it passes whatever
            // requirement the item holds at that moment.
            cardView.setOnClickListener { delegate?.unmetRequirementButtonPressed(requirement) }

            // Comparing with true makes a null fulfilled take the unfulfilled styling, the same as
            // false.
            if (requirement.fulfilled == true) {
                checkImageView.visibility = View.VISIBLE
                textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                textView.setTextColor(ContextCompat.getColor(context, R.color.mediumEmphasisOverlay))
                cardView.elevation = 0f
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.lightGrey))
            } else {
                checkImageView.visibility = View.GONE
                textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                textView.setTextColor(ContextCompat.getColor(context, R.color.Green))
                cardView.elevation = 5f
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    /**
     * Maps four known requirement names to local strings, choosing the wording by fulfilled; for
     * example "phone_verified" with fulfilled false gives R.string.phone_not_verified. A null
     * fulfilled picks the not-done wording.
     */
    fun displayTextForUnmetRequirement(requirement: Requirement): String {
        val requirementName = requirement.requirementName

        if (requirementName == "phone_verified") {
            return if (requirement.fulfilled == true) {
                StringUtils.getString(R.string.phone_verified)
            } else {
                StringUtils.getString(R.string.phone_not_verified)
            }
        }

        if (requirementName == "payout_profile_complete") {
            return if (requirement.fulfilled == true) {
                StringUtils.getString(R.string.payout_profile_setup_complete)
            } else {
                StringUtils.getString(R.string.setup_payout_profile)
            }
        }

        if (requirementName == "has_work_availability_answered_recently") {
            return if (requirement.fulfilled == true) {
                StringUtils.getString(R.string.availability_updated)
            } else {
                StringUtils.getString(R.string.update_preferred_hours)
            }
        }

        if (requirementName == "agreed_to_labor_release") {
            return if (requirement.fulfilled == true) {
                StringUtils.getString(R.string.contractor_agreement_signed)
            } else {
                StringUtils.getString(R.string.sign_contractor_agreement)
            }
        }

        // Any other name falls back to the server-supplied appText, or an empty label when that is
        // null.
        return requirement.appText ?: ""
    }
}
