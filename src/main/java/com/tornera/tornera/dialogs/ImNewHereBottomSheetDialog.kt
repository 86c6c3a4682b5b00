/*
 * Bottom sheet with two buttons, one for new recruits and one for becoming a pro, that pass taps
 * to a listener interface. Unlike the other sheets here, it does not dismiss itself on a tap, so
 * the listener decides what happens next.
 */
package com.tornera.tornera.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.tornera.tornera.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The listener is a constructor argument, so a sheet the system recreates through the
 * no-argument constructor has none, and its buttons do nothing.
 */
class ImNewHereBottomSheetDialog(val listener: ImNewHereBottomSheetDialogListenerInterface?) :
    BottomSheetDialogFragment() {

    constructor() : this(null)

    lateinit var newRecruitButton: Button
    lateinit var becomeAProButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating against the container with attachToRoot false applies the layout's root
        // parameters while leaving it to the sheet to add the view.
        val view = inflater.inflate(R.layout.modal_bottom_sheet_new_here, container, false)
        newRecruitButton = view.findViewById(R.id.newRecruitButton)
        newRecruitButton.setOnClickListener { listener?.newRecruitButtonClicked() }
        becomeAProButton = view.findViewById(R.id.becomeAProButton)
        becomeAProButton.setOnClickListener { listener?.becomeAProButtonClicked() }
        return view
    }

    companion object {
        const val TAG = "ModalBottomSheet"
    }
}
