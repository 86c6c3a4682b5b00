/*
 * Shows one additional stop row in the bill of lading list. create inflates the row and keeps the
 * parent's resources, and updateView fills the address, city/state/zip and stop number from a
 * Model. The section header is shown only on the row whose Model is marked as the first stop.
 */
package com.tornera.tornera.scenes.billoflading.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

class BillOfLadingAdditionalStopListItem private constructor(
    itemView: View,
    val resources: Resources
) : RecyclerView.ViewHolder(itemView) {

    companion object Static {

        fun create(parent: ViewGroup?): BillOfLadingAdditionalStopListItem {
            val view = LayoutInflater.from(parent?.context)
                .inflate(
                    R.layout.item_bill_of_lading_additional_stop,
                    parent,
                    false
                )
            // Requires a non-null parent with a context; the !! throws otherwise.
            return BillOfLadingAdditionalStopListItem(view, parent?.context?.resources!!)
        }
    }

    private val addressTextView: TextView = itemView.findViewById(R.id.addressTextView)
    private val cityStateZipTextView: TextView = itemView.findViewById(R.id.cityStateZipTextView)
    private val headerTextView: TextView = itemView.findViewById(R.id.headerTextView)
    private val stopNumberTextView: TextView = itemView.findViewById(R.id.stopNumberTextView)

    fun updateView(model: Model) {
        addressTextView.text = model.address
        cityStateZipTextView.text = model.cityStateZip
        stopNumberTextView.text = model.stopNumber
        // Both branches set visibility so a recycled row does not keep the header from an earlier
        // binding.
        if (model.isFirstStop) {
            headerTextView.visibility = View.VISIBLE
        } else {
            headerTextView.visibility = View.GONE
        }
    }

    /**
     * Every field defaults to empty or false, so leaving out isFirstStop hides the header.
     */
    class Model(
        val address: String = "",
        val cityStateZip: String = "",
        val isFirstStop: Boolean = false,
        val stopNumber: String = ""
    )
}
