/*
 * Supplies one shared ItemCallback that worker list adapters hand to ListAdapter to pair workers
 * across list updates.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist

import androidx.recyclerview.widget.DiffUtil
import com.tornera.kmp.domain.model.ThirdPartyWorkerModel

/**
 * Diffs the crew's workers for the worker lists.
 */
object ThirdPartyWorkerDiffUtil {

    val CALLBACK = object : DiffUtil.ItemCallback<ThirdPartyWorkerModel>() {

        // A worker is known by its code, so an edited worker redraws in place.
        override fun areItemsTheSame(
            oldItem: ThirdPartyWorkerModel,
            newItem: ThirdPartyWorkerModel
        ): Boolean = oldItem.code == newItem.code

        // Compares with equals; when this returns false for a worker whose code matched, only that
        // row is rebound.
        override fun areContentsTheSame(
            oldItem: ThirdPartyWorkerModel,
            newItem: ThirdPartyWorkerModel
        ): Boolean = oldItem == newItem
    }
}
