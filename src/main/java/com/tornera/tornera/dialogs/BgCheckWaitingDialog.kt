package com.tornera.tornera.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tornera.tornera.R

/**
 * Shown while the background check is still pending. It can't be dismissed by the user; refresh
 * runs the refresh action and shows a spinner until stopRefreshSpinner.
 */
class BgCheckWaitingDialog : DialogFragment() {

    private var refreshAction: (() -> Unit)? = null
    private var progressBar: ProgressBar? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val spinner = ProgressBar(context).apply { visibility = View.GONE }
        progressBar = spinner
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, 0)
            addView(TextView(context).apply { setText(R.string.please_wait) })
            addView(spinner)
        }
        isCancelable = false
        val dialog = AlertDialog.Builder(context)
            .setView(content)
            .setPositiveButton(R.string.refresh, null)
            .create()
        // The button listener is set on show, so a tap does not close the dialog.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                spinner.visibility = View.VISIBLE
                refreshAction?.invoke()
            }
        }
        return dialog
    }

    fun setRefreshAction(action: () -> Unit) {
        refreshAction = action
    }

    fun stopRefreshSpinner() {
        progressBar?.visibility = View.GONE
    }
}
