/*
 * Full-screen bottom sheet that hosts a JobDetailsFragment in LIVE mode for the job id passed in
 * Props. newInstance stores Props in the arguments, and onCreate reads them. onCreateView then
 * inflates the frame, adds the child fragment into detailsBottomLinearLayout and wires the cancel
 * button to closeDialog. onCreateDialog builds the BottomSheetDialog itself so that, once shown,
 * the sheet is stretched to the parent's height and expanded.
 */
package com.tornera.tornera.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.tornera.tornera.R
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import java.util.UUID

class JobDetailsBottomDialog : BottomSheetDialogFragment() {

    data class Props(val jobId: UUID): Serializable

    lateinit var props: Props
    private lateinit var detailsBottomLinearLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Reading props in onCreate sets them before onCreateView uses props.jobId; missing
        // arguments throw here.
        this.props = arguments?.getSerializable("props") as JobDetailsBottomDialog.Props
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = View.inflate(context, R.layout.dialog_job_details,null)

        detailsBottomLinearLayout = view.findViewById(R.id.detailsBottomLinearLayout)

        val cancelButton: ImageView = view.findViewById(R.id.cancelButton)

        cancelButton.setOnClickListener {
            this.closeDialog()
        }

        // The child fragment is only added while attached to an activity, and only on first
        // creation since the child fragment manager restores it after a configuration change.
        if (activity != null && savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()
            val fragment = JobDetailsFragment.newInstance(JobDetailsFragment.Props(this.props.jobId, type = JobDetailsFragment.Type.LIVE))
            // The container is found by its view id, so the layout's detailsBottomLinearLayout
            // must carry an id.
            transaction.add(detailsBottomLinearLayout.id, fragment)
            transaction.commit()
        }

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme keeps the CustomBottomSheetDialogTheme chosen by setStyle in onCreate.
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The sheet view is looked up only once the dialog is shown, so height and state are set
        // in the show listener; without STATE_EXPANDED a tall sheet could open collapsed.
        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                setupFullHeight(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    /**
     * Assigning layoutParams back to the view makes it lay out again with the MATCH_PARENT height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    fun closeDialog() {
        this.dismiss()
    }

    companion object Static {
        fun newInstance(props: Props): JobDetailsBottomDialog {
            val dialog = JobDetailsBottomDialog()

            val args = Bundle()
            args.putSerializable("props", props)
            dialog.arguments = args

            return dialog
        }
    }
}
