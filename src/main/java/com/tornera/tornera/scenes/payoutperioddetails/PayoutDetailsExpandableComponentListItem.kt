/*
 * Binds a component's type text and earned-amount text into a two-text row, using the same
 * inflate-or-reuse pattern with a holder kept in the view tag. The expandable event item builds
 * these rows itself and passes no convertView, so each of those calls inflates a new view.
 */
package com.tornera.tornera.scenes.payoutperioddetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tornera.tornera.R

class PayoutDetailsExpandableComponentListItem(var context: Context,
                                               var component: Component): PayoutDetailsListItem {

    override val viewType: Int
        get() = PayoutDetailsListAdapter.CellType.ExpandableComponent.ordinal

    override fun getView(inflater: LayoutInflater, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        var holder: ViewHolder

        if (view == null) {
            view = inflater.inflate(R.layout.item_payout_details_expandable_component, parent, false)
            holder = ViewHolder(view)
            view!!.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        // Null strings show as empty text in a TextView.
        holder.title.text = component.typeString
        holder.amount.text = component.earnedString

        return view
    }

    inner class ViewHolder(view: View) {

        var title: TextView = view.findViewById(R.id.expandableComponentTitle)
        var amount: TextView = view.findViewById(R.id.expandableComponentAmount)

    }

    /**
     * Mutable holder for one component. Only typeString and earnedString are displayed by getView.
     */
    class Component {

        var typeString: String? = null
        var earnedString: String? = null
        var priority: Int = 0
        var amount: Float = 0f

    }

}
