/*
 * Binds each ThirdPartyWorkerModel to an ItemThirdPartyWorkerBinding row through
 * ThirdPartyWorkerViewHolder, pairing rows across updates with ThirdPartyWorkerDiffUtil.CALLBACK.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.tornera.tornera.databinding.ItemThirdPartyWorkerBinding
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.ThirdPartyWorkerDiffUtil
import com.tornera.kmp.domain.model.ThirdPartyWorkerModel

/**
 * Lists the crew's workers by name and phone; a tap opens that worker's details.
 */
class ThirdPartyWorkerListAdapter(
    private val navigateToWorkerDetails: (worker: ThirdPartyWorkerModel) -> Unit,
) : ListAdapter<ThirdPartyWorkerModel, ThirdPartyWorkerViewHolder>(ThirdPartyWorkerDiffUtil.CALLBACK) {

    /**
     * The callback is given to each holder when it is created, not when it is bound, so a recycled
     * holder keeps the same callback while the worker passed to bind changes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThirdPartyWorkerViewHolder =
        ThirdPartyWorkerViewHolder(
            ItemThirdPartyWorkerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            navigateToWorkerDetails
        )

    override fun onBindViewHolder(holder: ThirdPartyWorkerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
