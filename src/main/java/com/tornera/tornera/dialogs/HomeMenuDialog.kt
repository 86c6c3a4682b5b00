/*
 * Bottom sheet menu with support, inbox, FAQ and sign-out items, each of which forwards the tap to
 * the HomeMenuDialogInterface given through setCallback and then dismisses the sheet, while the
 * done item only dismisses. The callback lives in a plain field, not in the arguments, so a sheet
 * the system recreates has none until setCallback is called again, and its taps then only close
 * it.
 */
package com.tornera.tornera.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tornera.tornera.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class HomeMenuDialog : BottomSheetDialogFragment() {

    private lateinit var doneActionTextView: TextView
    private lateinit var supportTextView: TextView
    private lateinit var inboxTextView: TextView
    private lateinit var faqTextView: TextView
    private lateinit var signOutTextView: TextView
    private var callback: HomeMenuDialogInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = View.inflate(context, R.layout.dialog_home_menu_options,null)

        doneActionTextView = view.findViewById(R.id.doneActionTextView)
        supportTextView = view.findViewById(R.id.supportTextView)
        inboxTextView = view.findViewById(R.id.inboxTextView)
        faqTextView = view.findViewById(R.id.faqTextView)
        signOutTextView = view.findViewById(R.id.signOutTextView)

        doneActionTextView.setOnClickListener {
            this.dismiss()
        }

        // With no callback set, the ?. call skips it and the tap just closes the sheet; the same
        // holds for the three items below.
        supportTextView.setOnClickListener {
            callback?.supportPressed()
            this.dismiss()
        }

        inboxTextView.setOnClickListener {
            callback?.inboxPressed()
            this.dismiss()
        }

        faqTextView.setOnClickListener {
            callback?.faqPressed()
            this.dismiss()
        }

        signOutTextView.setOnClickListener {
            callback?.logoutPressed()
            this.dismiss()
        }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be set before the dialog is built, so this runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    fun setCallback(callback: HomeMenuDialogInterface?) {
        this.callback = callback
    }

}
