/*
 * Runs the walkthrough step where the user ticks which PODS equipment items are present. Each time
 * the selection changes, PodsEquipmentListAdapter passes the whole list of label/checked pairs to
 * equipmentListSelection. That method stores the list, sets the missing-equipment text and colour,
 * and updates isAllSelected. Continue goes straight on when every item is checked; otherwise a
 * dialog proceeds on OK or after a timeout. continueToNext maps unchecked positions 0–2 to
 * PodsEquipmentType values for the parent WalkthroughLandingFragment. It needs the adapter to have
 * reported a list first.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.tornera.type.PodsEquipmentType
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.StringUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.base.Ascii

class WalkthroughPODSEquipmentFragment: BaseFragment(), ContextState {

    override val contextTitle: String = Ascii.toUpperCase(StringUtils.getString(R.string.walkthrough))
    override val contextMessage: String = StringUtils.getString(R.string.walkthrough_PODS_equipment_title)
    override val contextLogoIsShowing = false
    override val contextIconIsLarge = false
    override val contextIsShowingActiveTime = true
    override val contextIsShowingStartDateTime = false
    override val contextMessageRequiresFormat = false

    /**
     * Latest selection from the adapter, assigned only in equipmentListSelection; continueToNext
     * reads positions 0, 1 and 2.
     */
    private lateinit var equipmentItems: MutableList<Pair<String, Boolean>>
    /**
     * Starts false, so Continue shows the dialog until the adapter reports every item checked.
     */
    private var isAllSelected : Boolean = false
    private lateinit var missingEquipmentItemsTextView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var continueButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.item_walkthrough_pods_equipment, container, false)
        // Starts with the missing-equipment text; its colour changes only once a selection is
        // reported.
        missingEquipmentItemsTextView = v.findViewById(R.id.missingEquipmentCountTextView)
        missingEquipmentItemsTextView.text = StringUtils.getString(R.string.walkthrough_PODS_missing_equipment)
        continueButton = v.findViewById(R.id.primaryButton)
        recyclerView = v.findViewById(R.id.podsEquipmentRecyclerView)
        return v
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
        
        val context = view.context

        // Each report is copied with toMutableList before it is stored.
        val adapter = PodsEquipmentListAdapter(context) { equipmentListSelection(it.toMutableList()) }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun shouldShowActionBar() = false

    internal fun equipmentListSelection(list: MutableList<Pair<String, Boolean>>) {
        equipmentItems = list

        // all returns true on an empty list, so an empty report counts as everything selected.
        val allTrue = list.all { it.second }

        // Without a context the label is left as is, but isAllSelected is still updated below.
        context?.let {
            if (allTrue) {
                missingEquipmentItemsTextView.text = StringUtils.getString(R.string.walkthrough_PODS_no_missing_equipment)
                missingEquipmentItemsTextView.setTextColor(ContextCompat.getColor(it,R.color.neutral_charcoal))
            } else {
                missingEquipmentItemsTextView.text = StringUtils.getString(R.string.walkthrough_PODS_missing_equipment)
                missingEquipmentItemsTextView.setTextColor(ContextCompat.getColor(it,R.color.red_flamingo))
            }
        }
        isAllSelected = allTrue
    }

    private fun showDialog() {
        // The !! on activity and getContext() throw if the dialog is requested while detached.
        val dialog = MaterialAlertDialogBuilder(activity!!, R.style.Widget_App_AlertDialogTheme)
                .setTitle(StringUtils.getString(R.string.walkthrough_PODS_missing_title))
                .setMessage(R.string.contacted_hq)
                .setCancelable(true)
                .setPositiveButton(getContext()!!.getString(R.string.ok)) { _, _ ->
                    continueToNext()
                }
                .create()

        // Auto-dismiss the dialog and move on if the user hasn't responded
        val mainHandler = Handler(Looper.getMainLooper())
        // Cancelling the dialog (back or tapping outside) or pressing OK dismisses it, so the
        // isShowing check makes the timer do nothing. Cancelling leaves the user on this step, and
        // OK does not continue twice.
        val runnable = Runnable {
            if (dialog.isShowing) {
                dialog.dismiss()
                if (isAdded) continueToNext()
            }
        }
        // The delay is in milliseconds: 3600 ms is 3.6 seconds after posting.
        mainHandler.postDelayed(runnable, 3600)
        dialog.show()
    }

    private fun continueToNext() {
        val parent = parentFragment as WalkthroughLandingFragment

        val missingEquipment = mutableListOf<PodsEquipmentType>()
        // Positions are fixed, so the adapter's order decides the type. For example,
        // [(a,true),(b,false),(c,false)] gives [TOOLKIT, TWO_ROLL_OF_STRETCH_WRAP]; entries after
        // index 2 are ignored.
        if (!equipmentItems[0].second) missingEquipment.add(PodsEquipmentType.SHOULDER_DOLLY)
        if (!equipmentItems[1].second) missingEquipment.add(PodsEquipmentType.TOOLKIT)
        if (!equipmentItems[2].second) missingEquipment.add(PodsEquipmentType.TWO_ROLL_OF_STRETCH_WRAP)

        // When every item is checked this passes an empty list.
        parent.saveMissingEquipmentAndDisplayNext(missingEquipment)
    }
}
