/*
 * Shows a dialog with no title that cannot be cancelled, stretched to full width, with a title,
 * message and button label taken from the constructor. onCreate finds the views and show() fills
 * them in. That order holds because super.show() runs onCreate the first time the dialog is shown.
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

/**
 * activity must be non-null, because the !! throws NullPointerException when it is null.
 */
class AuthErrorDialog(activity: Activity?,
                      var title: String,
                      var message: String,
                      var buttonText: String,
                      var onClickListener: ThrottleOnClickListener) : Dialog(activity!!, R.style.Widget_App_AlertDialogTheme), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = View.inflate(this.context, R.layout.dialog_auth_error, null)
        this.setContentView(view)
        // Back presses and outside touches do not close the dialog, so only a dismiss() call can
        // close it.
        setCancelable(false)

        textViewAuthErrorTitle = view.findViewById(R.id.textViewAuthErrorTitle)
        textViewAuthErrorMessage = view.findViewById(R.id.textViewAuthErrorMessage)
        buttonAuthErrorDismiss = view.findViewById(R.id.buttonAuthErrorDismiss)
    }

    override fun onClick(v: View) {
        dismiss()
    }

    override fun show() {
        super.show()

        val params = WindowManager.LayoutParams()
        // Copying the current attributes keeps the theme's other window settings, so only the size
        // changes.
        params.copyFrom(this.window!!.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        this.window!!.attributes = params

        // These lateinit views are set by onCreate, which super.show() has just run. Reading them
        // before the first show throws UninitializedPropertyAccessException.
        textViewAuthErrorTitle.text = title
        textViewAuthErrorMessage.text = message
        buttonAuthErrorDismiss.text = buttonText
        // Button clicks go to the listener passed in the constructor. The properties are applied
        // again on every show, so changing title, message, buttonText or onClickListener takes
        // effect the next time show() runs.
        buttonAuthErrorDismiss.setOnClickListener(onClickListener)
    }

    lateinit var textViewAuthErrorTitle: TextView

    lateinit var textViewAuthErrorMessage: TextView

    lateinit var buttonAuthErrorDismiss: Button

}
