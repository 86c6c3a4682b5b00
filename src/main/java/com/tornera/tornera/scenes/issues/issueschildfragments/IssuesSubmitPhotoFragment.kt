/*
 * Collects damage photos for one job's issue report and shows them in four fixed tiles, then
 * submits them to the parent issues screen. Photos arrive either through the constructor URI or
 * through the bottom-sheet picker's onPhotoSelected callback. Each one is appended to
 * photoURIList, and updateAllPhotoTiles then redraws the tiles, shows or hides the add tile, and
 * resizes the scroll area. Deleting a photo, backing out, or emptying the list hands control back
 * to IssuesUploadPhotoFragment through the parent IssuesLandingFragment. Submitting bumps the
 * job's stored issue count off the main thread before passing the photo bytes to the parent.
 */
package com.tornera.tornera.scenes.issues.issueschildfragments

import android.net.Uri
import android.os.Bundle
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
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragment
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragmentInterface
import com.tornera.tornera.scenes.issues.IssuesLandingFragment
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * photoURI and jobId come in through the constructor, not arguments, so they are not kept if the
 * system recreates the fragment: it then has no photo and a job id with no resting state, so Submit
 * does nothing.
 */
class IssuesSubmitPhotoFragment(private val photoURI: Uri?, val jobId: UUID) : BaseFragment(), ContextState, BottomSheetPhotosDialogFragmentInterface {

    constructor() : this(null, UUID(0, 0))

    override val contextTitle: String = StringUtils.getString(R.string.issues)
    override val contextMessage: String = StringUtils.getString(R.string.damages_take_photo)
    override val contextMessageRequiresFormat: Boolean = true
    override val contextIconIsLarge: Boolean = false
    override val contextLogoIsShowing: Boolean = false
    override val contextIsShowingStartDateTime: Boolean = false
    override val contextIsShowingActiveTime: Boolean = false

    private lateinit var submitButton: Button
    private lateinit var uploadedPhotoTileOne: LinearLayout
    private lateinit var uploadedPhotoTileTwo: LinearLayout
    private lateinit var uploadedPhotoTileThree: LinearLayout
    private lateinit var uploadedPhotoTileFour: LinearLayout
    private lateinit var addPhotoTile: LinearLayout
    private lateinit var uploadedPhotosNestedScrollView: NestedScrollView

    /**
     * Ordered list of chosen photos; the photo at index i is drawn in tile i of photoTileList, so
     * both lists share the same indexing.
     */
    var photoURIList = mutableListOf<Uri>()
    /**
     * Filled in onCreateView in tile order one to four, which fixes each tile's index for drawing
     * and deleting.
     */
    private var photoTileList = mutableListOf<LinearLayout>()
    private var displayHeight: Int = 0

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and registered with this fragment as lifecycle owner, so the
        // system back gesture goes through the same confirm-or-leave logic as the on-screen back
        // button.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val thisView: View = inflater.inflate(R.layout.item_submit_photos, container, false)
        val backButton: ImageView = thisView.findViewById(R.id.backButton)

        submitButton = thisView.findViewById(R.id.primaryButton)
        submitButton.setOnClickListener {
            submitAndTransition()
        }

        uploadedPhotosNestedScrollView = thisView.findViewById(R.id.uploadedPhotosNestedScrollView)

        uploadedPhotoTileOne = thisView.findViewById(R.id.photoAddedOne)
        uploadedPhotoTileTwo = thisView.findViewById(R.id.photoAddedTwo)
        uploadedPhotoTileThree = thisView.findViewById(R.id.photoAddedThree)
        uploadedPhotoTileFour = thisView.findViewById(R.id.photoAddedFour)
        addPhotoTile = thisView.findViewById(R.id.addPhotoTile)
        addPhotoTile.setOnClickListener {
            displayBottomSheetDialogFragment()
        }

        photoTileList.addAll(listOf(uploadedPhotoTileOne, uploadedPhotoTileTwo, uploadedPhotoTileThree, uploadedPhotoTileFour))

        // The photo this fragment was built with, if any, is always the first entry in photoURIList.
        photoURI?.let { addPhotoToUI(it) }
        // Has to run after photoTileList is filled, because it attaches the delete listeners by
        // iterating that list.
        setupDelete()

        backButton.setOnClickListener {
            onBackPressed()
        }

        return thisView
    }



    /**
     * The picker returns its result through onPhotoSelected, because this fragment is set as its
     * callback.
     */
    private fun displayBottomSheetDialogFragment() {
        val imagePickerDialogFragment =
            BottomSheetPhotosDialogFragment.newInstance("Add another photo")
        imagePickerDialogFragment.callback = this
        imagePickerDialogFragment.show(activity?.supportFragmentManager!!, imagePickerDialogFragment.tag)
    }


    /**
     * The photo is appended before the redraw, so the new photo's tile index is the list size
     * minus one.
     */
    private fun addPhotoToUI(photoUri: Uri) {
        this.photoURIList.add(photoUri)
        updateAllPhotoTiles()
    }

    /**
     * With scaledDensity 2, two photos and a 1920 px display, the height is 560 + 320 = 880, below
     * the 1920 − 560 = 1360 cap. With four photos on a 1000 px display, 560 + 640 = 1200 is
     * clamped to 440.
     */
    private fun manageDisplayHeightForDevice() {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        displayHeight = displayMetrics.heightPixels

        // Grow the photo list with each photo, but leave 280sp of the screen for the rest of the layout
        val fixedContentHeight = (280 * displayMetrics.scaledDensity).toInt()
        val variableContentHeight = (photoURIList.size * 80 * displayMetrics.scaledDensity).toInt()
        var contentHeight = fixedContentHeight + variableContentHeight
        val contentMaxHeight = displayHeight - (280 * displayMetrics.scaledDensity).toInt()
        if (contentHeight >= contentMaxHeight) contentHeight = contentMaxHeight

        // The width is kept from the existing params, but the params are replaced with
        // LinearLayout.LayoutParams, so any margins set on the view are dropped. The layout's
        // weight of 1 is kept, so where less is left than this height the list gives way, not Submit.
        uploadedPhotosNestedScrollView.layoutParams = LinearLayout.LayoutParams(uploadedPhotosNestedScrollView.layoutParams.width, contentHeight, 1f)
    }

    /**
     * Each listener removes the URI at its tile's fixed index. Because visible tiles always run
     * from 0 with no gaps, this is the photo that tile shows, and later photos shift down one tile
     * on the redraw. When the last photo is removed, onBackPressed finds the list empty and
     * navigates away without asking.
     */
    private fun setupDelete() {
        for (photoTileItem in photoTileList.withIndex()) {
            val deletePhotoTextView: TextView = photoTileItem.value.findViewById(R.id.deletePhotoTextView)
            deletePhotoTextView.setOnClickListener {
                photoURIList.removeAt(photoTileItem.index)
                if (photoURIList.isEmpty()) { onBackPressed() }
                updateAllPhotoTiles()
            }
        }
    }

    /**
     * Tiles whose index is below the photo count get their image and are shown; the rest are set
     * to GONE so they take no space. The add tile is hidden only when the count exactly equals
     * maxNumDamagePhotos.
     */
    private fun updateAllPhotoTiles() {
        for (photoTileItem in photoTileList.withIndex()) {
            val photosAddedCount = photoURIList.size
            val photoItem: ImageView = photoTileItem.value.findViewById(R.id.uploadedPhotoImageView)
            if (photoTileItem.index < photosAddedCount) {
                photoItem.setImageURI(photoURIList[photoTileItem.index])
                photoTileItem.value.visibility = View.VISIBLE
            }
            else {
                photoTileItem.value.visibility = View.GONE
            }
        }

        if (photoURIList.size == IssuesLandingFragment.Info.maxNumDamagePhotos) {
            addPhotoTile.visibility = View.GONE
        }
        else {
            addPhotoTile.visibility = View.VISIBLE
        }
        manageDisplayHeightForDevice()
    }

    /**
     * With photos chosen, the user is asked to confirm before leaving, and choosing to stay only
     * cancels the dialog. With no photos, navigation happens at once. If the fragment has no
     * context, nothing happens.
     */
    fun onBackPressed() {
        if (photoURIList.isNotEmpty()) {
            val ctx = context
            if (ctx != null) {
                val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.Widget_App_AlertDialogTheme)
                builder.setTitle(ctx.getString(R.string.are_you_sure_exit))
                    .setMessage(ctx.getString(R.string.are_you_sure_exit_context))
                    .setCancelable(true)
                    .setPositiveButton(ctx.getString(R.string.yes_exit)
                    ) { _, _ ->
                        navigateToUploadPhoto()
                    }
                    .setNegativeButton(ctx.getString(R.string.no_stay)
                    ) { dialog, _ -> dialog?.cancel() }
                    builder.create().show()
            }
        }
        else {
            navigateToUploadPhoto()
        }
    }

    /**
     * The parent must be an IssuesLandingFragment, since the hard cast throws otherwise. The new
     * child replaces this one first, and then the parent's bottom message is set up for it.
     */
    private fun navigateToUploadPhoto() {
        if (activity != null) {
            val issuesLandingFragment = parentFragment as IssuesLandingFragment
            val fragment = IssuesUploadPhotoFragment()
            issuesLandingFragment.backPressedReplaceChildFragmentWith(fragment)
            issuesLandingFragment.setupBottomMessageFor(fragment)
        }
    }

    override fun onPhotoSelected(uri: Uri) {
        addPhotoToUI(uri)
    }

    /**
     * The context is captured before launching, so the later byte conversion uses it even from the
     * background work. If no resting state exists for jobId, neither the count update nor the
     * submit happens.
     */
    private fun submitAndTransition() {
        val ctx = context
        if (ctx != null) {
            val jobRestingStateDao = AppDatabase.getDatabase(ctx).jobRestingStateDAO()
            GlobalScope.launch(Dispatchers.IO) {
                val job = jobRestingStateDao.getJobRestingState(jobId.toString())
                job?.let { jobRestingState ->
                    jobRestingStateDao.setIssuesCount(jobId.toString(), jobRestingState.issuesCount.plus(1))
                    GlobalScope.launch(Dispatchers.Main) {
                        // A safe cast is used here, unlike in navigateToUploadPhoto, so a missing
                        // or different parent just skips the submit instead of throwing.
                        val issuesLandingFragment = parentFragment as? IssuesLandingFragment
                        issuesLandingFragment?.submitIssueWithPhotos(TorneraUtils.getPhotosByteArrayFromURIs(ctx, photoURIList))
                    }
                }
            }
        }
    }
}
