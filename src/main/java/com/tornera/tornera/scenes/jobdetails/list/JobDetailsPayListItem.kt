/*
 * Binds the pay row. The removal listener is set once in init, and updateView rewrites role,
 * breakdown, total and button state from each model. The listener is held weakly, so a tap after
 * its owner is gone does nothing.
 */
package com.tornera.tornera.scenes.jobdetails.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.databinding.ItemJobDetailsPayBinding
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel
import com.tornera.tornera.utils.ThrottleOnClickListener
import com.tornera.tornera.utils.TorneraUtils
import java.lang.ref.WeakReference

/**
 * The pay row of the user's own slot: role, pay breakdown with its total, and the removal button.
 */
class JobDetailsPayListItem(
    private val binding: ItemJobDetailsPayBinding,
    val listener: WeakReference<JobDetailsPayListItemListener>
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.unclaimButton.setOnClickListener(object : ThrottleOnClickListener() {
            override fun onThrottledClick(view: View) {
                listener.get()?.unclaimButtonPressed()
            }
        })
    }

    /**
     * A null model returns early and leaves the holder showing whatever it was last bound to.
     */
    fun updateView(model: JobDetailsUiModel.PayData?) = with(binding) {
        if (model == null) {
            return@with
        }

        proRoleNameTextView.text = model.role
        // A null image id leaves the old drawable in place but hides the view.
        model.imageId?.let { roleImageView.setImageResource(it) }
        roleImageView.visibility = if (model.imageId != null) View.VISIBLE else View.GONE

        // One "label  amount" line per fee, then the total.
        proPayDetailsBreakdownLinearLayout.removeAllViews()
        // Rows are cleared first on every bind, since a reused holder would otherwise stack lines
        // from earlier models.
        model.payoutBreakdown.forEach { (label, amount) ->
            proPayDetailsBreakdownLinearLayout.addView(
                TextView(root.context).apply { text = "$label  ${TorneraUtils.formatAmount(amount)}" }
            )
        }
        proPayDetailsTotalPayTextView.text = TorneraUtils.formatPayoutAmount(model.total)

        // Removal is offered on every job that is not past, live ones included, unless the user is on it as driver or recruit.
        unclaimButton.visibility = if (model.unclaimable && !model.isPastJobs) View.VISIBLE else View.GONE
    }
}
