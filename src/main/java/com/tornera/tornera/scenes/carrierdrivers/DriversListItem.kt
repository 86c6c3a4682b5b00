/*
 * Binds one driver row of the carrier drivers list through view binding. create inflates the row
 * without attaching it and passes the root to the private constructor, which binds that same view
 * again to reach its children. updateView then copies the name, phone and texts flag from a
 * DriverModel.
 */
package com.tornera.tornera.scenes.carrierdrivers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.databinding.ItemDriversItemBinding

/**
 * Row view for the carrier drivers list: name, formatted phone and whether the driver gets texts;
 * build it through create so the item layout is inflated against its parent.
 */
class DriversListItem private constructor(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * bind reuses the views that are already inflated, so no second layout is built.
     */
    private val binding = ItemDriversItemBinding.bind(view)

    fun updateView(model: CarrierDriversFragment.DriverModel) {
        binding.driversListItemNameTextView.text = model.fullName
        binding.driversListItemPhoneTextView.text = model.phone
        // The texts-enabled label shows only for drivers who receive texts.
        binding.driversListItemTextsEnabledTextView.isVisible = model.textsEnabled
    }

    companion object Static {
        fun create(parent: ViewGroup): DriversListItem {
            val inflater = LayoutInflater.from(parent.context)
            return DriversListItem(ItemDriversItemBinding.inflate(inflater, parent, false).root)
        }
    }
}
