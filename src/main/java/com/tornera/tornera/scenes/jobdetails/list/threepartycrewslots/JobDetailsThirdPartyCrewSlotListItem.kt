/*
 * Binds the third-party crew section of job details: a nested, non-scrolling list of slots, the
 * assigned lead's avatar, name and phone, and the reassign and unassign buttons. bind pushes the
 * slots to the nested adapter and chooses what to show from assignedLead and isThirdPartyCrew.
 * Button clicks are forwarded to a listener that is held weakly.
 */
package com.tornera.tornera.scenes.jobdetails.list.threepartycrewslots

import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.databinding.ItemJobDetailsThirdPartyCrewSlotsBinding
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel
import com.tornera.tornera.utils.TorneraUtils
import java.lang.ref.WeakReference

class JobDetailsThirdPartyCrewSlotListItem(
    private val binding: ItemJobDetailsThirdPartyCrewSlotsBinding,
    private val listener: WeakReference<JobDetailsThirdPartyCrewSlotListItemListener>,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One nested adapter per view holder, created once and reused by every bind.
     */
    private val adapter = JobDetailsThirdPartyCrewSlotsAdapter()

    init {
        with(binding) {
            rvSlots.also{
                it.adapter = adapter
                // The slot list is laid out in full inside the parent list, so it never scrolls by itself
                it.layoutManager = object: LinearLayoutManager(root.context) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            }

            btnReassignCrew.setOnClickListener {
                // If the listener has been garbage-collected, the click does nothing.
                listener.get()?.onReassignCrewClick()
            }

            btnUnassignCrew.setOnClickListener {
                listener.get()?.onUnassignCrewClick()
            }
        }
    }

    fun bind(model: JobDetailsUiModel.ThirdPartyCrewSlotsData?) {
        // A null model clears the slot list.
        adapter.submitList(model?.slots.orEmpty())

        val assignedLeadViewVisibility = if (model?.assignedLead != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val reassignCrewVisibility: Int
        val unassignCrewVisibility: Int
        // For a third-party crew exactly one button shows: unassign when a lead is assigned,
        // reassign when none is. Otherwise neither shows, including when the model is null.
        if (model?.isThirdPartyCrew == true) {
            if (model.assignedLead != null) {
                reassignCrewVisibility = View.GONE
                unassignCrewVisibility = View.VISIBLE
            } else {
                reassignCrewVisibility = View.VISIBLE
                unassignCrewVisibility = View.GONE
            }
        } else {
            reassignCrewVisibility = View.GONE
            unassignCrewVisibility = View.GONE
        }

        val assignedLeadName = TorneraUtils.getUserFullName(model?.assignedLead)
        TorneraUtils.setAvatar(
            binding.root.context,
            binding.assignedLeadAvatarImageView,
            binding.assignedLeadNameInitialsTextView,
            model?.assignedLead?.photo?.url,
            assignedLeadName,
        )

        with(binding) {
            assignedLeadNameTextView.text = assignedLeadName
            assignedLeadPhoneTextView.text = model?.assignedLead?.phone?.let {
                // Formatted with US rules; with no lead or no phone, the text is set to null.
                PhoneNumberUtils.formatNumber(it, "US")
            }
            // The lead title and container show only when a lead is assigned.
            assignedLeadTitleTextView.visibility = assignedLeadViewVisibility
            assignedLeadContainer.visibility = assignedLeadViewVisibility
            btnReassignCrew.visibility = reassignCrewVisibility
            btnUnassignCrew.visibility = unassignCrewVisibility
        }
    }
}
