/*
 * Feeds the model's risk strings into a RecyclerView, one row per string, building every row as a
 * ReleaseOfLiabilityRiskListItem and filling it by position.
 */
package com.tornera.tornera.scenes.walkthrough.releaseofliability

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class ReleaseOfLiabilityAdapter(
    var risksModel: ReleaseOfLiabilityFragment.Model
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = risksModel.risks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ReleaseOfLiabilityRiskListItem.create(parent)

    /**
     * The cast holds because onCreateViewHolder only creates ReleaseOfLiabilityRiskListItem
     * holders.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReleaseOfLiabilityRiskListItem).updateView(risksModel.risks[position])
    }
}
