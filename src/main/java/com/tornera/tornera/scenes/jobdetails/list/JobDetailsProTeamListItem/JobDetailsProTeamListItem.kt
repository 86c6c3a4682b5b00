/*
 * Binds one job's pro team into two stacked sections. Each spot becomes either an open card, when
 * it has no pro, or a claimed card, when it has one, and each group feeds its own adapter. On
 * every bind, updateView rebuilds both lists and adapters, then uses fromJobBoard to decide which
 * list goes in which section. Card actions arrive through the JobDetailsProTeamProCardItemListener
 * methods. Like the team button, they are forwarded to a weakly held
 * JobDetailsBellhopTeamListItemListener and are dropped once that listener is gone.
 */
package com.tornera.tornera.scenes.jobdetails.list.JobDetailsProTeamListItem

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.databinding.ItemJobDetailsBellhopTeamBinding
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsProTeamListItem.JobDetailsProTeamProCardItem.Model
import com.tornera.tornera.scenes.jobdetails.model.ProSpot
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import java.lang.ref.WeakReference
import java.util.Locale

class JobDetailsProTeamListItem(
    private val binding: ItemJobDetailsBellhopTeamBinding,
    var listener: WeakReference<JobDetailsBellhopTeamListItemListener>
) : RecyclerView.ViewHolder(binding.root),
    JobDetailsProTeamProCardItemListener {

    /**
     * Reused across binds: updateView clears and refills these same list objects, and the adapters
     * hold them directly.
     */
    val openSpots = mutableListOf<Model>()
    val claimedSpots = mutableListOf<Model>()

    lateinit var openSpotsAdapter: JobDetailsProTeamAdapter
    lateinit var claimedSpotsAdapter: JobDetailsProTeamAdapter

    init {
        // Layout managers are set once per holder, while adapters are swapped in on each
        // updateView.
        binding.bellhopTeamSectionOneRecyclerView.layoutManager =
            object : LinearLayoutManager(itemView.context) {
                override fun canScrollVertically(): Boolean {
                    return true
                }
            }
        binding.bellhopTeamSectionTwoRecyclerView.layoutManager =
            object : LinearLayoutManager(itemView.context) {
                override fun canScrollVertically(): Boolean {
                    return true
                }
            }
    }

    fun updateView(model: JobDetailsUiModel.ProSlotsData?) {
        val bindingRef = binding
        // The adapters are created before the lists are cleared and filled, but they keep the same
        // list objects, so they see the filled contents once notified at the end.
        openSpotsAdapter = JobDetailsProTeamAdapter(openSpots, this)
        claimedSpotsAdapter = JobDetailsProTeamAdapter(claimedSpots, this)
        openSpots.clear()
        claimedSpots.clear()
        // With a null model both lists stay empty and no view is changed.
        model?.let { item ->
            with(bindingRef) {
                // showGroupText sets the button's visibility, while showCommsChat picks its text
                // and handler; on the plain-text path the button keeps its current text.
                bellhopTeamTextTeamButton.visibility =
                    if (item.showGroupText) View.VISIBLE else View.GONE

                if (item.showCommsChat) {
                    bellhopTeamTextTeamButton.text = StringUtils.getString(R.string.chat_with_team)
                    bellhopTeamTextTeamButton.setOnClickListener {
                        groupCommsSelected()
                    }
                } else {
                    bellhopTeamTextTeamButton.setOnClickListener {
                        groupTextSelected()
                    }
                }
                // Null spots are skipped. A spot with a pro becomes a claimed card with the pro's
                // name, skills and photo. A spot without one becomes an open card with a driver or
                // pro avatar and its skills as the header, showing its pay only when claimable.
                // Example: three spots, one with a pro, give two open cards and one claimed card.
                item.proTeam.spots.filterNotNull().forEach {
                    Model(spot = it).apply {
                        claimable = it.claimable
                        assignable = it.assignable
                        it.pro?.let { pro ->
                            headerText = pro.fullName
                            secondaryText = getCombinedSkillDisplayName(it)
                            photo = pro.pictureUrl
                            open = false
                        } ?: run {
                            open = true
                            openPicResource = if (TorneraUtils.isAssignedAsDriver(it.jobSlot))
                                R.drawable.ic_avatar_transit
                            else
                                R.drawable.ic_avatar_pro
                            headerText = getCombinedSkillDisplayName(it)
                            if (it.claimable) {
                                secondaryText = it.pay
                                payoutBreakdown = it.payoutBreakdown
                                claimable = true
                            } else {
                                secondaryText = ""
                            }
                        }
                        payoutBreakdown = it.payoutBreakdown
                        pricingStrategy = item.pricingStrategy
                        // A card whose payout breakdown is empty cannot expand.
                        expandable = !it.payoutBreakdown.isEmpty()
                        if (open) {
                            openSpots.add(this)
                        } else {
                            claimedSpots.add(this)
                        }
                    }
                }

                // On the job board open spots lead; otherwise only assigned spots are shown
                if (item.fromJobBoard) {
                    // For the three-spot example on the job board, section one reads OPEN with two
                    // cards and section two reads ASSIGNED with one.
                    bellhopTeamSectionOneTextView.text =
                        StringUtils.getString(R.string.open).uppercase(Locale.getDefault())
                    bellhopTeamSectionOneRecyclerView.adapter = openSpotsAdapter
                    bellhopTeamSectionTwoTextView.text =
                        StringUtils.getString(R.string.assigned).uppercase(Locale.getDefault())
                    bellhopTeamSectionTwoRecyclerView.adapter = claimedSpotsAdapter
                    // Hidden when there are no claimed spots, shown otherwise.
                    val sectionTwoVisibility = if (claimedSpots.isEmpty()) View.GONE else View.VISIBLE
                    bellhopTeamSectionTwoTextView.visibility = sectionTwoVisibility
                    bellhopTeamSectionTwoRecyclerView.visibility = sectionTwoVisibility
                } else {
                    // Off the job board, the same example gives section one ASSIGNED with one card
                    // and hides section two; with no claimed cards, both sections are hidden.
                    bellhopTeamSectionOneTextView.text =
                        StringUtils.getString(R.string.assigned).uppercase(Locale.getDefault())
                    bellhopTeamSectionOneRecyclerView.adapter = claimedSpotsAdapter
                    bellhopTeamSectionTwoTextView.text =
                        StringUtils.getString(R.string.open).uppercase(Locale.getDefault())
                    bellhopTeamSectionTwoRecyclerView.adapter = openSpotsAdapter
                    // Hidden when there are no claimed spots, shown otherwise.
                    val sectionOneVisibility = if (claimedSpots.isEmpty()) View.GONE else View.VISIBLE
                    bellhopTeamSectionOneTextView.visibility = sectionOneVisibility
                    bellhopTeamSectionOneRecyclerView.visibility = sectionOneVisibility
                    bellhopTeamSectionTwoTextView.visibility = View.GONE
                    bellhopTeamSectionTwoRecyclerView.visibility = View.GONE
                }
                // Tells both adapters that their backing lists changed, so the attached sections
                // redraw the rebuilt cards.
                openSpotsAdapter.notifyDataSetChanged()
                claimedSpotsAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun groupTextSelected() {
        listener.get()?.groupTextSelected()
    }

    private fun groupCommsSelected() {
        listener.get()?.groupCommsSelected()
    }

    /**
     * Builds the skill label from the spot's own job slot, when present, followed by its sibling
     * assignments; a spot with no slot and two siblings passes just those two.
     */
    private fun getCombinedSkillDisplayName(spot: ProSpot): String {
        val allAssignments = mutableListOf<JobSlot>()
        spot.jobSlot?.let { allAssignments.add(it) }
        allAssignments.addAll(spot.siblingAssignments)
        return TorneraUtils.getCombinedSkillDisplayName(allAssignments)
    }

    override fun claimButtonPressed(spot: ProSpot) {
        listener.get()?.claimPressed(spot)
    }

    override fun assignButtonPressed(
        spot: ProSpot,
        view: View
    ) {
        // Forwards the row's itemView instead of the view passed in, so the host receives the
        // whole team item.
        listener.get()?.assignPressed(spot, itemView)
    }

    override fun unassignButtonPressed(spot: ProSpot) {
        listener.get()?.unassignPressed(spot)
    }

    /**
     * Adds the row's itemView, which the card callback does not supply.
     */
    override fun proSelected(spot: ProSpot) {
        listener.get()?.proSelected(spot, itemView)
    }
}
