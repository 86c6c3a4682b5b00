/*
 * Binds a customer row in a RecyclerView: title, name and phone, plus an avatar built from the
 * name. Click handlers forward to a weakly held listener. Whether there is a phone number decides
 * whether the row is tappable, whether the phone line shows and where the name sits vertically.
 * Two flags together decide whether the contact warning and support button appear.
 */
package com.tornera.tornera.scenes.jobdetails.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.databinding.ItemJobDetailsCustomerBinding
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel
import com.tornera.tornera.utils.TorneraUtils
import java.lang.ref.WeakReference

class JobDetailsCustomerListItem(
    private val binding: ItemJobDetailsCustomerBinding,
    val listener: WeakReference<JobDetailsCustomerListItemListener>
) : RecyclerView.ViewHolder(binding.root) {

    fun updateView(model: JobDetailsUiModel.CustomerData?) = with(binding) {
        // A null model returns early and resets nothing, so the views keep the previous bind's
        // content.
        if (model == null) {
            return@with
        }

        detailsCustomerTextView.text = model.customerTitle
        detailsCustomerNameTextView.text = model.fullName
        detailsCustomerPhoneTextView.text = model.phoneNumber

        TorneraUtils.setAvatar(
            root.context,
            itemCustomerProfilePicImageView,
            itemCustomerInitialsTextView,
            null,
            model.fullName,
            true
        )

        // Handlers are replaced on every bind so they capture the current model. A missing phone
        // number is passed as an empty string.
        jobDetailsCustomerConstraintLayout.setOnClickListener { listener.get()?.customerClicked(model.fullName, model.phoneNumber ?: "") }
        detailsCustomerSupportButton.setOnClickListener { listener.get()?.supportClicked() }

        if (model.phoneNumber != null) {
            jobDetailsCustomerConstraintLayout.isClickable = true
            detailsCustomerPhoneTextView.visibility = View.VISIBLE

            // Cloning the live layout first keeps every other constraint. A bias of 0.2 moves the
            // name toward the top, above the phone line.
            val constraintSet = ConstraintSet()
            constraintSet.clone(jobDetailsCustomerConstraintLayout)
            constraintSet.setVerticalBias(R.id.detailsCustomerNameTextView, 0.2f)
            constraintSet.applyTo(jobDetailsCustomerConstraintLayout)
        } else {
            jobDetailsCustomerConstraintLayout.isClickable = false
            // INVISIBLE keeps the phone view's space, and the name is centred at a bias of 0.5.
            detailsCustomerPhoneTextView.visibility = View.INVISIBLE

            val constraintSet = ConstraintSet()
            constraintSet.clone(jobDetailsCustomerConstraintLayout)
            constraintSet.setVerticalBias(R.id.detailsCustomerNameTextView, 0.5f)
            constraintSet.applyTo(jobDetailsCustomerConstraintLayout)
        }

        // The warning views and the support button show only when both flags are true. If either
        // flag is false, all three are hidden.
        if (!model.warningVisible || !model.currentBellhopIsCaptain) {
            detailsCustomerContactWarningTextView.visibility = View.GONE
            detailsCustomerExclamationMarkImageView.visibility = View.GONE
            detailsCustomerSupportButton.visibility = View.GONE
        } else {
            detailsCustomerContactWarningTextView.visibility = View.VISIBLE
            detailsCustomerExclamationMarkImageView.visibility = View.VISIBLE
            detailsCustomerSupportButton.visibility = View.VISIBLE
        }
    }
}
