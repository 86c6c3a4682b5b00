/*
 * Hosts CaptainLeaveEarlyFragment inside a bottom sheet. newInstance stores the props in the
 * arguments and onCreate reads them back. onCreateView places the child in teamDetailsLinearLayout
 * and passes it the callback from setCallback. onCreateDialog builds the dialog with a show
 * listener that opens the sheet fully expanded. setCallback has to run before the view is created,
 * because the child gets the callback only at that point.
 */
package com.tornera.tornera.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornera.tornera.R
import com.tornera.tornera.databinding.DialogCaptainPassBinding
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyFragment
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Expanded bottom sheet hosting the captain pass flow (CaptainLeaveEarlyFragment) for the job in
 * props; the hosted fragment dismisses the sheet when the pass succeeds.
 */
class CaptainPassFlowBottomDialog : BottomSheetDialogFragment() {

    lateinit var props: CaptainLeaveEarlyFragment.Props
    /**
     * Not part of the arguments, so it is null after recreation until setCallback runs again.
     */
    private var callback: CaptainLeaveEarlyInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        this.props = arguments?.getSerializable("props") as CaptainLeaveEarlyFragment.Props
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCaptainPassBinding.inflate(inflater, container, false)
        binding.cancelButton.setOnClickListener {
            this.dismiss()
        }
        // After recreation the child fragment manager restores the child on its own, so a second
        // one is not added; the restored child just gets the current callback.
        val existing = childFragmentManager.findFragmentById(binding.teamDetailsLinearLayout.id) as? CaptainLeaveEarlyFragment
        if (existing != null) {
            existing.setCB(callback)
        } else {
            val fragment = CaptainLeaveEarlyFragment.newInstance(props)
            fragment.setCB(callback)
            childFragmentManager.beginTransaction()
                .add(binding.teamDetailsLinearLayout.id, fragment)
                .commit()
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme returns the style set in onCreate.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            // design_bottom_sheet is the sheet container inside BottomSheetDialog. It exists only
            // once the dialog is shown, which is why this runs in the show listener.
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    fun setCallback(callback: CaptainLeaveEarlyInterface?) {
        this.callback = callback
    }

    companion object Static {
        fun newInstance(props: CaptainLeaveEarlyFragment.Props): CaptainPassFlowBottomDialog {
            val dialog = CaptainPassFlowBottomDialog()

            val args = Bundle()
            args.putSerializable("props", props)
            dialog.arguments = args

            return dialog
        }
    }
}
