/*
 * Holds a worker's name and phone number for a list, plus a DiffUtil callback that matches rows by
 * name and redraws them when any field differs.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.inviteworkers.model

import androidx.recyclerview.widget.DiffUtil

data class WorkerInfoModel(
    var name: String = "",
    var phoneNumber: String = ""
) {
    companion object {
        val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<WorkerInfoModel>() {

            // Two entries with the same name count as one item, even if their phone numbers
            // differ.
            override fun areItemsTheSame(
                oldItem: WorkerInfoModel,
                newItem: WorkerInfoModel
            ): Boolean = oldItem.name == newItem.name

            override fun areContentsTheSame(
                oldItem: WorkerInfoModel,
                newItem: WorkerInfoModel
            ): Boolean = oldItem == newItem
        }
    }
}
