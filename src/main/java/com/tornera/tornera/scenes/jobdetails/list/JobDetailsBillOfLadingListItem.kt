/*
 * Shows one bill-of-lading row in a RecyclerView. The constructor wires a single throttled click
 * handler once, and updateView only refreshes the label text on each bind.
 */
package com.tornera.tornera.scenes.jobdetails.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.databinding.ItemJobDetailsBillOfLadingBinding
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel
import com.tornera.tornera.utils.ThrottleOnClickListener
import java.lang.ref.WeakReference

class JobDetailsBillOfLadingListItem(
    private val binding: ItemJobDetailsBillOfLadingBinding,
    val listener: WeakReference<JobDetailsBillOfLadingListItemInterface>
) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.billOfLadingLayout.setOnClickListener(object : ThrottleOnClickListener() {
            override fun onThrottledClick(view: View) {
                // The listener is held weakly, so a click after its owner has been collected does
                // nothing.
                listener.get()?.viewBillOfLadingClicked()
            }
        })
    }

    fun updateView(model: JobDetailsUiModel.BillOfLadingData?) {
        // A null model passes null, which clears the label.
        binding.viewBillOfLadingTextView.text = model?.labelText
    }

    data class Model(val labelText: String = "")
}
