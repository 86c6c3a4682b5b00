/*
 * Starts the post-move photo step by offering a camera button and a gallery button through
 * ImagePickerManager. On creation it reports its flow state to PODSPostMoveParentFragment. A
 * picked photo comes back through onPhotoPicked, and its URI is handed to the parent's
 * displaySubmitPhoto, which leads on to the submit screen. Back sends the parent to its resting
 * state.
 */
package com.tornera.tornera.scenes.podspostmove.postmovechildfragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.podspostmove.PODSPostMoveParentFragment
import com.tornera.tornera.utils.ImagePickerManager
import com.tornera.tornera.utils.StringUtils

class PostMoveUploadPhotoFragment : BaseFragment(), ContextState, ImagePickerManager.Listener {

    // Views
    private lateinit var backButtonImageView: ImageView
    private lateinit var photoUploadLinearLayout: LinearLayout
    private lateinit var progressViewLinearLayoutTwoDots: LinearLayout
    private lateinit var uploadPhotosInstructionsTextView: TextView
    private lateinit var cameraButtonLinearLayout: LinearLayout
    private lateinit var photoLibraryButtonLinearLayout: LinearLayout

    // Variables
    override val contextTitle = StringUtils.getString(R.string.post_move)
    override var contextMessage = StringUtils.getString(R.string.post_move_upload_picture)
    override val contextMessageRequiresFormat = false
    override val contextIconIsLarge = false
    override val contextIsShowingActiveTime = true
    override val contextIsShowingStartDateTime = false
    override val contextLogoIsShowing = false

    /**
     * This fragment is passed as both the host and the listener, so results arrive in
     * onPhotoPicked.
     */
    private val imagePickerManager: ImagePickerManager = ImagePickerManager(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (parentFragment as PODSPostMoveParentFragment).setupFlowStateFor(this, false)

        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Owned by this fragment's lifecycle, so the handler goes away once the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.item_upload_photos, container, false)

        backButtonImageView = view.findViewById(R.id.backButton)
        photoUploadLinearLayout = view.findViewById(R.id.photoUploadLinearLayout)
        progressViewLinearLayoutTwoDots = view.findViewById(R.id.progressViewLinearLayoutTwoDots)
        uploadPhotosInstructionsTextView = view.findViewById(R.id.uploadPhotosInstructionsTextView)

        // Hides the progress dots, as the submit screen does in the same layout slot.
        progressViewLinearLayoutTwoDots.visibility = View.GONE

        uploadPhotosInstructionsTextView.text =
            StringUtils.getString(R.string.post_move_full_area)

        backButtonImageView.visibility = View.VISIBLE

        cameraButtonLinearLayout = photoUploadLinearLayout.findViewById(R.id.cameraLinearLayout)
        photoLibraryButtonLinearLayout =
            photoUploadLinearLayout.findViewById(R.id.photoUploadLinearLayout)

        backButtonImageView.setOnClickListener { onBackPressed() }
        cameraButtonLinearLayout.setOnClickListener { imagePickerManager.takePhotoFromCamera() }
        photoLibraryButtonLinearLayout.setOnClickListener {
            imagePickerManager.choosePhotoFromGallery()
        }

        return view
    }

    fun onBackPressed() {
        if (activity != null) {
            val parent: PODSPostMoveParentFragment? = this.parentFragment as? PODSPostMoveParentFragment
            // No photo is held on this screen yet, so it leaves without asking for confirmation.
            // With no activity or a different parent, nothing happens.
            parent?.transitionToRestingState(false)
        }
    }

    /**
     * Forwards the URI without reading it. If the parent is not a PODSPostMoveParentFragment, the
     * picked photo is dropped.
     */
    override fun onPhotoPicked(uri: Uri) {
        val parent: PODSPostMoveParentFragment? = this.parentFragment as? PODSPostMoveParentFragment

        parent?.displaySubmitPhoto(uri)
    }

    /**
     * Both photo screens hide the action bar.
     */
    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
