/*
 * Fills the job-details header in one of two layouts. A long-distance job hides the primary layout
 * and fills start and end dates, times, hours and services in the long-distance layout. Any other
 * job shows the primary layout with date, start time, hours range and service, and its background
 * gradient depends on whether the job is claimed.
 */
package com.tornera.tornera.scenes.jobdetails.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.databinding.ItemJobDetailsHeaderBinding
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel

class JobDetailsHeaderListItem(private val binding: ItemJobDetailsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun updateView(model: JobDetailsUiModel.Header?) {
        // A null model changes nothing, so the views keep their earlier text.
        model?.let {
            // Both branches set the visibility of both layouts, so a recycled holder that switches
            // job type never shows the two layouts together.
            if (model.longDistance) {
                binding.primaryInfoLayout.visibility = View.GONE
                binding.longDistanceInfoLayout.visibility = View.VISIBLE

                binding.longDistanceStartDateTextView.text = model.longDistanceStartDateText
                binding.longDistanceEndDateTextView.text = model.longDistanceEndDateText

                binding.longDistanceStartTimeTextView.text = model.longDistanceStartTimeText
                binding.longDistanceEstimatedTimeTextView.text = model.longDistanceStartHourText
                binding.longDistanceEndTimeTextView.text = model.longDistanceEndTimeText
                binding.longDistanceEndEstimatedTimeTextView.text = model.longDistanceEndtHourText

                binding.longDistanceStartServiceTextView.text = model.longDistanceStartService
                binding.longDistanceEndServiceTextView.text = model.longDistanceEndService
            } else {
                binding.primaryInfoLayout.visibility = View.VISIBLE
                binding.longDistanceInfoLayout.visibility = View.GONE

                // Only this branch sets the background, so a long-distance header keeps whatever
                // background it last had.
                if (model.claimed) {
                    binding.rootLayout.setBackgroundResource(R.drawable.hopper_gradient_background_darker)
                } else {
                    binding.rootLayout.setBackgroundResource(R.drawable.hopper_gradient_background)
                }

                binding.dateTextView.text = model.dateText
                binding.timeTextView.text = model.startTimeText
                binding.estimatedTextView.text = model.hoursRangeText
                binding.serviceTextView.text = model.service
            }
        }
    }

}
