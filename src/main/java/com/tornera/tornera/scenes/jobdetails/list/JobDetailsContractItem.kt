/*
 * Renders a contract row's signature status as a badge. A single boolean picks a label string, a
 * background drawable and a text colour together, and all three are applied to one text view.
 */
package com.tornera.tornera.scenes.jobdetails.list

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.databinding.ItemJobDetailsContractBinding
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel

class JobDetailsContractItem(private val binding: ItemJobDetailsContractBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun updateView(model: JobDetailsUiModel.ContractData) = with(binding) {
        val context = signedTextView.context

        val iconText: Int
        val bgDrawableId: Int
        val textColorId: Int
        // Both branches assign all three values, so every bind overwrites the previous badge. A
        // recycled holder cannot keep a stale label, colour or background.
        if (model.signed) {
            iconText = R.string.signed
            bgDrawableId = R.drawable.round_light_green_bg
            textColorId = R.color.green_lightestCaribbean
        } else {
            iconText = R.string.unsigned
            bgDrawableId = R.drawable.rounded_light_red_bg
            textColorId = R.color.red_lightestFlamingo
        }
        signedTextView.setText(iconText)
        signedTextView.setTextColor(ContextCompat.getColor(context, textColorId))
        signedTextView.background = ContextCompat.getDrawable(context, bgDrawableId)
    }

}
