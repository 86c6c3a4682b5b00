/*
 * Renders the payout list as month headers and payout rows in a RecyclerView. The view type taken
 * from each item's subtype decides which layout is inflated and which holder binds it, so
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the two types. Binding a
 * row maps its status to a color, a badge label and a status string. That string is passed, with
 * the row's date, to the click callback.
 */
package com.tornera.tornera.scenes.payoutsummaries.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.scenes.payoutsummaries.model.PayoutUiItem

class PayoutsAdapter(
    private val onPayoutClick: (status: String, date: Int) -> Unit = { _, _ -> }
) : ListAdapter<PayoutUiItem,
        RecyclerView.ViewHolder>(Diff) {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ROW = 1

        /**
         * Both callbacks compare whole items, so an item whose fields change is treated as a
         * removed item plus a new one rather than an in-place update.
         */
        private val Diff = object : DiffUtil.ItemCallback<PayoutUiItem>() {
            override fun areItemsTheSame(o: PayoutUiItem, n: PayoutUiItem) = o == n
            override fun areContentsTheSame(o: PayoutUiItem, n: PayoutUiItem) = o == n
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PayoutUiItem.Header -> TYPE_HEADER
        is PayoutUiItem.Row -> TYPE_ROW
    }

    override fun onCreateViewHolder(
        p: ViewGroup,
        vt: Int
    ): RecyclerView.ViewHolder {
        return if (vt == TYPE_HEADER) {
            val v =
                LayoutInflater.from(p.context).inflate(R.layout.item_payout_header, p, false)
            HeaderVH(v)
        } else {
            val v = LayoutInflater.from(p.context).inflate(R.layout.item_payout_row, p, false)
            RowVH(v)
        }
    }

    // The casts rely on onCreateViewHolder having built a HeaderVH for TYPE_HEADER and a RowVH for
    // every other type.
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, pos: Int) {
        when (val it = getItem(pos)) {
            is PayoutUiItem.Header -> (h as HeaderVH).bind(it)
            is PayoutUiItem.Row -> (h as RowVH).bind(it, onPayoutClick)
        }
    }

    class HeaderVH(v: View) : RecyclerView.ViewHolder(v) {
        private val label: TextView = v.findViewById(R.id.monthLabel)
        fun bind(m: PayoutUiItem.Header) {
            label.text = m.monthLabel
        }
    }

    class RowVH(v: View) : RecyclerView.ViewHolder(v) {
        private val date: TextView = v.findViewById(R.id.dateLabel)
        private val jobs: TextView = v.findViewById(R.id.jobsLabel)
        private val amount: TextView = v.findViewById(R.id.amountLabel)
        private val badge: TextView = v.findViewById(R.id.statusBadge)

        fun bind(
            m: PayoutUiItem.Row,
            onPayoutClick: (status: String, date: Int) -> Unit
        ) {
            date.text = m.dateLabel
            jobs.text = "${m.jobs} jobs"
            amount.text = m.amountLabel

            val ctx = itemView.context

            // Each status yields the badge color, the badge label and the string passed to
            // onPayoutClick. SENT and SCHEDULED share the same green but report Complete and
            // Confirmed.
            val (colorRes, badgeText, statusParam) = when (m.status) {
                PayoutUiItem.Row.Status.SENT ->
                    Triple(R.color.Green, "SENT", "Complete")

                PayoutUiItem.Row.Status.SCHEDULED ->
                    Triple(
                        R.color.Green,
                        "SCHEDULED",
                        "Confirmed"
                    )

                PayoutUiItem.Row.Status.ESTIMATED ->
                    Triple(R.color.darkYellow, "ESTIMATED", "Unconfirmed")

                PayoutUiItem.Row.Status.CANCELED ->
                    Triple(R.color.lightGrey, "CANCELED", "Canceled")

                PayoutUiItem.Row.Status.FAILED ->
                    Triple(R.color.alertRed, "FAILED", "Needs Review")
            }

            val color = ContextCompat.getColor(ctx, colorRes)

            amount.setTextColor(color)

            // mutate gives this drawable its own state, so tinting it does not recolor other
            // badges loaded from the same resource.
            val base = ContextCompat.getDrawable(ctx, R.drawable.badge_bg)!!.mutate()
            base.setTint(color)
            badge.background = base
            badge.text = badgeText
            badge.setTextColor(Color.WHITE)

            // The listener is set on every bind, replacing the one left from whatever row this
            // recycled view showed before.
            itemView.setOnClickListener {
                onPayoutClick(statusParam, m.dateEpochSeconds)
            }
        }
    }
}
