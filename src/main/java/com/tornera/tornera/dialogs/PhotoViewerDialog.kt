/*
 * Shows up to eight photos in a bottom sheet that opens at full height, with one fixed layout slot
 * per photo. Each slot has its own delete button. onCreateView binds the slots into
 * photoLayoutList in order, so slot i shows photoList[i]. updateViewForPhotoList then fills the
 * used slots and hides the rest. A delete sends the photo's Uri to the callback given through
 * setCallback and closes the sheet, so the owner changes its own list; the sheet never edits
 * photoList.
 */
package com.tornera.tornera.dialogs

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tornera.tornera.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PhotoViewerDialog(val photoList: List<Uri>) : BottomSheetDialogFragment(){

    /**
     * Fragment recreation goes through a no-argument constructor. An instance made this way starts
     * with no photos, so every slot is hidden.
     */
    constructor() : this(emptyList())

    /**
     * Stays null until setCallback is called. With no callback, a delete tap still closes the
     * sheet but removes nothing.
     */
    private var callback: PhotoViewerActionsInterface? = null
    lateinit var cancelTextView: TextView
    val photoLayoutList: MutableList<ConstraintLayout> = mutableListOf()

    lateinit var photoLayoutOne: ConstraintLayout
    lateinit var photoLayoutTwo: ConstraintLayout
    lateinit var photoLayoutThree: ConstraintLayout
    lateinit var photoLayoutFour: ConstraintLayout
    lateinit var photoLayoutFive: ConstraintLayout
    lateinit var photoLayoutSix: ConstraintLayout
    lateinit var photoLayoutSeven: ConstraintLayout
    lateinit var photoLayoutEight: ConstraintLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  View.inflate(context, R.layout.dialog_photo_viewer, null)

        cancelTextView = view.findViewById(R.id.cancelTextView)
        cancelTextView.setOnClickListener {
            dismiss()
        }

        photoLayoutOne = view.findViewById(R.id.photoLayoutOne)
        photoLayoutTwo = view.findViewById(R.id.photoLayoutTwo)
        photoLayoutThree = view.findViewById(R.id.photoLayoutThree)
        photoLayoutFour = view.findViewById(R.id.photoLayoutFour)
        photoLayoutFive = view.findViewById(R.id.photoLayoutFive)
        photoLayoutSix = view.findViewById(R.id.photoLayoutSix)
        photoLayoutSeven = view.findViewById(R.id.photoLayoutSeven)
        photoLayoutEight = view.findViewById(R.id.photoLayoutEight)
        // The order of this list decides which photo index each slot shows.
        photoLayoutList.addAll(listOf(photoLayoutOne, photoLayoutTwo, photoLayoutThree, photoLayoutFour, photoLayoutFive, photoLayoutSix, photoLayoutSeven, photoLayoutEight))

        photoLayoutList.forEachIndexed { index, constraintLayout ->
            constraintLayout.findViewById<ImageView>(R.id.deleteImageView)
                .setOnClickListener {
                    // This check stops taps on slots past the end of the list from reading out of
                    // range, for example slot 5 when there are 3 photos.
                    if (photoList.size > index) {
                        callback?.deletePhotoFromList(photoList[index])
                        dismiss()
                    }

                    // This runs even after dismiss and redraws the slots from photoList, which has
                    // not changed.
                    updateViewForPhotoList()
                }
        }

        updateViewForPhotoList()

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { dialogInterface ->
                val d = dialogInterface as BottomSheetDialog
                // The Material bottom sheet container; setting its height to MATCH_PARENT and
                // expanding it makes the sheet open at full height instead of peeking.
                val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    setupFullHeight(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet theme is set here, before the dialog is built, because onCreateDialog reads it
        // through theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * photoList must hold at most eight entries, one per slot. For example, with 3 photos, slots 0
     * to 2 get images and are made visible, and slots 3 to 7 are hidden.
     */
    private fun updateViewForPhotoList() {
        photoList.forEachIndexed { index, uri ->
            photoLayoutList[index].findViewById<ImageView>(R.id.primaryImageView).setImageURI(uri)
            photoLayoutList[index].visibility = View.VISIBLE
        }

        if (photoList.size < photoLayoutList.size) {
            photoLayoutList.forEachIndexed { index, constraintLayout ->
                if (index > photoList.size - 1) {
                    constraintLayout.visibility = View.GONE
                }
            }
        }
    }

    fun setCallback(callback: PhotoViewerActionsInterface?) {
        this.callback = callback
    }
}
