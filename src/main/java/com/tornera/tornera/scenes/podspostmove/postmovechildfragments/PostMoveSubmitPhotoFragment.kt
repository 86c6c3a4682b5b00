/*
 * Shows a photo the user just picked, lets them delete it, and submits it to the parent flow.
 * newInstance stores Props in the arguments, onCreate reads them back and registers the back
 * handler, and onCreateView turns the URI string into the first entry of photoURIList and draws
 * it. photoURIList and photoTileList are matched by index: the URI at position i is drawn in tile
 * i, and tiles without a URI are hidden. Submitting turns every held URI into byte arrays and
 * passes them to PODSPostMoveParentFragment.addPhotosThenNext. Going back, or deleting the last
 * photo, swaps this screen for a new PostMoveUploadPhotoFragment through the parent.
 */
package com.tornera.tornera.scenes.podspostmove.postmovechildfragments

import android.net.Uri
import android.os.Bundle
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
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragmentInterface
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.podspostmove.PODSPostMoveParentFragment
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.io.Serializable

class PostMoveSubmitPhotoFragment : BaseFragment(), ContextState,
    BottomSheetPhotosDialogFragmentInterface {

    companion object Static {
        /**
         * Use this instead of the constructor: onCreate casts the "props" argument to Props, and a
         * fragment without that entry throws there.
         */
        fun newInstance(props: Props): PostMoveSubmitPhotoFragment {
            val postMoveSubmitPhotoFragment = PostMoveSubmitPhotoFragment()
            val bundle = Bundle()
            bundle.putSerializable("props", props)
            postMoveSubmitPhotoFragment.arguments = bundle
            return postMoveSubmitPhotoFragment
        }
    }

    data class Props(
        val photoUriString: String
    ) : Serializable

    /**
     * Set in onCreate and first read in onCreateView, which the fragment lifecycle always runs
     * later.
     */
    private lateinit var props: Props

    // Views
    private lateinit var submitButton: Button
    private lateinit var uploadedPhotoTileOne: LinearLayout
    private lateinit var addPhotoTile: LinearLayout
    private lateinit var uploadedPhotosNestedScrollView: NestedScrollView

    // Variables
    override val contextTitle = StringUtils.getString(R.string.post_move)
    override var contextMessage = StringUtils.getString(R.string.walkthrough_PODS_submit_loaded_photo)
    override val contextMessageRequiresFormat = true
    override val contextIconIsLarge = false
    override val contextIsShowingActiveTime = true
    override val contextIsShowingStartDateTime = false
    override val contextLogoIsShowing = false

    /**
     * Holds the photos that will be submitted. It can grow through onPhotoSelected, but only as
     * many as there are tiles get drawn.
     */
    private var photoURIList = mutableListOf<Uri>()
    /**
     * Holds only uploadedPhotoTileOne, so at most one photo is visible.
     */
    private var photoTileList = mutableListOf<LinearLayout>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = arguments
        // A null or missing bundle makes this cast throw instead of leaving props unset.
        props = extras?.getSerializable("props") as Props

        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Passing this as the owner ties the callback to the fragment's lifecycle, so it stops
        // handling back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.item_submit_photos, container, false)

        view.findViewById<LinearLayout>(R.id.progressViewLinearLayoutTwoDots).visibility = View.GONE

        uploadedPhotosNestedScrollView = view.findViewById(R.id.uploadedPhotosNestedScrollView)

        val backButtonImageView = view.findViewById<ImageView>(R.id.backButton)
        submitButton = view.findViewById(R.id.primaryButton)
        submitButton.setOnClickListener {
            submitAndTransition()
        }

        uploadedPhotoTileOne = view.findViewById(R.id.photoAddedOne)
        addPhotoTile = view.findViewById(R.id.addPhotoTile)
        // The add tile is hidden, so this screen draws no control for picking more photos.
        addPhotoTile.visibility = View.GONE

        photoTileList.addAll(listOf(uploadedPhotoTileOne))

        val photoUri = Uri.parse(props.photoUriString)
        addPhotoToUI(photoUri)
        setupDelete()

        backButtonImageView.setOnClickListener { onBackPressed() }

        return view
    }

    private fun addPhotoToUI(uri: Uri) {
        photoURIList.add(uri)
        updateAllPhotoTiles()
    }

    /**
     * Each tile's delete button removes the URI at that tile's own index. Example: one photo, tap
     * delete, removeAt(0) empties the list, and onBackPressed then navigates straight away because
     * there is nothing left to confirm losing.
     */
    private fun setupDelete() {
        photoTileList.forEachIndexed { index, layout ->
            layout.findViewById<TextView>(R.id.deletePhotoTextView).setOnClickListener {
                photoURIList.removeAt(index)
                if (photoURIList.isEmpty()) {
                    onBackPressed()
                }
                updateAllPhotoTiles()
            }
        }
    }

    /**
     * With count 1, tile 0 gets the image and is shown. With count 0, tile 0 is hidden. Tiles are
     * never added or removed, only shown or hidden.
     */
    private fun updateAllPhotoTiles() {
        photoTileList.forEachIndexed { index, layout ->
            val count = photoURIList.size

            val imageView = layout.findViewById<ImageView>(R.id.uploadedPhotoImageView)

            if (index < count) {
                imageView.setImageURI(photoURIList[index])
                layout.visibility = View.VISIBLE
            } else {
                layout.visibility = View.GONE
            }
        }
    }

    /**
     * A confirmation dialog appears only while photos remain. "Yes" leaves, and "No" just cancels
     * the dialog. With an empty list the user leaves at once.
     */
    fun onBackPressed() {
        if (photoURIList.isNotEmpty()) {
            context?.let { aContext ->
                MaterialAlertDialogBuilder(
                    activity!!,
                    R.style.Widget_App_AlertDialogTheme
                )
                    .setTitle(aContext.getString(R.string.are_you_sure_exit))
                    .setMessage(aContext.getString(R.string.are_you_sure_exit_context))
                    .setCancelable(true)
                    .setPositiveButton(aContext.getString(R.string.yes_exit)) { _, _ ->
                        navigateToUploadPhoto()
                    }
                    .setNegativeButton(aContext.getString(R.string.no_stay)) { dialog, _ ->
                        dialog?.cancel()
                    }
                    .create()
                    .show()
            }
        } else {
            navigateToUploadPhoto()
        }
    }

    private fun navigateToUploadPhoto() {
        if (activity != null) {
            val parent: PODSPostMoveParentFragment? = this.parentFragment as? PODSPostMoveParentFragment
            val postMoveUploadPhotoFragment = PostMoveUploadPhotoFragment()

            // Both screens declare contextIconIsLarge false and contextIsShowingActiveTime true,
            // so this is false for the current values.
            val shouldAnimateImageView = (postMoveUploadPhotoFragment.contextIconIsLarge != this.contextIconIsLarge) ||
                (postMoveUploadPhotoFragment.contextIsShowingActiveTime != this.contextIsShowingActiveTime)

            // If the parent is not a PODSPostMoveParentFragment, both calls are skipped and
            // nothing changes.
            parent?.backPressedReplaceChildFragmentWith(postMoveUploadPhotoFragment)
            parent?.setupFlowStateFor(postMoveUploadPhotoFragment, shouldAnimateImageView)
        }
    }

    /**
     * Adds the photo to the list and redraws the tiles. A second photo is kept for submit even
     * though only tile one is drawn.
     */
    override fun onPhotoSelected(uri: Uri) {
        addPhotoToUI(uri)
    }

    /**
     * Sends every URI in photoURIList, not just the visible one. With no context nothing is sent,
     * and a parent of another type makes the cast throw.
     */
    private fun submitAndTransition() {
        context?.let { context ->
            (parentFragment as PODSPostMoveParentFragment).addPhotosThenNext(
                TorneraUtils.getPhotosByteArrayFromURIs(context, photoURIList)
            )
        }
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
