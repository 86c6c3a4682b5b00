/*
 * Renders the message hub's sections, one row per MessageSections value, in the order passed to
 * setHeaders. Three setters hold the state read at bind time: the headers, the user whose market
 * code titles the market row, and the unseen job-opportunity flag. Every bind resets the unread
 * markers and reassigns all click listeners. Each tap reports an analytics event through the
 * fragment before calling that fragment's router.
 */
package com.tornera.tornera.scenes.messagehub.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.databinding.MeesageHubItemBinding
import com.tornera.tornera.scenes.messagehub.MessageHubFragment
import com.tornera.tornera.scenes.messagehub.MessageHubFragment.MessageSections
import com.tornera.tornera.scenes.messagehub.MessageHubFragment.ReportEventType
import com.tornera.tornera.scenes.messagehub.conversation.ConversationFragment.ConversationType
import com.tornera.bellhopsredux.state.user.models.User
import java.lang.ref.WeakReference

/**
 * One row per hub section; the market row carries the All / Captains / Drivers channels, and a
 * tap goes through the fragment's router after its analytics event.
 */
class MessageHubAdapter(
    val fragmentManager: FragmentManager,
    fragment: MessageHubFragment
) : RecyclerView.Adapter<MessageHubAdapter.ViewHolder>() {

    /**
     * The fragment is held weakly so the adapter doesn't keep it alive. Every use checks get() for
     * null.
     */
    private val fragment = WeakReference(fragment)
    private var headers: List<MessageSections> = listOf()
    /**
     * This stays null until setUser is called. Until then the market row falls back to the
     * section's own name.
     */
    private var user: User? = null
    private var hasUnseenJobOpportunities = false

    fun setHeaders(headers: List<MessageSections>) {
        this.headers = headers
        // The whole list is refreshed because both the row count and the order may change.
        notifyDataSetChanged()
    }

    fun setUser(user: User?) {
        this.user = user
        // The user only affects the market row's title, but every row is rebound.
        notifyDataSetChanged()
    }

    fun setHasUnseenJobOpportunities(hasUnseen: Boolean) {
        hasUnseenJobOpportunities = hasUnseen
        // Only the job-opportunities row is rebound, found by its position in headers.
        notifyItemChanged(headers.indexOf(MessageSections.JOB_OPPORTUNITIES))
    }

    override fun getItemCount(): Int = headers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MeesageHubItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = headers[position]
        val binding = holder.binding
        // The market row is titled with the user's market when it is known.
        binding.titleTextView.text = if (section == MessageSections.MARKET_TITLE) user?.marketCode ?: section.stringName() else section.stringName()
        // The All / Captains / Drivers sub-rows appear only under the market row.
        binding.subheaderLinearLayout.visibility = if (section == MessageSections.MARKET_TITLE) View.VISIBLE else View.GONE
        // INVISIBLE, not GONE, keeps the marker's space in the layout.
        binding.mainUnreadMarkerImageView.visibility =
            if (section == MessageSections.JOB_OPPORTUNITIES && hasUnseenJobOpportunities) View.VISIBLE else View.INVISIBLE
        // The sub-row markers are always hidden; nothing in this adapter turns them on.
        binding.allUnreadMarkerImageView.visibility = View.INVISIBLE
        binding.captainsUnreadMarkerImageView.visibility = View.INVISIBLE
        binding.driversUnreadMarkerImageView.visibility = View.INVISIBLE

        // These sub-row listeners are set on every row. They can only be tapped on the market row,
        // because the sub-rows are gone everywhere else.
        binding.allConstraintLayout.setOnClickListener {
            open(ReportEventType.commsAllClick) { it.router.navigateToConversations(ConversationType.MarketAll) }
        }
        binding.captainsConstraintLayout.setOnClickListener {
            open(ReportEventType.commsCaptainsClick) { it.router.navigateToConversations(ConversationType.MarketCaptains) }
        }
        binding.driversConstraintLayout.setOnClickListener {
            open(ReportEventType.commsDriversClick) { it.router.navigateToConversations(ConversationType.MarketDrivers) }
        }
        // The market row only reports its event and doesn't navigate. Every other section reports
        // its event and then opens its own screen.
        binding.titleTextView.setOnClickListener {
            when (section) {
                MessageSections.JOB_OPPORTUNITIES -> open(ReportEventType.commsJobOpportunity) { it.router.navigateToJobOpportunity() }
                MessageSections.MARKET_MANAGER -> open(ReportEventType.commsManagerDmClick) { it.router.navigateToConversations(ConversationType.MarketManager) }
                MessageSections.MARKET_TITLE -> fragment.get()?.reportEvent(ReportEventType.commsMarketClick)
                MessageSections.HQ -> open(ReportEventType.commsInboxClick) { it.router.navigateToHQInbox() }
                MessageSections.JOBS -> open(ReportEventType.commsJobsClick) { it.router.navigateToJobsInbox() }
            }
        }
    }

    /**
     * Reports the event, then navigates; nothing happens once the fragment is gone.
     */
    private fun open(event: ReportEventType, navigate: (MessageHubFragment) -> Unit) {
        fragment.get()?.let {
            it.reportEvent(event)
            navigate(it)
        }
    }

    class ViewHolder(val binding: MeesageHubItemBinding) : RecyclerView.ViewHolder(binding.root)
}
