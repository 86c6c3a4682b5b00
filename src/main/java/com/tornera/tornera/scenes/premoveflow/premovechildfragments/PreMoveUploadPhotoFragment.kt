/*
 * Lets the user add a photo of the truck from the camera or the gallery through
 * ImagePickerManager. The chosen image's uri goes to the parent landing fragment, which shows the
 * submit step. The system back key and the on-screen back button both run onBackPressed. It
 * returns to a new truck inventory step, so that step's checklist starts unchecked again.
 */
package com.tornera.tornera.scenes.premoveflow.premovechildfragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.moveexperience.PreMoveLandingFragment
import com.tornera.tornera.utils.ImagePickerManager

class PreMoveUploadPhotoFragment(
    controllingActivity: FragmentActivity,
    private val isTruckEmpty: Boolean = false
) : BaseFragment(), ContextState, ImagePickerManager.Listener {
    override val contextTitle = controllingActivity.getString(R.string.pre_move)
    override val contextMessage = controllingActivity.getString(R.string.upload_photo_truck)
    override val contextIconIsLarge = false
    /**
     * Active time is shown here but not on the inventory step, so going back from here always
     * animates.
     */
    override val contextIsShowingActiveTime = true
    override val contextIsShowingStartDateTime = false
    override val contextLogoIsShowing = false

    private lateinit var backButtonImageView: ImageView
    private lateinit var photoLibraryButtonLinearLayout: LinearLayout
    private lateinit var photoUploadLinearLayout: LinearLayout
    private lateinit var cameraButtonLinearLayout: LinearLayout
    private lateinit var progressViewLinearLayoutThreeDots: LinearLayout
    private lateinit var uploadPhotosInstructionsTextView: TextView
    /**
     * Created with this fragment as both host and listener, so results from the camera or gallery
     * come back through onPhotoPicked.
     */
    private val imagePickerManager = ImagePickerManager(this, this)
    override val contextMessageRequiresFormat = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled and tied to this fragment's lifecycle, so the system back key
        // and the back button behave the same.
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

        val view = inflater.inflate(R.layout.item_upload_photos, container, false)
        backButtonImageView = view.findViewById(R.id.backButton)
        uploadPhotosInstructionsTextView = view.findViewById(R.id.uploadPhotosInstructionsTextView)
        photoUploadLinearLayout = view.findViewById(R.id.photoUploadLinearLayout)
        cameraButtonLinearLayout = photoUploadLinearLayout.findViewById(R.id.cameraLinearLayout)
        photoLibraryButtonLinearLayout =
            photoUploadLinearLayout.findViewById(R.id.photoUploadLinearLayout)
        progressViewLinearLayoutThreeDots = view.findViewById(R.id.progressViewLinearLayoutThreeDots)
        // The three-dot progress row is made visible each time the view is created.
        progressViewLinearLayoutThreeDots.visibility = View.VISIBLE

        backButtonImageView.setOnClickListener { onBackPressed() }

        val context: Context? = this.activity
        // If the fragment is not attached, context is null and the instruction text is set to
        // null.
        uploadPhotosInstructionsTextView.text = context?.getString(R.string.include_items_in_photo)

        cameraButtonLinearLayout.setOnClickListener {
            imagePickerManager.takePhotoFromCamera()
        }

        photoLibraryButtonLinearLayout.setOnClickListener {
            imagePickerManager.choosePhotoFromGallery()
        }

        return view
    }

    fun onBackPressed() {
        this.activity?.let {
            val parentFragment = this.parentFragment as PreMoveLandingFragment
            val previousFragment = PreMoveTruckInventoryFragment(it)
            // The inventory step hides active time while this step shows it, so this is always
            // true. Unlike the inventory step's back handling, this does not call
            // fadeInActiveTime.
            val needsAnimation =
                (previousFragment.contextIconIsLarge != contextIconIsLarge)
                        || (previousFragment.contextIsShowingActiveTime != contextIsShowingActiveTime)
            parentFragment.backPressedReplaceChildFragmentWith(previousFragment)
            parentFragment.setupFlowStateFor(previousFragment, needsAnimation)
        }
    }

    override fun shouldShowActionBar(): Boolean = false

    /**
     * The safe cast means nothing happens with the uri unless the parent is a
     * PreMoveLandingFragment.
     */
    override fun onPhotoPicked(uri: Uri) {
        (parentFragment as? PreMoveLandingFragment)?.displaySubmitPhotoFragment(uri)

    }
}
