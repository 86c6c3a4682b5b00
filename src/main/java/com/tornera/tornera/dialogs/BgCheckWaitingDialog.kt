/*
 * Builds the waiting dialog's layout in code: a message, a hidden spinner and a refresh button
 * stacked vertically. The host passes the refresh work through setRefreshAction and calls
 * stopRefreshSpinner once that work ends. The spinner is kept in a field so that later call can
 * reach it.
 */
package com.tornera.tornera.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tornera.tornera.R

/**
 * Shown while the background check is still pending. It can't be dismissed by the user; refresh
 * runs the refresh action and shows a spinner until stopRefreshSpinner. The content is the
 * fragment's view, so isVisible tells whether the dialog is showing.
 */
class BgCheckWaitingDialog : DialogFragment() {

    /**
     * Stays null until setRefreshAction runs; a tap before then still shows the spinner.
     */
    private var refreshAction: (() -> Unit)? = null
    private var progressBar: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val spinner = ProgressBar(context).apply { id = R.id.progressBar; visibility = View.GONE }
        progressBar = spinner
        isCancelable = false
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // 24 dp in pixels: at density 2.0 that is 48 px of padding on each side.
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.bg_check_waiting) })
            addView(spinner)
            // A tap does not close the dialog.
            addView(Button(context).apply {
                id = R.id.refreshButton
                setText(R.string.refresh)
                setOnClickListener {
                    spinner.visibility = View.VISIBLE
                    refreshAction?.invoke()
                }
            })
        }
    }

    fun setRefreshAction(action: () -> Unit) {
        refreshAction = action
    }

    fun stopRefreshSpinner() {
        // Does nothing before onCreateView, while progressBar is still null.
        progressBar?.visibility = View.GONE
    }
}
