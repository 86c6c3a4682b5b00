/*
 * Shows one payout event as a header row whose component rows can be shown or hidden by tapping
 * it. getView binds the event's texts and color, rebuilds the nested component rows from scratch
 * on every bind, then applies this item's expanded flag. The click listener flips that flag and
 * repaints the same holder. Because the state lives on the list item rather than on the view, it
 * survives view recycling.
 */
package com.tornera.tornera.scenes.payoutperioddetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tornera.tornera.R

class PayoutDetailsExpandableListItem(
    var context: Context,
    var event: Event,
) : PayoutDetailsListItem {
    override val viewType: Int
        get() = PayoutDetailsListAdapter.CellType.Expandable.ordinal

    /**
     * Per-item toggle state that starts collapsed. getView reapplies it, so a recycled view shows
     * this item's state and not the previous item's.
     */
    var expanded: Boolean = false

    override fun getView(
        inflater: LayoutInflater,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            view = inflater.inflate(R.layout.item_payout_details_expandable, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        // Listener is set on every bind, so a recycled view toggles the expanded flag of the item
        // it now shows and repaints that holder.
        holder.expandableLinearLayout.setOnClickListener {
            toggleExpandableViews(holder)
        }

        holder.headerTextView.text = event.eventTypeString
        holder.titleTextView.text = event.orderNumberAndDateString
        holder.amountTextView.text = event.eventTotalEarnedString
        // statusColor is an ARGB color int, not a resource id.
        holder.amountTextView.setTextColor(
            event.statusColor,
        )

        // A recycled view still holds the previous event's component rows, so without this clear
        // the rows would pile up on every rebind.
        holder.componentLinearLayout.removeAllViews()
        val components = event.eventComponents
        components?.forEach {
            // Each component row gets its own new view. Because inflation does not attach, parent
            // only supplies layout parameters.
            holder.componentLinearLayout.addView(
                PayoutDetailsExpandableComponentListItem(context, it).getView(inflater, null, parent),
            )
        }

        // This runs after the components are added, so their container's visibility and the arrow
        // match this item's flag.
        if (expanded) {
            expand(holder)
        } else {
            collapse(holder)
        }

        return view
    }

    /**
     * Example: a collapsed item tapped once sets expanded to true and shows the components with
     * the up arrow. A second tap hides them and restores the down arrow.
     */
    private fun toggleExpandableViews(viewHolder: ViewHolder) {
        expanded = !expanded
        if (expanded) {
            expand(viewHolder)
        } else {
            collapse(viewHolder)
        }
    }

    private fun expand(viewHolder: ViewHolder) {
        viewHolder.componentLinearLayout.visibility = View.VISIBLE
        viewHolder.arrowImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_arrow_up))
    }

    private fun collapse(viewHolder: ViewHolder) {
        viewHolder.componentLinearLayout.visibility = View.GONE
        viewHolder.arrowImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_arrow_down))
    }

    inner class ViewHolder(view: View) {
        var expandableLinearLayout: LinearLayout = view.findViewById(R.id.expandableLinearLayout)
        var headerTextView: TextView = view.findViewById(R.id.expandableHeaderTextView)
        var titleTextView: TextView = view.findViewById(R.id.expandableTitleTextView)
        var amountTextView: TextView = view.findViewById(R.id.expandableAmountTextView)
        var arrowImageView: ImageView = view.findViewById(R.id.expandableArrowImageView)
        var componentLinearLayout: LinearLayout = view.findViewById(R.id.componentLinearLayout)
    }

    /**
     * Mutable bundle of display-ready values for one event. If eventComponents is null, no
     * component rows are added.
     */
    class Event {
        var eventTypeString: String? = null
        var orderNumberAndDateString: String? = null
        var eventTotalEarnedString: String? = null
        var statusColor: Int = 0
        var eventComponents: List<PayoutDetailsExpandableComponentListItem.Component>? = null
        var expanded: Boolean = false
        var showEarningsNoteLabel: Boolean = false
    }
}
