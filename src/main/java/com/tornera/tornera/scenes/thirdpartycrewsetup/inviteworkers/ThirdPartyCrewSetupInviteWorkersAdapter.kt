/*
 * Renders one editable row per WorkerInfoModel and lets typing change the bound model in place, so
 * the adapter's current list holds what was entered without a separate save step.
 * WorkerInfoModel.DIFF_UTIL_CALLBACK pairs rows across list updates.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.inviteworkers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.databinding.ItemInputWorkerInfoBinding
import com.tornera.tornera.scenes.thirdpartycrewsetup.inviteworkers.model.WorkerInfoModel

/**
 * One name and phone input per worker to invite; typing writes straight into the row's model.
 */
internal class ThirdPartyCrewSetupInviteWorkersAdapter :
    ListAdapter<WorkerInfoModel, ThirdPartyCrewSetupInviteWorkersAdapter.ViewHolder>(WorkerInfoModel.DIFF_UTIL_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemInputWorkerInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: ItemInputWorkerInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        private var model: WorkerInfoModel? = null

        init {
            // The watchers are added once and write into whichever model the row shows now.
            binding.etWorkerName.doAfterTextChanged { model?.name = it.toString() }
            binding.etWorkerPhone.doAfterTextChanged { model?.phoneNumber = it.toString() }
        }

        fun bind(worker: WorkerInfoModel) {
            // Cleared first because setText fires the watchers; without this, filling the fields
            // for the new worker would write its values into the model the row showed before.
            model = null
            binding.etWorkerName.setText(worker.name)
            binding.etWorkerPhone.setText(worker.phoneNumber)
            // Attached only after both fields show this worker's values, so from here on only the
            // user's typing changes it.
            model = worker
        }
    }
}
