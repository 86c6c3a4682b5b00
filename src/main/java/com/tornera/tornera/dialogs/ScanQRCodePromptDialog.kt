/*
 * Prompts for a QR scan before a clock-in or clock-out. onCreate reads Props from the arguments,
 * and onCreateView fills the header and start line and wires the buttons. The scan button launches
 * the scanner registered through ScanContract. isForThisJob checks the scanned text, which is then
 * routed to the callback set through setCallback; the secondary action reports without scanning.
 * Every outcome except a cancelled scan closes the sheet.
 */
package com.tornera.tornera.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornera.tornera.R
import com.tornera.tornera.databinding.BottomScanPromptDialogBinding
import com.tornera.tornera.utils.TorneraUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import java.io.Serializable
import java.util.Date
import java.util.Locale

/**
 * Bottom sheet that asks for the job's QR code to be scanned before a clock-in or clock-out. A
 * scan that names the job (its id or its reservation's box code) goes to the primary callback;
 * any other scan reports failure.
 */
class ScanQRCodePromptDialog : BottomSheetDialogFragment() {

    enum class ScanPromptType {
        CLOCK_IN_CAPTAIN_IS_LEAD,
        CLOCK_IN_CAPTAIN_NOT_LEAD,
        CLOCK_IN_PRO_CAPTAIN_ARRIVED,
        CLOCK_IN_PRO_CAPTAIN_NOT_ARRIVED,
        CLOCK_OUT_CAPTAIN,
        CLOCK_OUT_PODS_CAPTAIN;

        /**
         * Only the two clock-out types give true, and the header text depends on this.
         */
        val isClockOut: Boolean
            get() = this == CLOCK_OUT_CAPTAIN || this == CLOCK_OUT_PODS_CAPTAIN
    }

    /**
     * Defaults let callers leave out the start time and box code; with an empty boxCode only
     * reservationIdUuid can match a scan.
     */
    data class Props(
        val scanPromptType: ScanPromptType,
        val reservationIdUuid: String,
        val leadName: String = "",
        val clockIn: Date? = null,
        val boxCode: String = "",
        val isDriver: Boolean = false
    ) : Serializable

    lateinit var props: Props
    /**
     * Not kept in the arguments, so it is null after recreation until setCallback runs again; scan
     * results then only dismiss the sheet.
     */
    private var callback: ScanPromptInterface? = null

    /**
     * Registered while the fragment is built, as activity results require.
     */
    private val scanner = registerForActivityResult(ScanContract()) { result ->
        // Null contents means the scan was cancelled; the sheet stays open.
        val contents = result.contents ?: return@registerForActivityResult
        // The raw contents are passed on, not the lower-cased copy used for matching.
        if (isForThisJob(contents)) {
            callback?.qrScanCallbackPrimaryAction(contents)
        } else {
            callback?.qrScanCallbackFailed()
        }
        // A scan that doesn't match also closes the sheet, so retrying needs a new prompt.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        this.props = arguments?.getSerializable("props") as Props
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomScanPromptDialogBinding.inflate(inflater, container, false)

        // All four clock-in types share the clock-in header.
        binding.headerTextView.setText(if (props.scanPromptType.isClockOut) R.string.begin_clock_out else R.string.begin_clock_in)
        // clockIn is the job's start where job details gives it; with no time the line is hidden.
        binding.infoTextView.visibility = if (props.clockIn != null) View.VISIBLE else View.GONE
        props.clockIn?.let {
            binding.infoTextView.text = getString(R.string.starts_format, TorneraUtils.formatDate("h:mm a", it))
        }

        binding.scanQRCodeActionButton.setOnClickListener {
            scanner.launch(ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE).setBeepEnabled(false))
        }
        binding.secondaryActionTextView.setOnClickListener {
            callback?.qrScanCallbackSecondaryAction()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    /**
     * The lead's QR code holds the job ids of the reservation; the customer's holds its box code.
     */
    private fun isForThisJob(contents: String): Boolean {
        // Case-insensitive substring match: a scan of "JOB ABC-12" contains reservationIdUuid
        // "abc-12" once both are lower-cased.
        val scanned = contents.lowercase(Locale.ROOT)
        // The empty check matters: every string contains the empty string, so an empty boxCode
        // would match any scan.
        return scanned.contains(props.reservationIdUuid.lowercase(Locale.ROOT)) ||
            (props.boxCode.isNotEmpty() && scanned.contains(props.boxCode.lowercase(Locale.ROOT)))
    }

    fun setCallback(callback: ScanPromptInterface?) {
        this.callback = callback
    }

    companion object Static {
        /**
         * Use this rather than the constructor, since onCreate casts the props argument.
         */
        fun newInstance(props: Props): ScanQRCodePromptDialog {
            val dialog = ScanQRCodePromptDialog()

            val args = Bundle()
            args.putSerializable("props", props)
            dialog.arguments = args

            return dialog
        }
    }
}
