/*
 * Shows the photo upload step of the issues flow as a child of IssuesLandingFragment. The camera
 * and gallery buttons hand off to ImagePickerManager, and a picked photo's Uri is passed to the
 * parent's displaySubmitPhoto. The system back press and the on-screen back button both go through
 * onBackPressed, which swaps the parent's child fragment back to IssuesSelectIssueFragment. The
 * ContextState properties give the title and message text and turn off the large icon, logo,
 * active time and start date/time.
 */
package com.tornera.tornera.scenes.issues.issueschildfragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.issues.IssuesLandingFragment
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.utils.ImagePickerManager
import com.tornera.tornera.utils.StringUtils

class IssuesUploadPhotoFragment : BaseFragment(), ContextState, ImagePickerManager.Listener {

    override val contextMessageRequiresFormat: Boolean
        get() = false
    override val contextIconIsLarge: Boolean
        get() = false
    override val contextIsShowingActiveTime: Boolean
        get() =  false
    override val contextIsShowingStartDateTime: Boolean
        get() =  false
    override val contextLogoIsShowing: Boolean
        get() = false
    /**
     * Resolved once when the fragment is constructed, not each time the property is read; the same
     * holds for contextMessage.
     */
    override val contextTitle: String = StringUtils.getString(R.string.issues)
    override val contextMessage: String = StringUtils.getString(R.string.damages_take_photo)

    /**
     * Receives this fragment for both arguments, so photos chosen from the camera or gallery come
     * back through onPhotoPicked.
     */
    private val imagePickerManager = ImagePickerManager( this, this)

    private lateinit var photoUploadLinearLayout : LinearLayout
    private lateinit var cameraButtonLinearLayout : LinearLayout
    private lateinit var photoLibraryButtonLinearLayout : LinearLayout
    private lateinit var backButtonImageView : ImageView
    private lateinit var uploadPhotosInstructionsTextView : TextView

    // Set once back navigation has been handled so it is not performed twice
    private var onBackPressed = false

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Enabled from the start, so it takes over system back handling for as long as it is
        // registered.
        val callback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }

        // Registered with this fragment as lifecycle owner, so the callback is only active while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val layout = inflater.inflate(R.layout.item_upload_photos, container, false)
        backButtonImageView = layout.findViewById<ImageView>(R.id.backButton)
        photoUploadLinearLayout = layout.findViewById<LinearLayout>(R.id.photoUploadLinearLayout)

        uploadPhotosInstructionsTextView = layout.findViewById<TextView>(R.id.uploadPhotosInstructionsTextView)
        // The format string takes one argument, filled with the maximum number of damage photos
        // defined on IssuesLandingFragment.
        uploadPhotosInstructionsTextView.text = String.format(StringUtils.getString(R.string.upload_photos_damages), IssuesLandingFragment.Info.maxNumDamagePhotos)

        // Both buttons are looked up inside photoUploadLinearLayout, so their ids must sit within
        // that container in the layout.
        cameraButtonLinearLayout = photoUploadLinearLayout.findViewById(R.id.cameraLinearLayout)
        photoLibraryButtonLinearLayout = photoUploadLinearLayout.findViewById(R.id.photoLibraryLinearLayout)

        backButtonImageView.setOnClickListener {
            onBackPressed()
        }

        cameraButtonLinearLayout.setOnClickListener {
            imagePickerManager.takePhotoFromCamera()
        }
        photoLibraryButtonLinearLayout.setOnClickListener {
            imagePickerManager.choosePhotoFromGallery()
        }

        return layout

    }

    /**
     * Requires the parent fragment to be IssuesLandingFragment, because the hard cast throws
     * otherwise. The flag is set before the activity check, so a press made while detached is used
     * up without navigating.
     */
    fun onBackPressed() {
        if(!onBackPressed) {
            onBackPressed = true
            activity?.let {
                val fragment = parentFragment as IssuesLandingFragment
                fragment.backPressedReplaceChildFragmentWith(IssuesSelectIssueFragment())
            }
        }
    }

    override fun onPhotoPicked(uri: Uri) {
        // The safe cast means a photo picked while not hosted by IssuesLandingFragment is silently
        // dropped.
        val fragment = parentFragment as? IssuesLandingFragment
        fragment?.displaySubmitPhoto(uri)
    }

}
