/*
 * Shows the list it is given as ThirdPartyWorkerFieldViewHolder rows and diffs updates with its
 * own callback, keyed on the field title.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.tornera.tornera.databinding.ItemThirdPartyWorkerFieldBinding

/**
 * Lists a worker's fields in the order submitted.
 */
class ThirdPartyWorkerFieldsAdapter :
    ListAdapter<ThirdPartyWorkerFieldViewHolder.Model, ThirdPartyWorkerFieldViewHolder>(DIFF_UTIL_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThirdPartyWorkerFieldViewHolder =
        ThirdPartyWorkerFieldViewHolder(
            ItemThirdPartyWorkerFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ThirdPartyWorkerFieldViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        // A field is known by its title.
        val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<ThirdPartyWorkerFieldViewHolder.Model>() {
            // Because rows are matched by title, titles should be unique within one submitted list
            // for the diff to pair rows correctly.
            override fun areItemsTheSame(
                oldItem: ThirdPartyWorkerFieldViewHolder.Model,
                newItem: ThirdPartyWorkerFieldViewHolder.Model
            ): Boolean = oldItem.fieldTitle == newItem.fieldTitle

            // A field whose title stays but whose content changes, say from one phone number to
            // another, is the same item with new contents, so its row is rebound in place.
            override fun areContentsTheSame(
                oldItem: ThirdPartyWorkerFieldViewHolder.Model,
                newItem: ThirdPartyWorkerFieldViewHolder.Model
            ): Boolean = oldItem == newItem
        }
    }
}
