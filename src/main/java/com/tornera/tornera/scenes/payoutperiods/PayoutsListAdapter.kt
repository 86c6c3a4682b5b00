package com.tornera.tornera.scenes.payoutperiods

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

/**
 * This class is responsible for populating a list view properly depending on the type of list item
 * it wishes to display.
 */
class PayoutsListAdapter constructor(
    context: Context,
    items: List<PayoutsListItem>
) : ArrayAdapter<PayoutsListItem>(context, 0, items) {

    /**
     * The ordinals double as ListView view type ids, so entries must stay contiguous from 0 and
     * match each item's getViewType.
     */
    enum class CellType {
        Header,
        Card
    }

    override fun getViewTypeCount() = CellType.values().size

    /**
     * Throws on a missing item; every position below getCount has one.
     */
    override fun getItemViewType(position: Int) = getItem(position)!!.getViewType()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return getItem(position)?.getView(inflater, convertView, parent)!!
    }
}
