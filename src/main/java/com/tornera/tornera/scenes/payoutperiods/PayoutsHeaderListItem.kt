/*
 * Builds the section header rows of the payouts list, each showing a month title taken from a
 * PayoutMonthTableViewCellModel. getView reuses a recycled header view when one is given, finding
 * the cached ViewHolder through the view's tag, and rebinds the title on every call.
 */
package com.tornera.tornera.scenes.payoutperiods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tornera.tornera.R

/**
 * This ListItem represents a header on the Payouts View.
 */
class PayoutsHeaderListItem(private val monthListItem: PayoutMonthTableViewCellModel) : PayoutsListItem {
    /**
     * The Header ordinal keeps header rows from receiving recycled card views, so the tag cast
     * below finds a header ViewHolder.
     */
    override fun getViewType(): Int = PayoutsListAdapter.CellType.Header.ordinal

    override fun getView(
        inflater: LayoutInflater,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val viewToReturn = convertView ?: inflater.inflate(R.layout.item_payouts_section_header, parent, false)
        val viewHolder = if (convertView == null) {
            ViewHolder(viewToReturn).also {
                viewToReturn.tag = it
            }
        } else {
            viewToReturn.tag as ViewHolder
        }
        viewHolder.payoutsCardHeaderTextView.text = monthListItem.monthString
        // The header container is set disabled on every bind, including binds of recycled views.
        viewHolder.payoutsCardHeaderLinearLayout.isEnabled = false

        return viewToReturn
    }

    /**
     * The month data that this class holds.
     *
     * monthString - The string representation and title of the month for a header view.
     */
    class PayoutMonthTableViewCellModel {
        /**
         * This stays null until a caller sets it. A null value leaves the header text empty.
         */
        var monthString: String? = null
    }

    inner class ViewHolder constructor(view: View) {
        var payoutsCardHeaderTextView: TextView =
            view.findViewById(R.id.payoutsCardHeaderTextView) as TextView
        var payoutsCardHeaderLinearLayout: LinearLayout =
            view.findViewById(R.id.payoutsCardHeaderLinearLayout) as LinearLayout
    }
}
