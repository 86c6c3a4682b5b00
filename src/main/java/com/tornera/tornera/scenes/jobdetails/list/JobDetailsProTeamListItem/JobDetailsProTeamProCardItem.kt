/*
 * Binds one pro spot on a job into a RecyclerView card: header, optional secondary text, an avatar
 * or an open-spot image, a claim/assign/unassign button, and a pay breakdown that can be expanded.
 * The create factory inflates the layout, and updateView rebinds every view on each call, so a
 * recycled holder keeps no state from its last item. Taps are passed to a weakly held listener. If
 * that listener has been collected, the taps are dropped. expandCell and collapseCell toggle the
 * breakdown, and the card body calls them only for open spots.
 */
package com.tornera.tornera.scenes.jobdetails.list.JobDetailsProTeamListItem

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo.tornera.type.PricingStrategy
import com.tornera.tornera.R
import com.tornera.tornera.scenes.jobdetails.model.ProSpot
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils

import java.lang.ref.WeakReference

/**
 * The listener is held weakly, so every click handler below does nothing once the reference is
 * cleared.
 */
class JobDetailsProTeamProCardItem private constructor(
    itemView: View,
    var listener: WeakReference<JobDetailsProTeamProCardItemListener>)
    : RecyclerView.ViewHolder(itemView) {

    class Model(var headerText: String = "",
                var secondaryText: String = "",
                var photo: String? = null,
                var openPicResource: Int? = null,
                var payoutBreakdown: List<Pair<String, Float>> = arrayListOf(),
                var open: Boolean = false,
                var claimable: Boolean = false,
                var assignable: Boolean = false,
                var expandable: Boolean = true,
                var spot: ProSpot,
                var pricingStrategy: PricingStrategy = PricingStrategy.UNKNOWN__)



    private val mainLayout: ConstraintLayout = itemView.findViewById(R.id.proMainLayout)
    /**
     * Captured once at construction, so an open spot can restore the original background after a
     * recycled holder was painted with the ghost colour.
     */
    private val defaultMainBackground = mainLayout.background

    private val profilePicImageView: ImageView = itemView.findViewById(R.id.proProfilePicImageView)
    private val initialsTextView: TextView = itemView.findViewById(R.id.proInitialsTextView)
    private val headerTextView: TextView = itemView.findViewById(R.id.proRoleNameTextView)
    private val secondaryTextLinearLayout: LinearLayout = itemView.findViewById(R.id.secondaryLinearLayout)
    private val secondaryTextView: TextView = itemView.findViewById(R.id.payRoleTextView)
    private val arrowImageView: ImageView = itemView.findViewById(R.id.arrorImageView)
    private val claimAssignButton: Button = itemView.findViewById(R.id.claimAssignButton)

    private val expandedLayout: LinearLayout = itemView.findViewById(R.id.itemJobDetailsProExpandedLayout)
    private val payBreakdownLabelsTextView: TextView = itemView.findViewById(R.id.proPayBreakdownLabelsTextView)
    private val payBreakdownValuesTextView: TextView = itemView.findViewById(R.id.proPayBreakdownValuesTextView)

    fun updateView(model: Model) {
        // The breakdown starts collapsed on every bind, so an expanded state never carries over to
        // a recycled item.
        expandedLayout.visibility = View.GONE
        headerTextView.text = model.headerText
        secondaryTextView.text = model.secondaryText
        if (model.secondaryText.isEmpty()) {
            secondaryTextLinearLayout.visibility = View.GONE
        } else {
            secondaryTextLinearLayout.visibility = View.VISIBLE
        }

        // Claimable wins over assignable. When neither flag is set, the button is hidden.
        if (model.claimable) {
            claimAssignButton.visibility = View.VISIBLE
            claimAssignButton.text = StringUtils.getString(R.string.claim)
            claimAssignButton.setOnClickListener(View.OnClickListener { listener.get()?.claimButtonPressed(model.spot) })
        } else if (model.assignable) {
            val pro = model.spot.pro
            // Unassign is offered only when the spot has a pro who is not the current user. An
            // empty spot, or one held by the current user, gets Assign.
            if (pro != null && !pro.currentUser) {
                claimAssignButton.visibility = View.VISIBLE
                claimAssignButton.text = StringUtils.getString(R.string.unassign)
                claimAssignButton.setOnClickListener(View.OnClickListener { listener.get()?.unassignButtonPressed(model.spot) })
            } else {
                claimAssignButton.visibility = View.VISIBLE
                claimAssignButton.text = StringUtils.getString(R.string.assign)
                claimAssignButton.setOnClickListener(View.OnClickListener { listener.get()?.assignButtonPressed(model.spot, mainLayout.rootView) })
            }
        } else {
            claimAssignButton.visibility = View.GONE
        }

        // A filled spot gets an avatar built from the photo and the header text, and the ghost
        // background.
        if (!model.open) {
            TorneraUtils.setAvatar(itemView.context, profilePicImageView,
                    initialsTextView, model.photo, model.headerText, false)
            mainLayout.setBackgroundResource(R.color.neutral_ghost)
        } else {
            mainLayout.background = defaultMainBackground
            // Clears any avatar or initials left from a previous bind. The open-spot image is then
            // set as the background, not as the drawable.
            profilePicImageView.setImageDrawable(null)
            initialsTextView.text = ""
            if (model.openPicResource != null) {
                profilePicImageView.setBackgroundResource(model.openPicResource!!)
            }
        }

        // Tapping the picture reports a selection only for filled spots. On open spots it does
        // nothing.
        profilePicImageView.setOnClickListener {
            if (!model.open) {
                listener.get()?.proSelected(model.spot)
            }
        }

        // For an open spot, a tap on the body toggles the breakdown based on its current
        // visibility instead of reporting a selection.
        mainLayout.setOnClickListener {
            if (!model.open) {
                listener.get()?.proSelected(model.spot)
            } else {
                if (expandedLayout.visibility == View.GONE) {
                    expandCell()
                } else {
                    collapseCell()
                }
            }
        }

        // Labels and values are kept as parallel lists and joined by newlines, so row i of the
        // labels lines up with row i of the values.
        val labels: MutableList<String> = mutableListOf()
        val values: MutableList<String> = mutableListOf()
        var totalBoldLength = 0

        model.payoutBreakdown.forEach {
            labels.add(it.first)
            val formattedAmount = TorneraUtils.formatAmount(it.second)
            // Only an entry labelled exactly "Total" records a bold length, and a later match
            // overwrites an earlier one. With no match, the length stays 0 and the span below is
            // empty.
            if (it.first == "Total") {
                totalBoldLength = formattedAmount.length
            }
            values.add(formattedAmount)
        }

        payBreakdownLabelsTextView.text = labels.joinToString("\n")

        // Bold the trailing characters, which hold the total amount
        val spannableString = SpannableStringBuilder(values.joinToString("\n"))
        // The span covers the last totalBoldLength characters, so it bolds the total only when the
        // Total entry is last. Example: values "$10.00" and "$12.50" join to 13 characters, and a
        // length of 6 bolds 7..13.
        spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                spannableString.length - totalBoldLength,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        payBreakdownValuesTextView.text = spannableString

        // An expandable card forces the secondary row visible even when the text is empty, which
        // overrides the earlier check.
        if (model.expandable) {
            secondaryTextLinearLayout.visibility = View.VISIBLE
        } else {
            expandedLayout.visibility = View.GONE
            // Non-expandable cards swap the secondary text's click handler for a no-op and hide
            // the arrow.
            secondaryTextView.setOnClickListener {}
            arrowImageView.visibility = View.GONE
        }
    }

    fun expandCell() {
        expandedLayout.visibility = View.VISIBLE
        // The arrow animates to 180 degrees when expanded and back to 0 in collapseCell.
        arrowImageView.animate().rotation(180f)
    }

    fun collapseCell() {
        expandedLayout.visibility = View.GONE
        arrowImageView.animate().rotation(0f)
    }

    companion object Static {
        fun create(parent: ViewGroup?, listener: WeakReference<JobDetailsProTeamProCardItemListener>): JobDetailsProTeamProCardItem {
            // Passing false for attachToRoot leaves attaching the view to the RecyclerView. The
            // parent's layout params are still used.
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_job_details_pro_card, parent, false)
            return JobDetailsProTeamProCardItem(view, listener)
        }
    }
}
