/*
 * Feeds a mixed list of payout rows to a list view, letting each item supply its own view type and
 * view. The type count equals the number of CellType entries, and each item reports its entry's
 * ordinal, so recycled views return only to items of the same kind.
 */
package com.tornera.tornera.scenes.payoutperioddetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class PayoutDetailsListAdapter(
    context: Context,
    items: List<PayoutDetailsListItem>,
) : ArrayAdapter<PayoutDetailsListItem>(context, 0, items) {
    /**
     * This must cover every ordinal an item can return, so each new cell kind needs an enum entry.
     */
    override fun getViewTypeCount(): Int = CellType.values().size

    override fun getItemViewType(position: Int): Int = getItem(position)!!.viewType

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return getItem(position)?.getView(inflater, convertView, parent)!!
    }

    /**
     * Ordinals serve as view type ids, so reordering the entries changes those ids.
     */
    enum class CellType {
        Summary,
        SummaryComponent,
        Asterisk,
        Expandable,
        ExpandableComponent,
    }
}
