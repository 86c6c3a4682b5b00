/*
 * Shows services as a list of selectable rows. Each ServiceUiModel fills in a title and a
 * selected-state indicator. A tap on a row passes that row's ServiceModel to the onClick callback
 * given at construction. Submitted lists are diffed with ServiceUiModel.DIFF_UTIL_CALLBACK.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.servicespicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.databinding.ItemSelectableTitleBinding
import com.tornera.tornera.scenes.thirdpartycrewsetup.servicespicker.model.ServiceModel
import com.tornera.tornera.scenes.thirdpartycrewsetup.servicespicker.model.ServiceUiModel

internal class ThirdPartyCrewSetupServiceAdapter(
    private val onClick: (ServiceModel) -> Unit,
) : ListAdapter<ServiceUiModel, ThirdPartyCrewSetupServiceAdapter.ViewHolder>(ServiceUiModel.DIFF_UTIL_CALLBACK) {

    /**
     * Every holder gets the same onClick, so taps from all rows reach one handler. Inflating with
     * attachToRoot false lets the RecyclerView attach the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemSelectableTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onClick
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemSelectableTitleBinding,
        private val onItemClick: (ServiceModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ServiceUiModel) {
            binding.apply {
                tvTitle.text = model.service.title
                ivSelected.isSelected = model.isSelected
                // The listener is replaced on each bind, so a recycled row reports the service it
                // shows now.
                root.setOnClickListener { onItemClick(model.service) }
            }
        }
    }
}
