/*
 * Fills the reservation row of a bill of lading list with the customer, move date and reservation
 * id. create inflates item_bill_of_lading_order_info against the parent without attaching it and
 * passes on the parent's resources. The holder finds its three text views once when it is built.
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
 * Row view holder for the reservation: customer, move date and reservation id.
 */
class BillOfLadingReservationInfoListItem private constructor(
    itemView: View,
    val resources: Resources
) : RecyclerView.ViewHolder(itemView) {

    companion object Static {

        fun create(parent: ViewGroup?): BillOfLadingReservationInfoListItem {
            val view = LayoutInflater.from(parent?.context)
                .inflate(
                    R.layout.item_bill_of_lading_order_info,
                    parent,
                    false
                )
            // Parent must be non-null: its resources are force-unwrapped and throw otherwise.
            return BillOfLadingReservationInfoListItem(view, parent?.context?.resources!!)
        }
    }

    private val customerTextView: TextView = itemView.findViewById(R.id.customerTextView)
    private val moveDateTextView: TextView = itemView.findViewById(R.id.moveDateTextView)
    private val referenceNumberTextView: TextView = itemView.findViewById(R.id.referenceNumberTextView)

    /**
     * Overwrites all three texts on every call, so a recycled row never keeps the previous
     * reservation's values. Unlike the location row, this method requires a non-null model.
     */
    fun updateView(model: Model) {
        customerTextView.text = model.customerName
        moveDateTextView.text = model.moveDate
        referenceNumberTextView.text = model.reservationId
    }

    /**
     * Values are preformatted strings; empty defaults render as blank text.
     */
    class Model(
        val customerName: String = "",
        val moveDate: String = "",
        val reservationId: String = ""
    )
}
