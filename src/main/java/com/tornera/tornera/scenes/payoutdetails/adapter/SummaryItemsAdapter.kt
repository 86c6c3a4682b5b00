/*
 * Shows the label-and-amount rows inside the payout summary row as a nested list. SummaryVH
 * submits the list, Diff compares it with the previous one, every row uses one layout, and bind
 * styles each row as either a total or a regular line.
 */
package com.tornera.tornera.scenes.payoutdetails.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.scenes.payoutdetails.model.SummaryItem

/**
 * Nested adapter for summary items
 */
class SummaryItemsAdapter : ListAdapter<SummaryItem, SummaryItemsAdapter.SummaryItemVH>(Diff) {

  companion object {
    private val Diff = object : DiffUtil.ItemCallback<SummaryItem>() {
      // Rows are matched by label, so two rows with the same label count as the same item. Changes
      // in content are then found by full equality.
      override fun areItemsTheSame(o: SummaryItem, n: SummaryItem) = o.label == n.label
      override fun areContentsTheSame(o: SummaryItem, n: SummaryItem) = o == n
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryItemVH {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_summary_item, parent, false)
    return SummaryItemVH(view)
  }

  override fun onBindViewHolder(holder: SummaryItemVH, position: Int) {
    holder.bind(getItem(position))
  }

  class SummaryItemVH(view: View) : RecyclerView.ViewHolder(view) {
    private val label: TextView = view.findViewById(R.id.summaryLabel)
    private val amount: TextView = view.findViewById(R.id.summaryAmount)

    fun bind(item: SummaryItem) {
      label.text = item.label
      amount.text = item.amount

      // Apply styling based on item type
      if (item.isTotal) {
        label.setTypeface(Typeface.DEFAULT_BOLD)
        amount.setTypeface(Typeface.DEFAULT_BOLD)
        item.color?.let { amount.setTextColor(it) }
      } else {
        label.setTypeface(Typeface.DEFAULT)
        amount.setTypeface(Typeface.DEFAULT)
        amount.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_fade))
      }
    }
  }
}
