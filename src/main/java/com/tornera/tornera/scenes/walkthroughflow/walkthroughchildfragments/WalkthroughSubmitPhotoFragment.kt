/*
 * Shows a walkthrough step where the user reviews photos, adds more through a bottom sheet,
 * deletes them, and submits them to the parent landing fragment. newInstance packs Props into the
 * arguments, and onCreate reads them back, picks the header message and routes system back presses
 * here. onCreateView binds four photo tiles and an add tile, then shows the photo passed in Props.
 * Every later change goes into photoURIList and is redrawn by updateAllPhotoTiles, which also
 * resizes the scroll view. Back navigation asks for confirmation while photos remain; submit turns
 * the URIs into bytes and hands them to the parent, whose type is cast to
 * WalkthroughLandingFragment.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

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
import androidx.fragment.app.FragmentManager

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragment
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragmentInterface
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment.ServiceType
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.io.Serializable

class WalkthroughSubmitPhotoFragment : BaseFragment(),
    ContextState, BottomSheetPhotosDialogFragmentInterface {

    companion object Static {
        /**
         * Use this instead of the constructor, because onCreate casts the "props" argument to
         * Props and would throw if it were missing.
         */
        fun newInstance(props: Props): WalkthroughSubmitPhotoFragment {
            val fragment = WalkthroughSubmitPhotoFragment()
            val args = Bundle()
            args.putSerializable("props", props)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Serializable so it can travel in the arguments Bundle; photoUriString is parsed into the
     * first photo shown in onCreateView.
     */
    data class Props(val photoUriString: String, val serviceType: ServiceType) : Serializable

    override val contextTitle = StringUtils.getString(R.string.walkthrough)
     /**
      * A var because onCreate replaces it with a message chosen by the service type.
      */
     override var contextMessage = ""
    override val contextMessageRequiresFormat: Boolean = true
    override val contextIsShowingActiveTime: Boolean = true
    override val contextIconIsLarge: Boolean = false
    override val contextIsShowingStartDateTime: Boolean = false
    override val contextLogoIsShowing: Boolean = false
    override fun shouldShowActionBar(): Boolean {
        return false
    }

    /**
     * Set in onCreate, so onCreateView and the navigation methods may only run after it.
     */
    private lateinit var props: Props
    /**
     * The ordered list behind the tiles: entry i is drawn in tile i of photoTileList. Null entries
     * are allowed but are skipped when sizing the scroll view and when submitting.
     */
    private val photoURIList: MutableList<Uri?> = mutableListOf()
    /**
     * Filled in onCreateView in the order one to four; that order is the index mapping the delete
     * listeners depend on.
     */
    private val photoTileList: MutableList<LinearLayout> = mutableListOf()

    private var displayHeight: Int = 0

    private lateinit var submitButton: Button
    private lateinit var uploadedPhotosNestedScrollView: NestedScrollView
    private lateinit var uploadedPhotoTileOne: LinearLayout
    private lateinit var uploadedPhotoTileTwo: LinearLayout
    private lateinit var uploadedPhotoTileThree: LinearLayout
    private lateinit var uploadedPhotoTileFour: LinearLayout
    private lateinit var addPhotoTile: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        props = this.arguments?.getSerializable("props") as Props
        val serviceType = props.serviceType
        // PODS loading and unloading share the loaded-photo message; the other four types show the
        // damage-photo message.
        this.contextMessage = when(serviceType) {
            ServiceType.PODS_UNLOADING -> StringUtils.getString(R.string.walkthrough_PODS_submit_loaded_photo)
            ServiceType.PODS_LOADING -> StringUtils.getString(R.string.walkthrough_PODS_submit_loaded_photo)
            ServiceType.UNLOADING -> StringUtils.getString(R.string.damages_take_photo)
            ServiceType.LOADING -> StringUtils.getString(R.string.damages_take_photo)
            ServiceType.PODS_PACKING_SERVICE -> StringUtils.getString(R.string.damages_take_photo)
            ServiceType.LOADING_AND_UNLOADING -> StringUtils.getString(R.string.damages_take_photo)
        }

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.item_submit_photos, container, false)

        //no progress indicator for this screen
        rootView.findViewById<LinearLayout>(R.id.progressViewLinearLayoutTwoDots).visibility = View.GONE

        val backButton = rootView.findViewById<ImageView>(R.id.backButton)

        submitButton = rootView.findViewById(R.id.primaryButton)
        submitButton.setOnClickListener { submitAndTransition() }
        uploadedPhotosNestedScrollView = rootView.findViewById(R.id.uploadedPhotosNestedScrollView)
        uploadedPhotoTileOne = rootView.findViewById(R.id.photoAddedOne)
        uploadedPhotoTileTwo = rootView.findViewById(R.id.photoAddedTwo)
        uploadedPhotoTileThree = rootView.findViewById(R.id.photoAddedThree)
        uploadedPhotoTileFour = rootView.findViewById(R.id.photoAddedFour)
        addPhotoTile = rootView.findViewById(R.id.addPhotoTile)
        addPhotoTile.setOnClickListener { displayBottomSheetDialogFragment() }

        // The tiles must stay in this order, because tile i displays photoURIList[i] and deletes
        // index i.
        photoTileList.addAll(arrayOf<LinearLayout>(
            uploadedPhotoTileOne,
            uploadedPhotoTileTwo,
            uploadedPhotoTileThree,
            uploadedPhotoTileFour).toList())

        // This runs after every view is bound, because addPhotoToUI redraws the tiles, the add
        // tile and the scroll view height.
        val receivedPhotoUriString = props.photoUriString
        val uri = Uri.parse(receivedPhotoUriString)
        addPhotoToUI(uri)
        setupDelete()
        backButton.setOnClickListener { onBackPressed() }
        return rootView
    }

    /**
     * The title string is fixed here. Setting callback to this makes the chosen photo arrive in
     * onPhotoSelected. checkNotNull throws if the fragment is not attached to an activity.
     */
    private fun displayBottomSheetDialogFragment() {
        val fragment: BottomSheetPhotosDialogFragment =
            BottomSheetPhotosDialogFragment.newInstance("Add another photo")
        fragment.callback = this
        val supportFragmentManager: FragmentManager? = activity?.supportFragmentManager
        checkNotNull(supportFragmentManager)
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * Appends, then redraws everything from the list.
     */
    private fun addPhotoToUI(uri: Uri?) {
        photoURIList.add(uri)
        updateAllPhotoTiles()
    }

    /**
     * Sizes the scroll view to fit a fixed 280dp block plus 80dp for each non-null photo, capped
     * at the screen height minus 280dp. With scaledDensity 2 and three photos, that is 560 + 480 =
     * 1040px; on a 1920px screen the cap is 1360px, so the height stays 1040. With four photos on
     * a 1280px screen, 1200px exceeds the cap of 720px, so the height becomes 720. scaledDensity
     * includes the font scale, so larger system text also enlarges these heights.
     */
    private fun manageDisplayHeightForDevice() {

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        displayHeight = height
        val imageHeightStaticDP = 280f
        val imageHeightStaticPX = (imageHeightStaticDP * displayMetrics.scaledDensity).toInt()
        val heightPerImageTileDP = 80f

        val numberofImageTiles = photoURIList.filterNotNull().size
        val uploadedPhotoTilesHeightPX = (numberofImageTiles * heightPerImageTileDP * displayMetrics.scaledDensity).toInt()
        val totalDynamicHeight = uploadedPhotoTilesHeightPX + imageHeightStaticPX


        val ButtonAndToolbarHeightDP = 280f
        val ButtonAndToolbarHeightPX = (ButtonAndToolbarHeightDP * displayMetrics.scaledDensity).toInt()

        var finalNestedViewScrollHeight = totalDynamicHeight

        val dynamicCappedHeight = height - ButtonAndToolbarHeightPX


        //set fixed height of scroll view as minimum between dynamic height of uploaded photo tiles and screen height minus buttons and toolbar

        if(totalDynamicHeight >= dynamicCappedHeight) {
            finalNestedViewScrollHeight = dynamicCappedHeight
        }

        val layoutParams = uploadedPhotosNestedScrollView.layoutParams
        // The existing width is kept. Only the height is replaced, and it never exceeds the cap.
        // The layout's weight of 1 is kept, so where less is left the list gives way, not Submit.
        val finalScrollViewLayoutParams = LinearLayout.LayoutParams(layoutParams.width, finalNestedViewScrollHeight, 1f)
        uploadedPhotosNestedScrollView.layoutParams = finalScrollViewLayoutParams
    }

    private fun setupDelete() {
      // Each delete label is bound once to its tile index. Removing an entry shifts the later
      // photos down one place, and the redraw puts them back in step with the tiles. For example,
      // deleting tile 1 of [a, b, c] leaves [a, c], tile 1 now shows c and tile 2 is hidden.
      for ((count, photoTile) in photoTileList.withIndex()) {

            val indexPosition = count
            val tileDeleteOne: TextView = photoTile.findViewById(R.id.deletePhotoTextView)
            tileDeleteOne.setOnClickListener {
                photoURIList.removeAt(indexPosition)
                //send user back if they have no more photos to upload
                if(photoURIList.size == 0) {
                    onBackPressed()
                }
                //otherwise, update the UI
                updateAllPhotoTiles()
            }
      }
    }

    /**
     * Tiles with an index below the list size are shown with their photo; the rest are GONE. The
     * scroll height is recomputed every time the list changes.
     */
    private fun updateAllPhotoTiles() {

        for ((count, photoTile) in photoTileList.withIndex()) {
            val size = photoURIList.size
            val imageView = photoTile.findViewById<ImageView>(R.id.uploadedPhotoImageView)

            if (count < size) {
                imageView.setImageURI(photoURIList[count])
                photoTile.visibility = View.VISIBLE
            }
            else {
                photoTile.visibility = View.GONE
            }
        }

         //if at limit, hide the add photo tile
        if (photoURIList.size == WalkthroughLandingFragment.Info.maxNumDamagePhotos) {
            addPhotoTile.visibility = View.GONE
        } else {
            addPhotoTile.visibility = View.VISIBLE
        }

        manageDisplayHeightForDevice()
    }

    //used for swipe-back or physical-back (added on create)
    fun onBackPressed() {

        //show exit/stay alert if there are unsaved photos
        if(!photoURIList.isEmpty()) {

            val context = context
            if (context != null) {

                val builder = MaterialAlertDialogBuilder(activity!!,
                    R.style.Widget_App_AlertDialogTheme)

                builder.setTitle(context.getString(R.string.are_you_sure_exit))
                    .setMessage(context.getString(R.string.are_you_sure_exit_context))
                    .setCancelable(true)
                    .setPositiveButton(context.getString(R.string.yes_exit)
                    ) { dialog, id ->  navigateToUploadPhoto() }
                    .setNegativeButton(context.getString(R.string.no_stay)
                    ) { dialog, id -> dialog?.cancel() }

                val alert = builder.create()
                alert.show()
            }
        }
        //otherwise go back immediately
        else if(activity != null) {
            // The cast throws if this fragment is not hosted inside WalkthroughLandingFragment.
            val parentFragment = parentFragment as WalkthroughLandingFragment
            val serviceType = props.serviceType

            val fragmentProps = WalkthroughUploadPhotoFragment.Props(serviceType)
            val fragment = WalkthroughUploadPhotoFragment.newInstance(fragmentProps)
            // The header indicator animates when the upload fragment differs from this one in
            // either icon size or active-time display.
            val shouldTransitionIndicator =
                !(fragment.contextIconIsLarge == this.contextIconIsLarge
                        && fragment.contextIsShowingActiveTime == this.contextIsShowingActiveTime)

            parentFragment.backPressedReplaceChildFragmentWith(fragment)
            parentFragment.setupFlowStateFor(fragment, shouldTransitionIndicator)
        }
    }

    /**
     * Reached from the exit dialog's positive button. The transition flag here compares icon size
     * only, unlike onBackPressed, which also compares active time.
     */
    private fun navigateToUploadPhoto() {
        if(activity != null) {
            val parentFragment = parentFragment as WalkthroughLandingFragment
            val serviceType = props.serviceType

            val fragmentProps = WalkthroughUploadPhotoFragment.Props(serviceType)
            val fragment = WalkthroughUploadPhotoFragment.newInstance(fragmentProps)
            val shouldTransitionIndicator = fragment.contextIconIsLarge == this.contextIconIsLarge
            parentFragment.backPressedReplaceChildFragmentWith(fragment)
            parentFragment.setupFlowStateFor(fragment, !shouldTransitionIndicator)
        }
    }

    //BottomSheetPhotosDialogFragmentInterface
    override fun onPhotoSelected(uri: Uri) {
        addPhotoToUI(uri)
    }


    /**
     * Does nothing when the fragment is detached. Null URIs are dropped before the bytes are read,
     * so the parent receives only real photos.
     */
    private fun submitAndTransition() {
        val context = context

        if (context != null) {
            val parentFragment = parentFragment as WalkthroughLandingFragment

            val photoBytesArray = TorneraUtils.getPhotosByteArrayFromURIs(context, this@WalkthroughSubmitPhotoFragment.photoURIList.filterNotNull())
            val serviceType = props.serviceType
            // The PODS loading and unloading types pass false to isDamagePhotos.
            // Every other type passes true. The type handed on always equals props.serviceType.
            when (serviceType) {
                ServiceType.PODS_UNLOADING -> parentFragment.addPhotosThenTransition(photoBytesArray, ServiceType.PODS_UNLOADING, isDamagePhotos = false)
                ServiceType.PODS_LOADING ->  parentFragment.addPhotosThenTransition(photoBytesArray, ServiceType.PODS_LOADING, isDamagePhotos = false)
                ServiceType.UNLOADING -> parentFragment.addPhotosThenTransition(photoBytesArray, serviceType, isDamagePhotos = true)
                ServiceType.LOADING -> parentFragment.addPhotosThenTransition(photoBytesArray, serviceType, isDamagePhotos = true)
                ServiceType.PODS_PACKING_SERVICE -> parentFragment.addPhotosThenTransition(photoBytesArray, ServiceType.PODS_PACKING_SERVICE, isDamagePhotos = true)
                ServiceType.LOADING_AND_UNLOADING -> parentFragment.addPhotosThenTransition(photoBytesArray, serviceType, isDamagePhotos = true)
            }
        }
    }
}
