/*
 * Binds one worker row. It shows the name and a US-formatted phone, and passes the row's worker to
 * the callback when the row is tapped.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers

import android.telephony.PhoneNumberUtils

import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.databinding.ItemThirdPartyWorkerBinding
import com.tornera.kmp.domain.model.ThirdPartyWorkerModel

class ThirdPartyWorkerViewHolder(
    private val binding: ItemThirdPartyWorkerBinding,
    private val onClick: (worker: ThirdPartyWorkerModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(worker: ThirdPartyWorkerModel) {
        // The listener is set again on each bind, so a recycled row reports the worker it now
        // shows.
        binding.root.setOnClickListener {
            onClick(worker)
        }

        binding.driversListItemNameTextView.text = worker.name
        // A blank phone becomes null, which leaves the text empty instead of formatting an empty
        // string.
        binding.driversListItemPhoneTextView.text = worker.phone
            .ifBlank { null }
            ?.let { PhoneNumberUtils.formatNumber(it, "US") }
    }
}
