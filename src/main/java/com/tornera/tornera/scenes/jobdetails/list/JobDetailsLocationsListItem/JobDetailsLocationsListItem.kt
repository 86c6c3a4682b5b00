/*
 * Binds the locations row. updateView splits the model's addresses into an origin and the stops.
 * On each call it then installs a new layout manager and an inline adapter over the stops. Each
 * card takes its number and property info from its position, and a tap passes the origin and that
 * stop to the listener.
 */
package com.tornera.tornera.scenes.jobdetails.list.JobDetailsLocationsListItem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.databinding.ItemJobDetailsLocationsBinding
import com.tornera.tornera.databinding.ItemJobDetailsLocationsCardBinding
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.bellhopsredux.state.user.models.Address

/**
 * The locations row: one card per job location. The first address of the model is the user's own
 * address, the origin of the directions a card tap asks for; the others are the job's stops.
 */
class JobDetailsLocationsListItem(
    private val binding: ItemJobDetailsLocationsBinding,
    private val listener: JobDetailsLocationsListItemLocationCardListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null model returns early and leaves the holder showing whatever it was last bound to.
     */
    fun updateView(model: JobDetailsUiModel.LocationsData?) {
        if (model == null) {
            return
        }
        val origin = model.addresses.firstOrNull()
        // A list with one address or none gives no stops, so the inner list shows nothing.
        val stops = model.addresses.drop(1)
        // Replaced on every bind, so a recycled row never keeps an earlier model's adapter or
        // stops.
        binding.locationsRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
        binding.locationsRecyclerView.adapter = object : RecyclerView.Adapter<LocationCard>() {
            override fun getItemCount(): Int = stops.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LocationCard(
                ItemJobDetailsLocationsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            override fun onBindViewHolder(holder: LocationCard, position: Int) {
                // propertyInfos lines up with stops, not with addresses: stop 0 takes info 0, and
                // a missing entry shows empty text.
                holder.bind(position, stops[position], model.propertyInfos.getOrNull(position).orEmpty())
                holder.itemView.setOnClickListener {
                    origin?.let { listener.locationClicked(it, stops[position]) }
                }
            }
        }
    }

    /**
     * One stop: its street, its city line, its number ("1", "2"…) and its property info.
     */
    class LocationCard(private val binding: ItemJobDetailsLocationsCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, address: Address, propertyInfo: String) = with(binding) {
            locationCardAddress1TextView.text = TorneraUtils.formatStreet(address)
            locationCardAddress2TextView.text = TorneraUtils.formatCityStateZip(address)
            locationCardLocationNumberTextView.text = (position + 1).toString()
            locationCardPropertyInfoTextView.text = propertyInfo
        }
    }
}
