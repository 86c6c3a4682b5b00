/*
 * Shows a bottom sheet with a title, expiration text, description and a close icon. newInstance
 * stores a Serializable Props in the arguments under "props", and onCreateView reads it back to
 * fill the views. The fragment must therefore be created through newInstance. Because the data
 * lives in the arguments, it comes back when the system recreates the fragment.
 */
package com.tornera.tornera.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.tornera.tornera.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.Serializable

class BottomRewardsDialog : BottomSheetDialogFragment() {
    private lateinit var titleTextView: TextView
    private lateinit var expirationTextView: TextView
    private lateinit var descriptionTextView: TextView
    private lateinit var cancelButton: ImageView

    /**
     * This must be Serializable so that newInstance can put it into the arguments Bundle.
     */
    data class Props (
        var title: String,
        var description: String,
        var expiration: String
    ): Serializable

    lateinit var props: Props

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If the arguments are missing or have no "props" entry, the null result fails the cast to
        // the non-null Props and throws.
        props = arguments?.getSerializable("props") as Props

        val view = View.inflate(this.context, R.layout.bottom_rewards_dialog, null)

        cancelButton = view.findViewById(R.id.cancelButton)
        titleTextView = view.findViewById(R.id.titleTextView)
        titleTextView.text = props.title
        expirationTextView = view.findViewById(R.id.expirationTextView)
        expirationTextView.text = props.expiration
        descriptionTextView = view.findViewById(R.id.descriptionTextView)
        descriptionTextView.text = props.description

        cancelButton.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is built, which happens after onCreate, so the
        // custom theme applies to the sheet.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }
    companion object Static {
        fun newInstance(props: Props): BottomRewardsDialog {
            val fragment = BottomRewardsDialog()

            val bundle = Bundle()
            // This key must match the one read in onCreateView.
            bundle.putSerializable("props", props)
            fragment.arguments = bundle

            return fragment
        }
    }
}
