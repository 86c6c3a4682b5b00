/*
 * Fills one row of a bill of lading list with an address block. The static create inflates
 * item_bill_of_lading_location_info against its parent without attaching it, which leaves the
 * attaching to RecyclerView, and hands the parent's resources to the private constructor. Each
 * holder finds its six text views once when it is built, and updateView writes a Model's strings
 * into them whenever the row is bound.
 */
package com.tornera.tornera.scenes.billoflading.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

/**
 * Row view holder for the origin or the destination, told apart only by the header of the model.
 */
class BillOfLadingLocationInfoListItem private constructor(
    itemView: View,
    val resources: Resources
) : RecyclerView.ViewHolder(itemView) {

    companion object Static {

        fun create(parent: ViewGroup?): BillOfLadingLocationInfoListItem {
            val view = LayoutInflater.from(parent?.context)
                .inflate(
                    R.layout.item_bill_of_lading_location_info,
                    parent,
                    false
                )
            // Parent must be non-null: its resources are force-unwrapped and throw otherwise.
            return BillOfLadingLocationInfoListItem(view, parent?.context?.resources!!)
        }
    }

    private val locationHeaderTextView: TextView = itemView.findViewById(R.id.locationHeaderTextView)
    private val addressOneTextView: TextView = itemView.findViewById(R.id.addressOneTextView)
    private val addressTwoTextView: TextView = itemView.findViewById(R.id.addressTwoTextView)
    private val cityTextView: TextView = itemView.findViewById(R.id.cityTextView)
    private val stateTextView: TextView = itemView.findViewById(R.id.stateTextView)
    private val zipTextView: TextView = itemView.findViewById(R.id.zipTextView)

    /**
     * A null model (no destination) leaves the row as it is.
     */
    fun updateView(model: Model?) {
        if (model == null) return
        locationHeaderTextView.text = model.header
        addressOneTextView.text = model.addressOne
        // The second street line is hidden when the address has none.
        addressTwoTextView.text = model.addressTwo
        // isBlank also treats whitespace as empty, so " " hides the line and "Suite 4" shows it.
        // Visibility is set on every bind, so a recycled row that hid the line shows it again.
        addressTwoTextView.visibility = if (model.addressTwo.isBlank()) View.GONE else View.VISIBLE
        cityTextView.text = model.city
        stateTextView.text = model.state
        zipTextView.text = model.zip
    }

    /**
     * Each field defaults to the empty string, so a Model given only some values leaves the rest
     * blank and hides the second street line.
     */
    class Model(
        val addressOne: String = "",
        val addressTwo: String = "",
        val city: String = "",
        val header: String = "",
        val state: String = "",
        val zip: String = ""
    )
}
