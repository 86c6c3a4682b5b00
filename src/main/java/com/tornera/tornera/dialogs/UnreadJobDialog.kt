/*
 * Base class for the unread-job prompts. A subclass passes its binding's inflate function, and
 * onCreateView inflates it and wires two shared views by id. The host sets the primary and dismiss
 * actions before showing the dialog.
 */
package com.tornera.tornera.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.tornera.tornera.R

/**
 * A prompt about unread jobs whose layout has a primaryButton, which runs the callback action, and
 * a closeImageView; the subclass gives the layout's binding.
 */
abstract class UnreadJobDialog(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
) : DialogFragment() {

    /**
     * Plain fields, so they are lost if the dialog is recreated.
     */
    private var callbackAction: (() -> Unit)? = null
    private var onDismissAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout must contain primaryButton and closeImageView. A missing id makes
        // findViewById return null, and the listener call then throws.
        val root = inflate(inflater, container, false).root
        root.findViewById<View>(R.id.primaryButton).setOnClickListener {
            callbackAction?.invoke()
            dismiss()
        }
        root.findViewById<View>(R.id.closeImageView).setOnClickListener {
            dismiss()
        }
        return root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs however the dialog closes. After a primary tap, the callback action has already
        // run, so the two fire in that order.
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
