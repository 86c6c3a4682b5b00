/*
 * Shows a dialog that explains a permission using a title and message from the caller. It offers
 * two buttons: cancel only closes the dialog, while proceed runs the proceedClicked callback and
 * then closes it.
 */
package com.tornera.tornera.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.tornera.tornera.R

class PermissionExplainDialog(context: Context, val title: String, val message: String, val proceedClicked:() -> Unit) : Dialog(context, R.style.Widget_App_AlertDialogTheme) {
    private lateinit var cancelBtn: Button
    private lateinit var descTextView: TextView
    private lateinit var proceedBtn: Button
    private lateinit var titleTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize
        val view = View.inflate(context, R.layout.permission_explain_dialog, null)
        this.setContentView(view)
        // The back button and taps outside the dialog cannot close it, so the user must pick one
        // of the two buttons.
        this.setCancelable(false)

        // ui
        this.proceedBtn = view.findViewById(R.id.proceedBtn)
        this.cancelBtn = view.findViewById(R.id.cancelBtn)
        this.descTextView = view.findViewById(R.id.descTextView)
        this.titleTextView = view.findViewById(R.id.titleTextView)
        this.descTextView.text = message
        this.titleTextView.text = title

        // listeners
        cancelBtn.setOnClickListener {
            dismiss()
        }

        // The callback runs before dismiss, so its code executes while the dialog is still
        // showing.
        proceedBtn.setOnClickListener {
            proceedClicked()
            dismiss()
        }
    }
}
