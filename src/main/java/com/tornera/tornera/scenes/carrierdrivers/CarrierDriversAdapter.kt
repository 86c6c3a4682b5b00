/*
 * Binds driver models to DriversListItem rows and reports row taps by position to a weakly held
 * listener.
 */
package com.tornera.tornera.scenes.carrierdrivers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class CarrierDriversAdapter constructor(private var carrierDriverModels: List<CarrierDriversFragment.DriverModel>, listener: DriversAdapterListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var carrierDriversAdapterListener: WeakReference<DriversAdapterListener> = WeakReference(listener)

    override fun getItemCount() = carrierDriverModels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = DriversListItem.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DriversListItem).updateView(carrierDriverModels[position])
        // The click listener is replaced on every bind, so a recycled row reports the position it
        // was last bound to; once the listener is collected, taps are ignored.
        holder.itemView.setOnClickListener { carrierDriversAdapterListener.get()?.carrierDriverClicked(position) }
    }

}
