/*
 * Shows a support sheet whose three button titles come from Props. newInstance puts the props in
 * the arguments and onCreate reads them back. The host sets a BottomSupportDialogInterface through
 * setCallback; each option tap calls its method before the sheet closes, and cancel only closes
 * it.
 */
package com.tornera.tornera.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornera.tornera.R
import com.tornera.tornera.databinding.BottomSupportDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/**
 * Bottom sheet with three support options titled from props; each forwards to the callback and
 * then closes the sheet.
 */
class BottomSupportDialog : BottomSheetDialogFragment() {

    /**
     * Serializable so it fits in the arguments Bundle, which the fragment keeps across recreation.
     */
    data class Props(
        val buttonOneTitle: String,
        val buttonTwoTitle: String,
        val buttonThreeTitle: String
    ) : Serializable

    lateinit var props: Props
    /**
     * Not stored in the arguments, so after recreation it stays null until setCallback runs again,
     * and option taps then only dismiss.
     */
    private var callback: BottomSupportDialogInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the custom sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // A missing "props" argument makes the cast fail; use newInstance.
        this.props = arguments?.getSerializable("props") as Props
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSupportDialogBinding.inflate(inflater, container, false)

        binding.supportButtonOne.text = props.buttonOneTitle
        binding.supportButtonTwo.text = props.buttonTwoTitle
        binding.supportButtonThree.text = props.buttonThreeTitle

        binding.supportButtonOne.setOnClickListener {
            callback?.supportButtonOnePressed()
            this.dismiss()
        }
        binding.supportButtonTwo.setOnClickListener {
            callback?.supportButtonTwoPressed()
            this.dismiss()
        }
        binding.supportButtonThree.setOnClickListener {
            callback?.supportButtonThreePressed()
            this.dismiss()
        }
        binding.cancelButton.setOnClickListener {
            this.dismiss()
        }

        return binding.root
    }

    fun setCallback(callback: BottomSupportDialogInterface?) {
        this.callback = callback
    }

    companion object Static {
        /**
         * Use this rather than the constructor, since onCreate needs the props argument.
         */
        fun newInstance(props: Props): BottomSupportDialog {
            val dialog = BottomSupportDialog()

            val args = Bundle()
            args.putSerializable("props", props)
            dialog.arguments = args

            return dialog
        }
    }
}
