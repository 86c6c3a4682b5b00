/*
 * Shows a paged job board as a RecyclerView list of section headers and job cards. getItemViewType
 * sorts each entry into a header or an item type, and onCreateViewHolder builds a matching holder;
 * item rows use the marketplace or the pro card layout depending on the constructor flag.
 * onBindViewHolder binds in two passes: first the fields only one variant has, then the shared
 * fields through BasicJobHolder. DIFF_UTIL_CALLBACK matches jobs by id and every other entry by
 * equality.
 */
package com.tornera.tornera.scenes.jobboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.R
import com.tornera.tornera.databinding.ItemJobBoardHeaderBinding
import com.tornera.tornera.databinding.ItemJobCardBinding
import com.tornera.tornera.databinding.ItemMarketplaceJobCardBinding
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.kmp.domain.model.ClaimableJob
import com.tornera.kmp.presentation.model.JobBoardUiModel

import java.util.UUID

/**
 * isMarketplace is fixed for the adapter's lifetime, so every item row it creates uses the same
 * card layout.
 */
class JobBoardListAdapter(
    private val isMarketplace: Boolean,
    private val onItemClick: (UUID, View) -> Unit,
) : PagingDataAdapter<JobBoardUiModel, JobBoardListAdapter.Holder>(DIFF_UTIL_CALLBACK) {

    /**
     * Sealed so that onBindViewHolder can branch on the concrete holder subclasses.
     */
    sealed class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is JobBoardUiModel.Header.OpenJobs, is JobBoardUiModel.Header.ExpiringSoon -> HEADER_TYPE
            is JobBoardUiModel.Item -> ITEM_TYPE
            // getItem returns null for a position whose page is still a placeholder, and such rows
            // get -1.
            null -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return when (viewType) {
            // Header items
            HEADER_TYPE -> HeaderViewHolder(
                ItemJobBoardHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            ITEM_TYPE -> {
                // Both card holders extend BasicJobHolder, so the shared binding below works for
                // either layout.
                if (isMarketplace) {
                    MarketplaceViewHolder(
                        ItemMarketplaceJobCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    )
                } else {
                    ProViewHolder(
                        ItemJobCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    )
                }
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null item leaves the holder as it is, including any content from its previous use.
        val item = getItem(position) ?: return
        if (holder is MarketplaceViewHolder) {
            // The cast holds because card holders are only created for ITEM_TYPE, which
            // getItemViewType gives only to JobBoardUiModel.Item.
            val job = (item as JobBoardUiModel.Item).job
            // INVISIBLE keeps the unread line's space, so read and unread cards line up. The
            // expiration label uses GONE and takes no space when there is no time left to show.
            holder.unreadLine.visibility = if (job.unread) View.VISIBLE else View.INVISIBLE

            holder.expirationTextView.visibility = if (job.timeLeftToExpire != null) View.VISIBLE else View.GONE
            // For a timeLeftToExpire of 2h, the label reads "2h Left".
            job.timeLeftToExpire?.let { time ->
                holder.expirationTextView.text = "$time Left"
            }
        } else if (holder is ProViewHolder) {
            val job = (item as JobBoardUiModel.Item).job
            holder.unreadDotImageView.visibility = if (job.unread) View.VISIBLE else View.INVISIBLE
            // These three views are hidden on every bind, so a recycled pro card never shows them.
            holder.badgeImageView.visibility = View.INVISIBLE
            holder.jobRoundedTextView.visibility = View.INVISIBLE
            holder.specialInstructionsButton.visibility = View.INVISIBLE
        } else if (holder is HeaderViewHolder) {
            holder.bind(item as JobBoardUiModel.Header)
        }

        // Second pass over the fields both card variants share; header holders are not
        // BasicJobHolder and skip it.
        if (holder is BasicJobHolder) {
            val job = (item as JobBoardUiModel.Item).job
            // The job id gives each card a distinct transition name, and the clicked view is
            // passed to onItemClick.
            holder.rootLayout.transitionName = job.id

            holder.jobDateTextView.text = job.startDate
            // Fills the start_date_with_estimation format with the start hour, then the first and
            // second ends of estimatedInterval.
            holder.jobTimeTextView.text = StringUtils.getString(
                R.string.start_date_with_estimation,
                job.startHour,
                job.estimatedInterval.first,
                job.estimatedInterval.second,
            )
            holder.jobDescriptionTextView.text = TorneraUtils.getServiceName(job.serviceId)
            holder.jobPayoutTextView.text = TorneraUtils.formatPayoutAmount(job.estimatedPayout.toFloat())
            // With no bonus the text becomes null and the next line hides the view; otherwise the
            // bonus is formatted like the payout.
            holder.jobStatusTextView.text = job.bonus?.let {
                StringUtils.getString(R.string.claim_bonus_format, TorneraUtils.formatPayoutAmount(it.toFloat()))
            }
            holder.jobStatusTextView.visibility = if (job.bonus != null) View.VISIBLE else View.GONE
            // The listener is replaced on each bind, so it captures the job now shown.
            // UUID.fromString throws if the id is not in UUID form.
            holder.itemView.setOnClickListener { onItemClick(UUID.fromString(job.id), it) }
        }
    }

    class HeaderViewHolder(val binding: ItemJobBoardHeaderBinding) : Holder(binding.root) {
        /**
         * Text and colour are both set on each bind because a recycled holder may still show the
         * other header's styling.
         */
        fun bind(header: JobBoardUiModel.Header) {
            when (header) {
                is JobBoardUiModel.Header.ExpiringSoon -> {
                    binding.headerTextView.text = StringUtils.getString(R.string.auto_claim_expiring_soon)
                    binding.headerTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.red_flamingo))
                }
                is JobBoardUiModel.Header.OpenJobs -> {
                    binding.headerTextView.text = StringUtils.getString(R.string.auto_claim_open_jobs)
                    binding.headerTextView.setTextColor(ContextCompat.getColor(binding.root.context, R.color.highEmphasis))
                }
            }
        }
    }

    /**
     * Exposes this layout's views under the shared BasicJobHolder names; its payoutTextView serves
     * as jobPayoutTextView.
     */
    class MarketplaceViewHolder(binding: ItemMarketplaceJobCardBinding) : BasicJobHolder(binding.root) {
        override val rootLayout: LinearLayout = binding.jobCardRootLayout
        override val jobDateTextView: TextView = binding.jobDateTextView
        override val jobTimeTextView: TextView = binding.jobTimeTextView
        override val jobDescriptionTextView: TextView = binding.jobDescriptionTextView
        override val jobPayoutTextView: TextView = binding.payoutTextView
        override val jobStatusTextView: TextView = binding.jobStatusTextView
        val unreadLine = binding.unreadLine
        val expirationTextView = binding.expirationTextView
    }

    /**
     * Maps the pro card binding onto the shared names and keeps the views that only this card
     * hides.
     */
    class ProViewHolder(binding: ItemJobCardBinding) : BasicJobHolder(binding.root) {
        override val rootLayout: LinearLayout = binding.jobCardRootLayout
        override val jobDateTextView: TextView = binding.jobDateTextView
        override val jobTimeTextView: TextView = binding.jobTimeTextView
        override val jobDescriptionTextView: TextView = binding.jobDescriptionTextView
        override val jobPayoutTextView: TextView = binding.payoutTextView
        override val jobStatusTextView: TextView = binding.jobStatusTextView
        val unreadDotImageView = binding.unreadDotImageView
        val badgeImageView = binding.badgeImageView
        val jobRoundedTextView = binding.jobRoundedTextView
        val specialInstructionsButton = binding.jobDetailsServiceSpecialInstructionsButton
    }

    /**
     * Holds the views that the common part of onBindViewHolder fills, whichever card layout is in
     * use.
     */
    sealed class BasicJobHolder(view: View) : Holder(view) {
        abstract val rootLayout: LinearLayout
        abstract val jobDateTextView: TextView
        abstract val jobTimeTextView: TextView
        abstract val jobDescriptionTextView: TextView
        abstract val jobPayoutTextView: TextView
        abstract val jobStatusTextView: TextView
    }

    companion object {
        /**
         * View type codes that getItemViewType returns and onCreateViewHolder reads; any other
         * value throws there.
         */
        private const val HEADER_TYPE = 0
        private const val ITEM_TYPE = 1

        val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<JobBoardUiModel>() {
            // Two jobs with the same id count as the same row, so an updated job is redrawn in
            // place rather than removed and re-added. Headers fall back to equality.
            override fun areItemsTheSame(oldItem: JobBoardUiModel, newItem: JobBoardUiModel): Boolean {
                return if (oldItem is JobBoardUiModel.Item && newItem is JobBoardUiModel.Item) {
                    oldItem.job.id == newItem.job.id
                } else {
                    oldItem == newItem
                }
            }

            override fun areContentsTheSame(oldItem: JobBoardUiModel, newItem: JobBoardUiModel): Boolean {
                // Uses equals, so any difference between the old and new entry rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
