/*
 * Shows a bottom sheet about automatic claiming that the user closes with an X, and records
 * through TutorialWorker that this intro has been shown. The record is made on every dismissal,
 * from the close button or any other path, as long as the fragment still has a context.
 */
package com.tornera.tornera.scenes.marketplaceavailability.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.tornera.tornera.R
import com.tornera.tornera.dialogs.FullHeightBottomSheetDialogFragment
import com.tornera.tornera.workers.TutorialWorker

class AutoClaimDialog: FullHeightBottomSheetDialogFragment() {
    private lateinit var newFeatureTextView: TextView
    private lateinit var closeButton: ImageView
    private lateinit var autoClaimTitleTextView: TextView
    private lateinit var autoClaimBodyTextView: TextView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val autoClaimDialogView = View.inflate(context, R.layout.auto_claim_toggle_dialog, null)

        newFeatureTextView = autoClaimDialogView.findViewById(R.id.newFeatureTextView)
        closeButton = autoClaimDialogView.findViewById(R.id.closeImageView)
        autoClaimTitleTextView = autoClaimDialogView.findViewById(R.id.autoClaimTitleTextView)
        autoClaimBodyTextView = autoClaimDialogView.findViewById(R.id.autoClaimBodyTextView)

        closeButton.setOnClickListener {
            this.dismiss()
        }

        return autoClaimDialogView
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Skipped when the fragment is detached, in which case the intro is not marked as shown.
        context?.let {
            TutorialWorker.sharedInstance.setShownMarketplaceAvailabilityIntro(it)
        }
        // The shown flag is saved before the base class finishes the dismissal.
        super.onDismiss(dialog)
    }
}
