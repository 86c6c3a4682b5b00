/*
 * Shows a checklist of seven pieces of equipment that may be missing from the truck, and passes
 * the checked ones to the photo upload step. onCreateView sizes the scroll area to the screen,
 * builds the item models by pairing equipmentTypeList with missingItems by index, and attaches an
 * adapter that reports taps back through equipmentItemTap. Each tap updates listOfSelectedItems
 * and switches the continue button between its yes and no labels. The system back key and the
 * on-screen back button both run onBackPressed, which makes the parent landing fragment return to
 * the is-the-truck-here step.
 */
package com.tornera.tornera.scenes.premoveflow.premovechildfragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.tornera.type.EquipmentType
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.moveexperience.PreMoveLandingFragment
import com.tornera.tornera.scenes.premoveflow.premovechildfragments.equipmentlist.EquipmentListAdapter
import com.tornera.tornera.scenes.premoveflow.premovechildfragments.equipmentlist.EquipmentListItem
import com.tornera.tornera.scenes.premoveflow.premovechildfragments.equipmentlist.EquipmentListItemListener
import redux.api.Store

class PreMoveTruckInventoryFragment(controllingActivity: FragmentActivity) :
    BaseFragment(), Store.Subscriber, ContextState, EquipmentListItemListener {

    /**
     * The title and message are read from the activity passed in at construction, so they are
     * fixed before the fragment is attached.
     */
    override val contextTitle = controllingActivity.getString(R.string.pre_move)
    override val contextMessage = controllingActivity.getString(R.string.truck_and_equipment)

    private lateinit var promptTextView: TextView
    private lateinit var possibleMissingItemsRecyclerView: RecyclerView
    private lateinit var equipmentListAdapter: EquipmentListAdapter
    private lateinit var possibleMissingItemsScrollView: NestedScrollView
    /**
     * Set in onCreateView from the display metrics. It stays 0 if the activity is missing.
     */
    private var displayHeight = 0
    private lateinit var continueButton: Button

    /**
     * Rebuilt on every onCreateView. checkForNoItems reads isChecked from these same models to
     * choose the button label.
     */
    private var equipmentItemsList : MutableList<EquipmentListItem.Model> = mutableListOf()
    /**
     * Kept in tap order. The continue button passes the equipment types to the next step in this
     * order.
     */
    private val listOfSelectedItems = mutableListOf<EquipmentListItem.Model>()
    /**
     * Paired by index with missingItems, so both lists must keep the same length and order. For
     * example, index 1 pairs HAND_TRUCK with the equipment_hand_truck string, and an extra type
     * with no matching label would overrun missingItems.
     */
    private val equipmentTypeList = listOf(
        EquipmentType.APPLIANCE_DOLLY, EquipmentType.HAND_TRUCK, EquipmentType.MOVING_BLANKETS,
        EquipmentType.RATCHET_STRAPS, EquipmentType.WRAP, EquipmentType.TOOLKIT, EquipmentType.DOLLIES)

    private val missingItems = arrayListOf(
        controllingActivity.getString(R.string.equipment_dolly),
        controllingActivity.getString(R.string.equipment_hand_truck),
        controllingActivity.getString(R.string.equipment_blankets),
        controllingActivity.getString(R.string.equipment_ratchet_straps),
        controllingActivity.getString(R.string.equipment_plastic_wrap),
        controllingActivity.getString(R.string.equipment_toolkit),
        controllingActivity.getString(R.string.equipment_chicago_dollies)
    )

    override fun onStateChanged() {
        TODO("Not yet implemented")
    }

    override val contextMessageRequiresFormat = false
    override val contextIconIsLarge = false
    override val contextIsShowingActiveTime = false
    override val contextIsShowingStartDateTime = false
    override val contextLogoIsShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled and tied to this fragment's lifecycle, so the system back key
        // runs the same onBackPressed as the on-screen back button.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.item_checklist_with_prompt_and_button, container, false)
        promptTextView = view.findViewById(R.id.promptTextView)
        possibleMissingItemsScrollView = view.findViewById(R.id.checkListScrollView)
        continueButton = view.findViewById(R.id.truckInventoryContinueButton)
        val backButtonImageView: ImageView = view.findViewById(R.id.backButton)
        val metrics = DisplayMetrics()
        // Fills metrics with the full display height in pixels. If the activity is null, the
        // metrics stay at zero.
        this.activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        this@PreMoveTruckInventoryFragment.displayHeight = metrics.heightPixels

        // With a scaledDensity of 3.0 the offset is 600 px, so a 2400 px display gives an 1800 px
        // scroll view. The width is kept from the inflated params, but the params are replaced
        // with LinearLayout params.
        val offset = (200 * metrics.scaledDensity).toInt()
        val scrollViewHeight = displayHeight - offset
        val scrollViewParams = LinearLayout.LayoutParams(
            possibleMissingItemsScrollView.layoutParams.width,
            scrollViewHeight
        )
        possibleMissingItemsScrollView.layoutParams = scrollViewParams

        backButtonImageView.setOnClickListener { onBackPressed() }

        // Maps the selected models to their equipment types. The list is empty when nothing is
        // checked. The cast requires the fragment to be hosted inside PreMoveLandingFragment.
        continueButton.setOnClickListener {
            val tempList = mutableListOf<EquipmentType>()

            for (equipment in listOfSelectedItems) {
                tempList.add(equipment.equipmentType)
            }

            (this.parentFragment as PreMoveLandingFragment).displayUploadPhotoFragment(tempList)
        }

        // The models and adapter are only built while the fragment is attached to an activity.
        this.activity?.let {

            // Clearing first stops the seven rows from being added again when the view is
            // recreated. Every item starts unchecked.
            if (equipmentItemsList.isNotEmpty())  equipmentItemsList.clear()

            equipmentTypeList.forEachIndexed { index, equipmentType ->
                equipmentItemsList.add(EquipmentListItem.Model(equipmentType, missingItems[index], false))
            }

            // Bold the word "missing" in the prompt
            val promptTextString = promptTextView.text
            val spannableString = SpannableStringBuilder(promptTextString)
            val promptTextWord = promptTextString.indexOf("missing")
            // The bold span covers the 7 characters of "missing", starting where the word is found
            // in the prompt.
            spannableString.setSpan(StyleSpan(Typeface.BOLD), promptTextWord, promptTextWord + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            promptTextView.setText(spannableString, TextView.BufferType.SPANNABLE)

            possibleMissingItemsRecyclerView = view.findViewById(R.id.checklistRecyclerView)
            // This fragment is passed as the listener, so row taps arrive at equipmentItemTap.
            equipmentListAdapter = EquipmentListAdapter(it, equipmentItemsList, this@PreMoveTruckInventoryFragment)
            possibleMissingItemsRecyclerView.adapter = equipmentListAdapter
            possibleMissingItemsRecyclerView.layoutManager = LinearLayoutManager(context)
        }

        return view
    }

    /**
     * Builds a new instance of the previous step. It animates only when the icon size differs
     * between the two steps. The parent replaces the child, sets up the flow state, then fades in
     * the active time, in that order.
     */
    fun onBackPressed() {
        activity?.let {
            val parentFragment = (this.parentFragment as PreMoveLandingFragment)
            val previousFragment = PreMoveIsTruckHereFragment(it)
            val needsAnimation = (previousFragment.contextIconIsLarge != contextIconIsLarge)
            parentFragment.backPressedReplaceChildFragmentWith(previousFragment)
            parentFragment.setupFlowStateFor(previousFragment, needsAnimation)
            parentFragment.fadeInActiveTime()
        }
    }

    override fun shouldShowActionBar(): Boolean = false
    override fun titleForActionBar(): String = ""

    /**
     * Checking any item sets the yes-continue label. Unchecking sets no-continue only once every
     * model is unchecked. A checked item is added to the selection and an unchecked one is
     * removed.
     */
    override fun equipmentItemTap(item: EquipmentListItem.Model, position: Int) {
        if (item.isChecked){
            continueButton.text = this.getText(R.string.yes_continue)
        }else{
            checkForNoItems()
        }

        if (item.isChecked) {
            listOfSelectedItems.add(item)
        }

        if (!item.isChecked) {
            listOfSelectedItems.remove(item)
        }
    }

    private fun checkForNoItems(){
        // none() is also true for an empty list, so an empty checklist shows the no-continue
        // label.
        val allEquipmentUnchecked: Boolean = equipmentItemsList.none { it.isChecked }
        if (allEquipmentUnchecked) continueButton.text = this.getText(R.string.no_continue)
    }
}
