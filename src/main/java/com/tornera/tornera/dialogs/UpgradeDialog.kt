/*
 * Shows a non-cancelable, full-width upgrade prompt. onCreate inflates the layout and binds the
 * title, message and button views. show() then widens the window and attaches the supplied
 * throttled listener to the button, so the view fields exist only once the dialog has first been
 * shown.
 */
package com.tornera.tornera.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.tornera.tornera.R
import com.tornera.tornera.utils.ThrottleOnClickListener

class UpgradeDialog(activity: Activity, onClickListener: ThrottleOnClickListener) : Dialog(activity), View.OnClickListener
{
    // --- Initializers ---

    lateinit var titleTextView: TextView
    lateinit var messageTextView: TextView
    lateinit var upgradeButton: Button

    // Applied to the button inside show(), so a value assigned later takes effect at the next
    // show().
    var onClickListener: ThrottleOnClickListener = onClickListener

    // --- Lifecycle ---

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Remove window title
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Inflate view and add it to the layout
        val layoutView: View = View.inflate(context, R.layout.dialog_upgrade, null)
        setContentView(layoutView)

        // Initialize UI
        titleTextView = layoutView.findViewById(R.id.upgradeTitleTextView)
        messageTextView = layoutView.findViewById(R.id.upgradeMessageTextView)
        upgradeButton = layoutView.findViewById(R.id.upgradeButton)
    }

    override fun show()
    {
        // Must run first: the first call triggers onCreate, which binds upgradeButton before it is
        // used below.
        super.show()

        // Make the dialog full width and wrap its height
        val layoutParams = WindowManager.LayoutParams()
        val window = window
        if (window != null)
        {
            layoutParams.copyFrom(window.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }

        setCanceledOnTouchOutside(false)
        // Back press and outside touches cannot close it, so closing is left to the button's
        // listener or an explicit dismiss().
        setCancelable(false)

        upgradeButton.setOnClickListener(onClickListener)
    }

    override fun onClick(v: View?)
    {
        dismiss()
    }
}
