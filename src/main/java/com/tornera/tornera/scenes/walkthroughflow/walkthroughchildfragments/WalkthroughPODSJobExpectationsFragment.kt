/*
 * Shows a checklist of equipment items inside the walkthrough and blocks progress until every item
 * is checked. After each change, the list adapter calls equipmentListSelection with the full item
 * list. That callback updates the status label and the isAllSelected flag, which the continue
 * button reads on click. While the flag is false, the button opens a reminder dialog. Once it is
 * true, the button hands control to the parent WalkthroughLandingFragment, which picks the next
 * step from the service type passed in through newInstance.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.StringUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable
import kotlin.Pair

class WalkthroughPODSJobExpectationsFragment: BaseFragment(), ContextState {

    /**
     * Arguments for the screen, stored in the Bundle under the "props" key, so the class must stay
     * Serializable.
     */
    data class Props(
        val serviceType: WalkthroughLandingFragment.ServiceType
    ): Serializable

    /**
     * Of these context flags, only active time is turned on, and the title and message are empty.
     */
    override val contextTitle: String
        get() = ""
    override val contextMessage: String
        get() = ""
    override val contextMessageRequiresFormat: Boolean
        get() = false
    override val contextIconIsLarge: Boolean
        get() = false
    override val contextIsShowingActiveTime: Boolean
        get() = true
    override val contextIsShowingStartDateTime: Boolean
        get() = false
    override val contextLogoIsShowing: Boolean
        get() = false

    /**
     * Starts false, so pressing continue before the adapter has reported a full selection shows
     * the dialog.
     */
    private var isAllSelected: Boolean = false
    private lateinit var props: Props
    private lateinit var checkAllTextView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var continueButton: Button

    companion object Static {
        fun newInstance(props: Props): WalkthroughPODSJobExpectationsFragment {
            val fragment = WalkthroughPODSJobExpectationsFragment()
            val args = Bundle()
            args.putSerializable("props", props)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must come from newInstance; if they are missing, this cast of a null value
        // throws.
        props = arguments?.getSerializable("props") as Props
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(
            R.layout.item_walkthrough_job_expectations,
            container,
            false
        )

        continueButton = root.findViewById(R.id.primaryButton)
        recyclerView = root.findViewById(R.id.podsEquipmentRecyclerView)
        checkAllTextView = root.findViewById(R.id.checkAllTextView)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        continueButton.setOnClickListener {
            if (isAllSelected) {
                continueToNext()
            } else {
                showDialog()
            }
        }

        // The function reference lets the adapter report every selection change back to this
        // fragment.
        recyclerView.adapter = PODSJobExpectationsListAdapter(view.context, ::equipmentListSelection)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
    }

    private fun equipmentListSelection(equipmentItems: List<Pair<String, Boolean>>) {
        // Each pair holds an item label and its checked state, and all() is true for an empty
        // list, so an empty checklist counts as complete. For example, [("A", true), ("B", false)]
        // gives false, which shows the red prompt.
        val allSelected = equipmentItems.all { it.second }
        // With no attached context the label is left unchanged, but the flag below is still
        // updated.
        context?.let { context ->
            if (allSelected) {
                checkAllTextView.text = StringUtils.getString(R.string.checked_all)
                checkAllTextView.setTextColor(ContextCompat.getColor(context, R.color.neutral_charcoal))
            } else {
                checkAllTextView.text = StringUtils.getString(R.string.check_all_items_continue_job)
                checkAllTextView.setTextColor(ContextCompat.getColor(context, R.color.red_flamingo))
            }
        }

        isAllSelected = allSelected
    }

    /**
     * The dialog only informs the user: OK just closes it, and the selection flag stays as it was.
     */
    private fun showDialog() {
        val dialog: AlertDialog =
            MaterialAlertDialogBuilder(activity!!, R.style.Widget_App_AlertDialogTheme)
                .setTitle(StringUtils.getString(R.string.needs_completion))
                .setMessage(StringUtils.getString(R.string.check_all_items_continue_job_please))
                .setCancelable(true)
                .setPositiveButton(context!!.getString(R.string.ok)) { _, _ -> }
                .create()
        dialog.show()
    }

    private fun continueToNext() {
        // The cast requires this fragment to be hosted by a WalkthroughLandingFragment and throws
        // otherwise.
        val parent = parentFragment as WalkthroughLandingFragment
         // PODS_LOADING goes on to damages, while any other service type goes to photo upload with
         // PODS_UNLOADING passed in.
         if (props.serviceType == WalkthroughLandingFragment.ServiceType.PODS_LOADING) {
            parent.displayDamages(WalkthroughLandingFragment.ServiceType.PODS_LOADING)
         } else {
             parent.displayPhotoUpload(WalkthroughLandingFragment.ServiceType.PODS_UNLOADING)
         }
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
