/*
 * Pairs a service with its selection flag and supplies the diff callback that list adapters use to
 * match and compare these rows.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.servicespicker.model

import androidx.recyclerview.widget.DiffUtil

data class ServiceUiModel(
    val service: ServiceModel,
    val isSelected: Boolean,
) {
    companion object {
        val DIFF_UTIL_CALLBACK: DiffUtil.ItemCallback<ServiceUiModel> = object : DiffUtil.ItemCallback<ServiceUiModel>() {
            override fun areItemsTheSame(
                oldItem: ServiceUiModel,
                newItem: ServiceUiModel,
            ): Boolean {
                // Rows are matched by service id only, so flipping isSelected updates the existing
                // row instead of replacing it.
                return oldItem.service.id == newItem.service.id
            }

            override fun areContentsTheSame(
                oldItem: ServiceUiModel,
                newItem: ServiceUiModel,
            ): Boolean {
                // Data-class equality checks both service and isSelected.
                return oldItem == newItem
            }
        }
    }
}
