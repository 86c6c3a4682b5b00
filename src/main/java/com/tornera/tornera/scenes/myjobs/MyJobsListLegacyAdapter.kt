/*
 * Array adapter for the legacy job list that leaves rows to the items themselves. Each item
 * reports its own view type, and it builds or reuses its row with the inflater it is given. The
 * adapter only maps positions to items and declares how many view types there are.
 */
package com.tornera.tornera.scenes.myjobs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

/**
 * Resource id 0 is passed because getView is overridden, so ArrayAdapter never inflates a layout
 * itself.
 */
class MyJobsListLegacyAdapter(context: Context, items: List<MyJobsListLegacyItem>) : ArrayAdapter<MyJobsListLegacyItem>(context, 0, items) {

    /**
     * One view type per RowType, so convertView is only ever reused for a row of the same kind.
     */
    override fun getViewTypeCount(): Int {
        // Every item's viewType must lie between 0 and this count minus one, as ListView requires.
        return MyJobsListLegacyItem.RowType.values().size
    }

    override fun getItemViewType(position: Int): Int {
        // Throws if the position is outside the list.
        return getItem(position)!!.viewType
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Each item builds its own row, so the adapter needs no per-type logic; a missing item
        // throws.
        return getItem(position)?.getView(inflater, convertView, parent)!!
    }
}
