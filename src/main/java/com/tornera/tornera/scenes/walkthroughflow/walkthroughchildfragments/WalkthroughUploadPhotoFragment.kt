/*
 * Shows the walkthrough step where the user adds a photo from the camera or the gallery, set up by
 * a serialized service type passed through newInstance. onCreate reads the Props, picks the
 * context message, registers this step with the parent WalkthroughLandingFragment and hooks the
 * system back button. onCreateView then binds the views, sets the instruction text and back-button
 * visibility for each service type, and wires the buttons to ImagePickerManager. A picked photo
 * comes back through onPhotoPicked and goes to the parent, while back navigation for some service
 * types replaces this step with WalkthroughDamagesFragment.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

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
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.ImagePickerManager
import com.tornera.tornera.utils.StringUtils

import java.io.Serializable

class WalkthroughUploadPhotoFragment: BaseFragment(), ContextState, ImagePickerManager.Listener {

    override val contextTitle: String = StringUtils.getString(R.string.walkthrough)
    /**
     * Declared var because onCreate overwrites this empty default with a message chosen by service
     * type.
     */
    override var contextMessage: String = ""
    override val contextMessageRequiresFormat = false
    override val contextIconIsLarge: Boolean = false
    override val contextIsShowingActiveTime = true
    override val contextIsShowingStartDateTime = false
    override val contextLogoIsShowing = false

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    companion object Static {
        /**
         * The "props" key written here must match the key onCreate reads, or the cast there fails.
         */
        fun newInstance(props: Props): WalkthroughUploadPhotoFragment {
            val frag = WalkthroughUploadPhotoFragment()
            val bundle = Bundle()
            bundle.putSerializable("props", props)
            frag.arguments = bundle
            return frag
        }
    }

    /**
     * Serializable so it can travel in the fragment's arguments Bundle through putSerializable and
     * survive fragment recreation.
     */
    data class Props(val serviceType: WalkthroughLandingFragment.ServiceType) : Serializable

    private lateinit var props: Props

    /**
     * Built when the fragment is constructed, with this fragment passed for both arguments; picked
     * photos come back through the Listener override onPhotoPicked.
     */
    private val imagePickerManager = ImagePickerManager(this, this)

    private lateinit var backButtonImageView: ImageView
    private lateinit var photoUploadLinearLayout: LinearLayout
    private lateinit var cameraButtonLinearLayout: LinearLayout
    private lateinit var photoLibraryButtonLinearLayout: LinearLayout
    private lateinit var progressViewLinearLayoutTwoDots: LinearLayout
    private lateinit var uploadPhotosInstructionsTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the fragment was not created through newInstance, since a missing or absent
        // value cannot be cast to the non-null Props.
        props = arguments?.getSerializable("props") as Props

        // Only PODS_UNLOADING gets its own message; the other five service types share
        // damages_take_photo.
        when (props.serviceType) {
            WalkthroughLandingFragment.ServiceType.LOADING -> contextMessage = StringUtils.getString(R.string.damages_take_photo)
            WalkthroughLandingFragment.ServiceType.UNLOADING -> contextMessage = StringUtils.getString(R.string.damages_take_photo)
            WalkthroughLandingFragment.ServiceType.PODS_LOADING -> contextMessage = StringUtils.getString(R.string.damages_take_photo)
            WalkthroughLandingFragment.ServiceType.PODS_UNLOADING -> contextMessage = StringUtils.getString(R.string.walkthrough_PODS_upload_loaded_photo)
            WalkthroughLandingFragment.ServiceType.PODS_PACKING_SERVICE -> contextMessage = StringUtils.getString(R.string.damages_take_photo)
            WalkthroughLandingFragment.ServiceType.LOADING_AND_UNLOADING -> contextMessage = StringUtils.getString(R.string.damages_take_photo)
        }

        (parentFragment as WalkthroughLandingFragment).setupFlowStateFor(this, false)
        // Enabled from the start, so system back always reaches onBackPressed; for PODS_LOADING,
        // PODS_UNLOADING and LOADING_AND_UNLOADING that call does nothing, so back is swallowed on
        // those steps.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Passing this fragment as lifecycle owner ties the callback to its lifecycle, so it is
        // removed when the fragment is destroyed.
        this.requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.item_upload_photos, container, false)

        backButtonImageView = view.findViewById(R.id.backButton)
        photoUploadLinearLayout = view.findViewById(R.id.photoUploadLinearLayout)
        progressViewLinearLayoutTwoDots = view.findViewById(R.id.progressViewLinearLayoutTwoDots)
        uploadPhotosInstructionsTextView = view.findViewById(R.id.uploadPhotosInstructionsTextView)
        (parentFragment as? WalkthroughLandingFragment)?.reportEvent(AnalyticsManager.Events.preMoveDamagePhotoCWView)

        // LOADING_AND_UNLOADING falls into the else branch, so the progress dots, instruction text
        // and back button keep their layout defaults. UNLOADING hides the back button, yet system
        // back still navigates for it through onBackPressed.
        when (props.serviceType) {
            WalkthroughLandingFragment.ServiceType.LOADING -> {
                progressViewLinearLayoutTwoDots.visibility = View.GONE
                // The photo limit fills the format argument in the upload_photos_damages string.
                uploadPhotosInstructionsTextView.text = StringUtils.getString(R.string.upload_photos_damages, WalkthroughLandingFragment.Info.maxNumDamagePhotos)
                backButtonImageView.visibility = View.VISIBLE
            }
            WalkthroughLandingFragment.ServiceType.UNLOADING -> {
                progressViewLinearLayoutTwoDots.visibility = View.GONE
                uploadPhotosInstructionsTextView.text = StringUtils.getString(R.string.upload_photos_damages, WalkthroughLandingFragment.Info.maxNumDamagePhotos)
                backButtonImageView.visibility = View.INVISIBLE
            }
            WalkthroughLandingFragment.ServiceType.PODS_LOADING -> {
                progressViewLinearLayoutTwoDots.visibility = View.GONE
                uploadPhotosInstructionsTextView.text = StringUtils.getString(R.string.upload_photos_damages, WalkthroughLandingFragment.Info.maxNumDamagePhotos)
                backButtonImageView.visibility = View.INVISIBLE
            }
            WalkthroughLandingFragment.ServiceType.PODS_UNLOADING -> {
                progressViewLinearLayoutTwoDots.visibility = View.GONE
                uploadPhotosInstructionsTextView.text = StringUtils.getString(R.string.walkthrough_PODS_loaded_photo_message)
                backButtonImageView.visibility = View.INVISIBLE
            }
            WalkthroughLandingFragment.ServiceType.PODS_PACKING_SERVICE -> {
                progressViewLinearLayoutTwoDots.visibility = View.GONE
                uploadPhotosInstructionsTextView.text = StringUtils.getString(R.string.upload_photos_damages, WalkthroughLandingFragment.Info.maxNumDamagePhotos)
                backButtonImageView.visibility = View.VISIBLE
            }
            else -> {}
        }

        // Both buttons are looked up inside the photoUploadLinearLayout container rather than the
        // whole inflated view.
        cameraButtonLinearLayout = photoUploadLinearLayout.findViewById(R.id.cameraLinearLayout)
        photoLibraryButtonLinearLayout = photoUploadLinearLayout.findViewById(R.id.photoUploadLinearLayout)

        backButtonImageView.setOnClickListener {
            onBackPressed()
        }

        cameraButtonLinearLayout.setOnClickListener {
            imagePickerManager.takePhotoFromCamera()
        }

        photoLibraryButtonLinearLayout.setOnClickListener {
            imagePickerManager.choosePhotoFromGallery()
        }

        return view
    }

    /**
     * Shared by the on-screen back button and the system back callback. Only PODS_PACKING_SERVICE,
     * LOADING and UNLOADING navigate; the other types ignore back.
     */
    fun onBackPressed() {
        when (props.serviceType) {
            WalkthroughLandingFragment.ServiceType.PODS_PACKING_SERVICE,
            WalkthroughLandingFragment.ServiceType.LOADING -> {
                transitionBack()
            }
            WalkthroughLandingFragment.ServiceType.UNLOADING -> {
                transitionBack()
            }
            else -> {}
        }
    }

    private fun transitionBack() {
        // Skips navigation if the fragment is no longer attached to an activity. parentFragment is
        // cast without a check, so this step must be hosted by WalkthroughLandingFragment.
        activity?.let {
            val walkthroughLandingFragment = parentFragment as WalkthroughLandingFragment
            // The previous step is rebuilt with the same service type rather than popped from a
            // back stack.
            val walkthroughDamagesFragmentProps = WalkthroughDamagesFragment.Props(props.serviceType)
            val walkthroughDamagesFragment = WalkthroughDamagesFragment.newInstance(walkthroughDamagesFragmentProps)

            // For example, this step has a small icon and shows active time, so a damages step
            // that hides active time makes the flag true.
            val contextIsChanging = (walkthroughDamagesFragment.contextIconIsLarge != this.contextIconIsLarge) ||
                    (walkthroughDamagesFragment.contextIsShowingActiveTime != this.contextIsShowingActiveTime)
            // The child is replaced first, and then the parent's flow state is pointed at the new
            // step with the computed context-change flag.
            walkthroughLandingFragment.backPressedReplaceChildFragmentWith(walkthroughDamagesFragment)
            walkthroughLandingFragment.setupFlowStateFor(walkthroughDamagesFragment, contextIsChanging)
        }
    }

    /**
     * Uses a safe cast, so a photo picked while this fragment has no WalkthroughLandingFragment
     * parent is dropped; otherwise the uri and service type are passed to the parent.
     */
    override fun onPhotoPicked(uri: Uri) {
        (parentFragment as? WalkthroughLandingFragment)?.let {
            it.displaySubmitPhoto(uri,props.serviceType)
        }
    }
}
