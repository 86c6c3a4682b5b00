/*
 * Holds a row that shows a Model's title and content in two text views;
 * ThirdPartyWorkerFieldsAdapter creates and binds it.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.details

import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.databinding.ItemThirdPartyWorkerFieldBinding

/**
 * One titled field of a worker's details.
 */
class ThirdPartyWorkerFieldViewHolder(
    private val binding: ItemThirdPartyWorkerFieldBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A data class, so equality covers both strings, which the fields adapter's content check
     * relies on.
     */
    data class Model(val fieldTitle: String, val fieldContent: String)

    fun bind(model: Model) {
        binding.titleTextView.text = model.fieldTitle
        binding.valueTextView.text = model.fieldContent
    }
}
