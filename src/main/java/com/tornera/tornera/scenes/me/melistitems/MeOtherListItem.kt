/*
 * Builds the Me list row that holds three tappable entries: drivers, my info and support. The
 * drivers entry is hidden when the user lacks team member read permission. Each tap reaches
 * MeOtherListener as a Row value. The listeners are set again on every bind, so a recycled view
 * always calls this item's current listener.
 */
package com.tornera.tornera.scenes.me.melistitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.tornera.tornera.R
import com.tornera.tornera.scenes.me.MeFragment

class MeOtherListItem(
    private val viewModel: MeFragment.MeCellsViewModel.Other,
    var listener: MeOtherListener
) :
    MeListItem {

    interface MeOtherListener {
        fun rowPressed(row: Row)
    }

    enum class Row {
        MY_INFO,
        SUPPORT,
        DRIVERS,
    }

    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {
        var rowView = convertView
        val holder: ViewHolder
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.item_me_other, parent, false)
            holder = ViewHolder(rowView)
            rowView.tag = holder
        } else {
            holder = rowView.tag as ViewHolder
        }

        // Row values are tied to layout positions: the first row is DRIVERS, the second MY_INFO
        // and the third SUPPORT.
        holder.rowOne.setOnClickListener {
            listener.rowPressed(Row.DRIVERS)
        }

        holder.rowTwo.setOnClickListener {
            listener.rowPressed(Row.MY_INFO)
        }

        holder.rowThree.setOnClickListener {
            listener.rowPressed(Row.SUPPORT)
        }

        setupView(holder)

        return rowView
    }

    private fun setupView(viewHolder: ViewHolder) {
        // The drivers row and its divider are shown or hidden together. Both branches set the
        // visibility, so a recycled view keeps no state from an earlier bind.
        if (viewModel.hasTeamMembersReadPermission) {
            viewHolder.rowOne.visibility = View.VISIBLE
            viewHolder.dividerOne.visibility = View.VISIBLE
        } else {
            viewHolder.rowOne.visibility = View.GONE
            viewHolder.dividerOne.visibility = View.GONE
        }
    }

    class ViewHolder(view: View) {
        var rowOne: LinearLayout = view.findViewById(R.id.itemMeOtherCardRowOne)
        var rowTwo: LinearLayout = view.findViewById(R.id.itemMeOtherCardRowTwo)
        var rowThree: LinearLayout = view.findViewById(R.id.itemMeOtherCardRowThree)
        var dividerOne: View = view.findViewById(R.id.meOtherDividerOne)
    }

    /**
     * Marks this item as an OTHER_ITEM row for MeAdapter's view recycling.
     */
    override val viewType: Int
        get() = MeAdapter.RowType.OTHER_ITEM.ordinal
}
