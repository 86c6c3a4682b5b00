/*
 * An ArrayAdapter that hands row creation and view-type choice to each
 * JobBoardRequirementsListItem, so different row kinds can share one list. The list recycles views
 * per type, so every viewType an item returns must lie below getViewTypeCount.
 */
package com.tornera.tornera.scenes.jobboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class JobBoardRequirementsListAdapter (context: Context, resource: Int, objects: List<JobBoardRequirementsListItem>) :
        ArrayAdapter<JobBoardRequirementsListItem>(context, resource, objects)
{

    enum class RowType {
        DESCRIPTION,
        UNMET
    }

    override fun getItemViewType(position: Int): Int {
        // getItem is forced non-null, so a position outside the list throws.
        return getItem(position)!!.viewType
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The inflater is looked up from the adapter's context on each call and passed to the
        // item, which inflates its own row.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return getItem(position)?.getView(inflater, convertView, parent)!!
    }

    override fun getViewTypeCount(): Int {
        // Two types, DESCRIPTION and UNMET, so item view types must be 0 or 1.
        return RowType.values().size
    }

}
