/*
 * Hands a list of MeListItem rows to an AdapterView and lets each item build its own row view. It
 * reports one view type per RowType entry, so a recycled view only comes back to an item of the
 * same kind.
 */
package com.tornera.tornera.scenes.me.melistitems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class MeAdapter(
    context: Context,
    items: List<MeListItem>
) :
    ArrayAdapter<MeListItem>(context, 0, items) {

    enum class RowType {
        PROFILE_ITEM,
        CARDS_ITEM,
        OTHER_ITEM,
        SOCIAL_ITEM
    }

    private val mContext = context


    override fun getViewTypeCount(): Int {
        return RowType.values().size
    }

    /**
     * The type id is the item's RowType ordinal, so it always stays below the count that
     * getViewTypeCount returns.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)!!.viewType
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val item = getItem(position)

        return item!!.getView(inflater, convertView, parent)
    }
}
