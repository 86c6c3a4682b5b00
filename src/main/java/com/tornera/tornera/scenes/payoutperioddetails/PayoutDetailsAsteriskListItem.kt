/*
 * Renders a one-text list row showing the title, reusing the row view the adapter hands back when
 * there is one.
 */
package com.tornera.tornera.scenes.payoutperioddetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tornera.tornera.R

class PayoutDetailsAsteriskListItem(var context: Context,
                                    var title: String): PayoutDetailsListItem {

    override val viewType: Int
        get() = PayoutDetailsListAdapter.CellType.Asterisk.ordinal

    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        var holder: ViewHolder

        // A fresh view is inflated without attaching it, since the list attaches it itself. The
        // holder goes in the tag so later binds skip the lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_payout_details_asterisk, parent, false)
            holder = ViewHolder(view)
            view!!.tag = holder
        } else {
            // The cast holds because the adapter recycles views only within the same view type.
            holder = view.tag as ViewHolder
        }

        holder.asteriskTextView.text = title

        return view
    }

    inner class ViewHolder(view: View) {

        var asteriskTextView: TextView = view.findViewById(R.id.asteriskTextView)

    }

}
