/*
 * Renders a payout details screen as one RecyclerView list with four kinds of row: header,
 * summary, job earnings header and job earning. Diff compares each submitted list of
 * PayoutDetailsUiItem with the previous one. getItemViewType maps each item to a type code,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back and
 * passes it the item. These three methods must agree on which type goes with which holder. The
 * summary row holds its own nested list, which SummaryItemsAdapter fills.
 */
package com.tornera.tornera.scenes.payoutdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.scenes.payoutdetails.model.PayoutDetailsUiItem

/**
 * Main adapter
 * - Delegates to specific ViewHolder classes
 * - No business logic, only UI rendering
 */
class PayoutDetailsAdapter : ListAdapter<PayoutDetailsUiItem, RecyclerView.ViewHolder>(Diff) {

  /**
   * getItemViewType returns these view type codes and onCreateViewHolder switches on them, so each
   * code must stay distinct.
   */
  companion object {
    const val TYPE_HEADER = 0
    const val TYPE_SUMMARY = 1
    const val TYPE_JOB_EARNINGS_HEADER = 2
    const val TYPE_JOB_EARNING = 3

    /**
     * Both checks use plain equality, so an item whose content changed counts as a different item.
     * DiffUtil then reports a removal plus an insertion rather than an in-place change.
     */
    private val Diff = object : DiffUtil.ItemCallback<PayoutDetailsUiItem>() {
      override fun areItemsTheSame(o: PayoutDetailsUiItem, n: PayoutDetailsUiItem) = o == n
      override fun areContentsTheSame(o: PayoutDetailsUiItem, n: PayoutDetailsUiItem) = o == n
    }
  }

  /**
   * The when is an expression with no else branch, so a new PayoutDetailsUiItem subtype will not
   * compile here until it gets a type code.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is PayoutDetailsUiItem.Header -> TYPE_HEADER
      is PayoutDetailsUiItem.Summary -> TYPE_SUMMARY
      is PayoutDetailsUiItem.JobEarningsHeader -> TYPE_JOB_EARNINGS_HEADER
      is PayoutDetailsUiItem.JobEarning -> TYPE_JOB_EARNING
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      TYPE_HEADER -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_payout_details_header, parent, false)
        HeaderVH(view)
      }
      TYPE_SUMMARY -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_payout_details_summary, parent, false)
        SummaryVH(view)
      }
      TYPE_JOB_EARNINGS_HEADER -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_payout_details_job_earnings_header, parent, false)
        JobEarningsHeaderVH(view)
      }
      else -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_payout_details_job_earning, parent, false)
        JobEarningVH(view)
      }
    }
  }

  /**
   * Each cast assumes the holder was created for this item's type through getItemViewType. If that
   * mapping and onCreateViewHolder disagree, bind throws ClassCastException.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (val item = getItem(position)) {
      is PayoutDetailsUiItem.Header -> (holder as HeaderVH).bind(item)
      is PayoutDetailsUiItem.Summary -> (holder as SummaryVH).bind(item)
      is PayoutDetailsUiItem.JobEarningsHeader -> (holder as JobEarningsHeaderVH).bind(item)
      is PayoutDetailsUiItem.JobEarning -> (holder as JobEarningVH).bind(item)
    }
  }

  /**
   * ViewHolder
   * - Only rendering logic, no business logic
   */
  class HeaderVH(view: View) : RecyclerView.ViewHolder(view) {
    private val totalAmount: TextView = view.findViewById(R.id.totalAmount)
    private val statusText: TextView = view.findViewById(R.id.statusText)

    fun bind(item: PayoutDetailsUiItem.Header) {
      totalAmount.text = item.totalAmount
      // statusColor is used as a colour int and tints only the amount, not the status text.
      totalAmount.setTextColor(item.statusColor)
      statusText.text = item.statusText
    }
  }

  class SummaryVH(view: View) : RecyclerView.ViewHolder(view) {
    private val jobsText: TextView = view.findViewById(R.id.jobsText)
    private val timeText: TextView = view.findViewById(R.id.timeText)
    private val summaryRecycler: RecyclerView = view.findViewById(R.id.summaryRecycler)
    /**
     * Each summary holder owns one nested adapter. When the holder is recycled, submitList diffs
     * the new summary items against those of the item bound before.
     */
    private val summaryAdapter = SummaryItemsAdapter()

    /**
     * The layout manager and adapter are set once when the holder is created, so bind only swaps
     * the data.
     */
    init {
      // Initialize nested RecyclerView
      summaryRecycler.layoutManager = LinearLayoutManager(view.context)
      summaryRecycler.adapter = summaryAdapter
    }

    fun bind(item: PayoutDetailsUiItem.Summary) {
      jobsText.text = item.jobsText
      timeText.text = item.timeText
      summaryAdapter.submitList(item.summaryItems)
    }
  }

  class JobEarningsHeaderVH(view: View) : RecyclerView.ViewHolder(view) {
    private val headerTitle: TextView = view.findViewById(R.id.headerTitle)

    fun bind(item: PayoutDetailsUiItem.JobEarningsHeader) {
      headerTitle.text = item.title
    }
  }

  class JobEarningVH(view: View) : RecyclerView.ViewHolder(view) {
    private val description: TextView = view.findViewById(R.id.jobDescription)
    private val amount: TextView = view.findViewById(R.id.jobAmount)

    fun bind(item: PayoutDetailsUiItem.JobEarning) {
      description.text = item.description
      amount.text = item.amount
      amount.setTextColor(item.amountColor)
    }
  }
}
