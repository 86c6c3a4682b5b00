/*
 * Builds one card row of a payouts list. It inflates or reuses a card layout and fills its text
 * views from a cell model. It picks a status icon by matching the status string, and shows a
 * tooltip when the info icon is tapped. The view holder caches the card's child views in the row's
 * tag, so recycled rows skip the lookups. getView writes toolTipMessage and the click listener
 * reads it later, so a tap shows the message from this item's latest bind.
 */
package com.tornera.tornera.scenes.payoutperiods

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tornera.tornera.R
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.ThrottleOnClickListener
import it.sephiroth.android.library.tooltip.Tooltip
import java.util.Locale

class PayoutsWeekListItem(
        var context: Context,
        var weekListItem: PayoutWeekTableViewCellModel) : PayoutsListItem {

    /**
     * Stays null until the first bind. A "Paid" bind sets it to empty, and any status that matches
     * no branch leaves the previous value.
     */
    var toolTipMessage: String? = null

    override fun getViewType(): Int = PayoutsListAdapter.CellType.Card.ordinal

    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: ViewHolder
        // A null convertView means there is no recycled row. The layout is inflated with
        // attachToRoot false so the list attaches it, and the holder is stored in the tag so a
        // later call can cast it back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_payouts_card, parent, false)
            holder = ViewHolder(convertView)
            convertView!!.setTag(holder)
        } else {
            holder = convertView.getTag() as ViewHolder
        }
        // Joins the amount with the lowercased status; an amount "$40.00" with status "Sent" shows
        // "$40.00 sent".
        holder.payoutsCardStatusTextView.setText(weekListItem.payoutAmountString + " " + weekListItem.payoutStatusString.lowercase(Locale.getDefault()))
        holder.payoutsCardTimeTextView.setText(weekListItem.totalTimeString)
        holder.payoutsCardMovesTextView.setText(weekListItem.numberOfMovesString)
        holder.payoutsCardWeekTextView.setText(weekListItem.payoutPeriodString)
        holder.payoutsCardStatusTextView.setTextColor(weekListItem.payoutStatusColor)
        // set the status icon and show the info icon for every status except paid
        when (weekListItem.payoutStatusString) {
            "Paid" -> {
                // Matching is exact and case-sensitive on the raw status, not the lowercased one.
                // An unmatched status leaves the icon and info visibility as the recycled view
                // last had them.
                holder.payoutsCardImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_paid))
                holder.payoutsCardInfoImageView.setVisibility(View.GONE)
                // The info icon is hidden, so this empty message cannot be opened by a tap.
                toolTipMessage = ""
            }
            "Sent" -> {
                holder.payoutsCardImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_sent))
                holder.payoutsCardInfoImageView.setVisibility(View.VISIBLE)
                toolTipMessage = StringUtils.getString(R.string.payouts_sent_description)
            }
            "Open" -> {
                holder.payoutsCardImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_open))
                holder.payoutsCardInfoImageView.setVisibility(View.VISIBLE)
                toolTipMessage = StringUtils.getString(R.string.payouts_open_description)
            }
            "Failed" -> {
                holder.payoutsCardImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_failed))
                holder.payoutsCardInfoImageView.setVisibility(View.VISIBLE)
                toolTipMessage = StringUtils.getString(R.string.payouts_failure_description)
            }
            else -> {
            }
        }
        // The listener is replaced on every bind, so a recycled view never keeps a previous item's
        // listener.
        val viewHolder = holder
        holder.payoutsCardInfoImageView.setOnClickListener(object : ThrottleOnClickListener() {
            override fun onThrottledClick(v: View) {
                // Reads toolTipMessage at tap time, not at bind time.
                setUpToolTip(viewHolder.payoutsCardInfoImageView, toolTipMessage)
            }
        })
        return convertView
    }

    private fun setUpToolTip(view: View, tipMessage: String?) {
        // Anchors below the icon. A touch inside or outside the tooltip closes it, and it also
        // closes after 3000 ms; it appears after a 300 ms delay.
        val tooltipBuilder = Tooltip.Builder(101)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy()
                        .insidePolicy(true, false)
                        .outsidePolicy(true, false), 3000)
                .activateDelay(800)
                .showDelay(300)
                .text(tipMessage)
                .maxWidth(500)
                .withArrow(false)
                .withOverlay(true)
                .withStyleId(R.style.ToolTipLayoutStyle)
        val toolTip = Tooltip.make(context, tooltipBuilder.build())
        toolTip.show()
    }

    /**
     * Looks up each card child view once per inflated layout. The properties are non-null types,
     * so a layout missing one of these ids fails when the holder is built.
     */
    inner class ViewHolder(view: View) {
        var payoutsCardLinearLayout: LinearLayout = view.findViewById(R.id.payoutsCardLinearLayout)
        var payoutsCardImageView: ImageView = view.findViewById(R.id.payoutsCardImageView)
        var payoutsCardDetailsLinearLayout: LinearLayout = view.findViewById(R.id.payoutsCardDetailsLinearLayout)
        var payoutsCardStatusTextView: TextView = view.findViewById(R.id.payoutsCardStatusTextView)
        var payoutsCardTimeTextView: TextView = view.findViewById(R.id.payoutsCardTimeTextView)
        var payoutsCardMovesTextView: TextView = view.findViewById(R.id.payoutsCardMovesTextView)
        var payoutsCardDateInfoLinearLayout: LinearLayout = view.findViewById(R.id.payoutsCardDateInfoLinearLayout)
        var payoutsCardWeekTextView: TextView = view.findViewById(R.id.payoutsCardWeekTextView)
        var payoutsCardInfoImageView: ImageView = view.findViewById(R.id.payoutsCardInfoImageView)

    }

    // PayoutPeriod list item
    class PayoutWeekTableViewCellModel {
        var numberOfMovesString: String? = null
        var allowBusinessDaysString: String? = null
        var payoutAmountString: String? = null
        /**
         * Passed straight to setTextColor; the default 0 is a fully transparent color.
         */
        var payoutStatusColor: Int = 0
        var payoutPeriodId: String? = null
        /**
         * Defaults to empty rather than null, so lowercasing and the status match never see null;
         * an empty status matches no branch.
         */
        var payoutStatusString: String = ""
        var payoutPeriodString: String? = null
        var totalTimeString: String? = null

    }
}
