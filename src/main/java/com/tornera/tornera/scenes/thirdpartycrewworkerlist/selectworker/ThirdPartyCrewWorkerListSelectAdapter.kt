/*
 * Shows third-party workers as a list of clickable names and reports the tapped worker through the
 * callback given at construction. Submitted lists are diffed with the shared worker callback. Each
 * view holder keeps the callback and sets the row's click listener when it binds.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.selectworker

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.databinding.ItemThirdPartyCrewWorkerBinding
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.ThirdPartyWorkerDiffUtil
import com.tornera.kmp.domain.model.ThirdPartyWorkerModel

class ThirdPartyCrewWorkerListSelectAdapter(
    private val onClick: (ThirdPartyWorkerModel) -> Unit,
) : ListAdapter<ThirdPartyWorkerModel, ThirdPartyCrewWorkerListSelectAdapter.ViewHolder>(ThirdPartyWorkerDiffUtil.CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = ItemThirdPartyCrewWorkerBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false,
        )
        return ViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemThirdPartyCrewWorkerBinding,
        private val onClick: (ThirdPartyWorkerModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(worker: ThirdPartyWorkerModel) {
            binding.workerNameTextView.text = worker.name

            // The listener is replaced on every bind, so a recycled row reports the worker it now
            // shows, not an earlier one.
            binding.root.setOnClickListener {
                onClick(worker)
            }
        }
    }
}
