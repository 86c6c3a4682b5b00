/*
 * Shows one truck photo, already chosen, for review in the pre-move flow, and lets the user submit
 * it or go back and choose again. onCreateView fills the photo tile from photoURI. System back,
 * the back button and the delete link all go through onBackPressed, which makes
 * PreMoveUploadPhotoFragment the parent's child. Submitting marks the job's pre-move step complete
 * on an IO coroutine, then passes the photo bytes to the parent. The fragment must be a child of
 * PreMoveLandingFragment, since both paths cast parentFragment to it.
 */
package com.tornera.tornera.scenes.premoveflow.premovechildfragments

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
import androidx.fragment.app.FragmentActivity

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.moveexperience.PreMoveLandingFragment
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.utils.TorneraUtils

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * activity is only used to resolve the context title and message strings when the fragment is
 * built.
 */
class PreMoveSubmitPhotoFragment(
    activity: FragmentActivity,
    private val photoURI: Uri,
    private val isTruckEmpty: Boolean,
    val jobId: UUID
) : BaseFragment(), ContextState {

    // OVERRIDDEN ContextState PROPERTIES
    override val contextTitle: String = activity.getString(R.string.pre_move)
    override val contextMessageRequiresFormat: Boolean = false
    override val contextMessage: String = activity.getString(R.string.upload_photo_truck)
    /**
     * onBackPressed compares this value with the next fragment's value to decide whether the
     * header icon scales.
     */
    override val contextIconIsLarge: Boolean = false
    override val contextIsShowingActiveTime: Boolean = true
    override val contextIsShowingStartDateTime: Boolean = false
    override val contextLogoIsShowing: Boolean = false

    private lateinit var progressViewLinearLayoutThreeDots: LinearLayout
    private lateinit var submitButton : Button
    private lateinit var uploadedPhotosNestedScrollView : NestedScrollView
    private lateinit var uploadedPhotoTile : LinearLayout
    private lateinit var photoImageView : ImageView
    private lateinit var deletePhotoTextView : TextView
    private lateinit var addPhotoTile : LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Passing this fragment as the lifecycle owner means the callback is only active while the
        // fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.item_submit_photos, container, false)

        // SETUP 3 DOTS
        progressViewLinearLayoutThreeDots = view.findViewById(R.id.progressViewLinearLayoutThreeDots)
        progressViewLinearLayoutThreeDots.visibility = View.VISIBLE

        // SETUP BACK FUNCTIONALITY
        view.findViewById<ImageView>(R.id.backButton).setOnClickListener {
            onBackPressed()
        }

        // SETUP PRIMARY BUTTON
        submitButton = view.findViewById(R.id.primaryButton)
        submitButton.setOnClickListener {
            submitAndTransition()
        }

        // SETUP UPLOADED PHOTOS TILE
        uploadedPhotosNestedScrollView = view.findViewById(R.id.uploadedPhotosNestedScrollView)
        uploadedPhotoTile = view.findViewById(R.id.photoAddedOne)

        uploadedPhotoTile.visibility = View.VISIBLE
        photoImageView = uploadedPhotoTile.findViewById(R.id.uploadedPhotoImageView)
        photoImageView.setImageURI(photoURI)
        deletePhotoTextView = uploadedPhotoTile.findViewById(R.id.deletePhotoTextView)
        deletePhotoTextView.setOnClickListener {
            // Deleting does not clear the photo here; it goes back to the upload screen, where the
            // user picks again.
            onBackPressed()
        }

        // SETUP ADD PHOTOS TILE
        addPhotoTile = view.findViewById(R.id.addPhotoTile)
        // The add tile stays hidden because this screen holds exactly one photo.
        addPhotoTile.visibility = View.GONE

        return view
    }

    override fun shouldShowActionBar() = false

    fun onBackPressed() {
        // If the fragment is detached, activity is null and the back press does nothing.
        activity?.let {
            val parentPreMoveFragment = parentFragment as PreMoveLandingFragment
            val nextFragment = PreMoveUploadPhotoFragment(it, false)
            // This is true only when the two fragments' icon sizes differ, for example false here
            // and true on the next fragment.
            val isIconScaling = nextFragment.contextIconIsLarge != this.contextIconIsLarge
            parentPreMoveFragment.backPressedReplaceChildFragmentWith(nextFragment)
            // The parent swaps in the new child first and then updates the flow header for that
            // same fragment.
            parentPreMoveFragment.setupFlowStateFor(nextFragment, isIconScaling)
        }
    }

    private fun submitAndTransition() {
        context?.let {

            val jobsDB = AppDatabase.getDatabase(it)
            val jobRestingStateDAO = jobsDB.jobRestingStateDAO()
            // The write is not awaited, so addPhotosAndSubmit below may run before the flag is
            // saved.
            GlobalScope.launch(Dispatchers.IO) {
                jobRestingStateDAO.setPreMoveComplete(jobId.toString(), true)
            }

            // The single URI is wrapped in a list because the helper takes a list; the conversion
            // runs on the calling thread.
            val photos = TorneraUtils.getPhotosByteArrayFromURIs(it, listOf(photoURI))
            val parentPreMoveFragment = parentFragment as PreMoveLandingFragment
            parentPreMoveFragment.addPhotosAndSubmit(photos)
        }
    }
}
