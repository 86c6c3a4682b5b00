/*
 * Binds the job-notes row. Inventory and customer notes each show their own text in a normal
 * style, or a placeholder string in italics when empty. The special-instructions button appears
 * only for a regional move, and its tap is forwarded to a weakly held listener.
 */
package com.tornera.tornera.scenes.jobdetails.list

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.databinding.ItemJobDetailsJobNotesBinding
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel
import com.tornera.tornera.utils.StringUtils
import java.lang.ref.WeakReference

class JobDetailsJobNotesListItem(
    private val binding: ItemJobDetailsJobNotesBinding,
    var listener: WeakReference<JobDetailsJobNotesListItemListener>
) : RecyclerView.ViewHolder(binding.root) {

    fun updateView(model: JobDetailsUiModel.OrderNotesData?) = with(binding) {
        // A null model returns early and leaves the row exactly as the last bind left it.
        if (model == null) {
            return@with
        }
        if (model.inventory.isEmpty()) {
            detailsInventoryTextView.text = StringUtils.getString(R.string.empty_inventory)
            detailsInventoryTextView.setTypeface(detailsInventoryTextView.typeface, Typeface.ITALIC)
        } else {
            detailsInventoryTextView.text = model.inventory
            detailsInventoryTextView.setTypeface(detailsInventoryTextView.typeface, Typeface.NORMAL)
        }


        // An empty string selects the placeholder, so blank notes never render as an empty line.
        if (model.customerNotes.isEmpty()) {
            detailsCustomerNotesTextView.text = StringUtils.getString(R.string.empty_customer_notes)
            detailsCustomerNotesTextView.setTypeface(detailsCustomerNotesTextView.typeface, Typeface.ITALIC)
        } else {
            detailsCustomerNotesTextView.text = model.customerNotes
            detailsCustomerNotesTextView.setTypeface(detailsCustomerNotesTextView.typeface, Typeface.NORMAL)
        }

        // Comparing with true means only a true value shows the button; any other value hides it.
        if (model.regionalMove == true) {
            detailsSpecialInstructionsButton.visibility = View.VISIBLE
            // The handler is set only when the button is visible. A GONE button keeps its old
            // handler but cannot receive taps.
            detailsSpecialInstructionsButton.setOnClickListener {
                listener.get()?.specialInstructionsPressed()
            }
        } else {
            detailsSpecialInstructionsButton.visibility = View.GONE
        }
    }

    /**
     * With these defaults, a Model built with no arguments has blank texts and regionalMove set to
     * false.
     */
    data class Model(
        val inventory: String = "",
        val customerNotes: String = "",
        val hqNotes: String = "",
        val regionalMove: Boolean = false
    )
}
