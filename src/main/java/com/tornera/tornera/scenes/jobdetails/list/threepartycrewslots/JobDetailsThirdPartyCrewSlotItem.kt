/*
 * Shows one crew slot row, with its name and icon, in a RecyclerView. The nested Model holds the
 * row's data, and its DIFF_UTIL_CALLBACK tells a list adapter how to compare rows.
 */
package com.tornera.tornera.scenes.jobdetails.list.threepartycrewslots

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.databinding.ItemJobDetailsThirdPartyCrewSlotBinding

class JobDetailsThirdPartyCrewSlotItem(
    private val binding: ItemJobDetailsThirdPartyCrewSlotBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(model: Model) {
        with(binding) {
            tvJobTitle.text = model.slotName
            ivIcon.setImageResource(model.iconId)
        }
    }

    data class Model(
        val slotName: String,
        @DrawableRes val iconId: Int
    ) {
        companion object {
            val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<Model>() {
                override fun areItemsTheSame(oldItem: Model, newItem: Model): Boolean {
                    // Identity is full equality, so renaming a slot or changing its icon makes
                    // DiffUtil treat the row as removed and re-added, not updated.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Model, newItem: Model): Boolean {
                    return oldItem == newItem
                }
            }
        }
    }
}
