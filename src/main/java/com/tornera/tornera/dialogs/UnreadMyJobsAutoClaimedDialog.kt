package com.tornera.tornera.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.tornera.tornera.databinding.FragmentNewJobAutoClaimedDialogBinding

/**
 * Tells the user that jobs were claimed for them; the primary button runs the callback action.
 */
class UnreadMyJobsAutoClaimedDialog : DialogFragment() {

    /**
     * Plain fields, so they are lost if the dialog is recreated.
     */
    private var callbackAction: (() -> Unit)? = null
    private var onDismissAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentNewJobAutoClaimedDialogBinding.inflate(inflater, container, false)
        binding.primaryButton.setOnClickListener {
            callbackAction?.invoke()
            dismiss()
        }
        binding.closeImageView.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissAction?.invoke()
        super.onDismiss(dialog)
    }

    fun setCallbackAction(action: () -> Unit) {
        callbackAction = action
    }

    fun doOnDismiss(action: () -> Unit) {
        onDismissAction = action
    }
}
