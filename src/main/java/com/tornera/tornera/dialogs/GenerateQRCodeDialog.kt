/*
 * Shows a bottom sheet with a QR code that encodes a list of strings as one JSON array, and
 * reports a view event to analytics when the view is built. Callers create it through newInstance,
 * which stores the Props in the arguments bundle under "props". onCreateView reads them back
 * before anything else, so a dialog made with the plain constructor fails there.
 */
package com.tornera.tornera.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tornera.tornera.R
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.AnalyticsManagerInterface
import com.tornera.tornera.utils.TorneraUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import org.json.JSONArray

class GenerateQRCodeDialog : BottomSheetDialogFragment() {

    data class Props(var qrCodeContent: List<String>): Serializable

    private val analyticsManager: AnalyticsManagerInterface = AnalyticsManager
    private lateinit var qrCodeImageView: ImageView
    private lateinit var cancelButton: ImageView

    private lateinit var headerTextView: TextView
    private lateinit var bodyTextView: TextView
    private lateinit var infoTextView: TextView
    lateinit var props: Props
    private var callback: ScanPromptInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast is to a non-null type, so missing arguments or a bundle without "props" throws
        // instead of yielding null.
        this.props = arguments?.getSerializable("props") as GenerateQRCodeDialog.Props
        val view = View.inflate(context, R.layout.bottom_qr_code_dialog,null)

        qrCodeImageView = view.findViewById(R.id.qrCodeImageView)
        cancelButton = view.findViewById(R.id.cancelButton)

        // For example, content ["a", "b"] becomes the text ["a","b"], so the QR code carries one
        // JSON string rather than the list's toString form.
        val qrCodeContentArray = JSONArray(props.qrCodeContent)

        qrCodeImageView.setImageBitmap(TorneraUtils.buildQRCodeBitmap(qrCodeContentArray.toString()))

        cancelButton.setOnClickListener {
            this.dismiss()
        }

        // The analytics event is only sent while the fragment has a context.
        context?.let {
            analyticsManager.reportEvent(it, AnalyticsManager.Events.qrLeadCodeView, null)
        }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    fun setCallback(callback: ScanPromptInterface?) {
        this.callback = callback
    }

    companion object Static {
        fun newInstance(props: Props): GenerateQRCodeDialog {
            val dialog = GenerateQRCodeDialog()

            val args = Bundle()
            args.putSerializable("props", props)
            dialog.arguments = args

            return dialog
        }
    }
}
