/*
 * Runs an onboarding step where the user picks a profile photo, crops it to a square, picks a
 * T-shirt size unless ThirdPartyAccountType.isCrew is true, and uploads both through
 * UpdatePhotoViewModel. Tapping the preview opens a bottom sheet. Its onPhotoSelected callback
 * starts UCrop, and the crop result comes back through onActivityResult, which shows a preview and
 * stores uploadBitmap. The view model's user LiveData chooses the layout variant and hides the
 * spinner. Its formResult LiveData drives what happens after the upload: crew users record the
 * last page and move on. Other users are checked for signed contracts and either skip ahead or go
 * through SignContractActivity, whose OK result also ends in navToStripeFrag.
 */
package com.tornera.tornera.scenes.onboarding.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentUpdatePhotosBinding
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragment
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragmentInterface
import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.pactsafe.PactService
import com.tornera.tornera.pactsafe.api.ActivityAPI
import com.tornera.tornera.scenes.onboarding.OnboardContainer
import com.tornera.tornera.scenes.onboarding.OnboardingRemoteService
import com.tornera.tornera.scenes.onboarding.contract.SignContractActivity
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.Status
import com.tornera.tornera.views.CircleTransform
import com.tornera.tornera.views.SelectItem
import com.tornera.bellhopsredux.state.user.models.User
import com.squareup.picasso.Picasso
import com.yalantis.ucrop.UCrop

import java.io.File
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Properties
import java.util.UUID

class UpdatePhotoFragment : BaseViewBindingFragment<FragmentUpdatePhotosBinding>(),
        BottomSheetPhotosDialogFragmentInterface {

    private lateinit var router: UpdatePhotoRouterInterface

    /**
     * Keeps reportShowEvent to at most one view event per fragment instance, even though the user
     * observer can fire many times.
     */
    private var sentAnalytics: Boolean = false
    private lateinit var viewModel: UpdatePhotoViewModel
    val service = OnboardingRemoteService.newInstance()

    var user: User? = null
    /**
     * Holds the image that Continue uploads. It is set from the crop result, or, if no crop
     * happened, from the bitmap the preview already shows.
     */
    var uploadBitmap: Bitmap? = null
    lateinit var pactService: PactService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The WeakReference means the router does not keep this fragment alive.
        router = UpdatePhotoRouter(WeakReference(this))
        viewModel = ViewModelProvider(this).get(UpdatePhotoViewModel::class.java)
        pactService = PactService(ActivityAPI.retrofitApi, requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // The form starts hidden behind the spinner. The user observer reveals it only once a
        // non-null user arrives.
        showProgress(true)
        return v
    }

    override fun onPhotoSelected(uri: Uri) {
        loadImageCropper(uri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handling waits until the fragment is started, so binding and requireContext are usable
        // when the crop result arrives early.
        lifecycleScope.launchWhenStarted {
            if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                val resultUri = UCrop.getOutput(data!!)
                Picasso.with(requireContext())
                        .load(resultUri)
                        .transform(CircleTransform)
                        .into(binding.addPreviewImageView)
                // Decodes the cropped file separately from the Picasso preview. The uploaded
                // bitmap is therefore not the circle-transformed preview image.
                uploadBitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver,
                        resultUri)
            } else if (resultCode == UCrop.RESULT_ERROR) {
                val e = UCrop.getError(data!!)
                Log.d(UpdatePhotoFragment::class.java.simpleName, "Error cropping image", e)
                onCropFailure(e)
            }
        }
    }

    fun onCropFailure(e: Throwable?) {
        Toast.makeText(requireContext(), R.string.error_cropping_image, Toast.LENGTH_LONG).show()
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The first argument of each item is the id that uploadProfilePhoto sends as the size,
            // for example "XL".
            val items = arrayOf(
                    SelectItem("S", getString(R.string.size_sm)),
                    SelectItem("M", getString(R.string.size_md)),
                    SelectItem("L", getString(R.string.size_l)),
                    SelectItem("XL", getString(R.string.size_xl)),
                    SelectItem("XXL", getString(R.string.size_xxl))
            )
            tshirtCircularSelect.setTitles(listOf(*items))

            tshirtCircularSelect.onClick = {
                reportEvent(AnalyticsManager.Events.onboardingTshirtClick)
            }

            addPreviewImageView.setOnClickListener {
                chooseImageAction()
            }

            addPreviewTextView.setOnClickListener {
                chooseImageAction()
            }

            continueBtn.setOnClickListener {
                if (uploadBitmap == null) {
                    // Falls back to the preview's bitmap, such as an existing photo loaded from
                    // the user's URL. A drawable that is not a BitmapDrawable yields null and
                    // triggers the required-photo toast.
                    uploadBitmap = (addPreviewImageView.drawable as? BitmapDrawable)?.bitmap
                }

                if (uploadBitmap == null) {
                    Toast.makeText(requireContext(), R.string.profile_required, Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                } else if (ThirdPartyAccountType.isCrew(user).not() && tshirtCircularSelect.getSelectedItem() == null) {
                    Toast.makeText(requireContext(), R.string.tshirt_required, Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }

                uploadProfilePhoto(uploadBitmap!!)
            }

            viewModel.user.observe(viewLifecycleOwner) {
                // The preview is replaced only for a non-blank photo URL, so an empty URL keeps
                // whatever image is already shown.
                it?.photo?.let { photo ->
                    photo.url?.let { url ->
                        if (url.isNotBlank()) {
                            Picasso.with(requireContext())
                                    .load(url)
                                    .transform(CircleTransform)
                                    .placeholder(R.drawable.ic_profile_placeholder)
                                    .into(binding.addPreviewImageView)
                        }

                    }
                }

                user = it
                reportShowEvent(it)

                // A null user keeps the spinner up, which also blocks Continue until a user is
                // loaded.
                if (it == null) {
                    showProgress(true)
                } else {
                    showProgress(false)
                }

                if (ThirdPartyAccountType.isCrew(it)) {
                    titleTextView.text = getString(R.string.update_photo_3pc_title)
                    tshirtCircularSelect.visibility = View.GONE
                    tshirtTitle.visibility = View.GONE
                    displayNameInputLayout.visibility = View.VISIBLE
                    // Builds the name from possibly null parts. For example, "Ana" and null become
                    // "Ana " and then "Ana" after trim.
                    displayNameEditText.setText("${it?.firstName ?: ""} ${it?.lastName ?: ""}".trim())
                    // Crew users go through a two-step flow, so the success indicator is set to
                    // two steps.
                    stepSuccessView.totalSteps = 2
                } else {
                    titleTextView.text = getString(R.string.update_photo_title)
                    tshirtCircularSelect.visibility = View.VISIBLE
                    tshirtTitle.visibility = View.VISIBLE
                    displayNameInputLayout.visibility = View.GONE
                }
            }

            viewModel.formResult.observe(viewLifecycleOwner) {
                when (it) {
                    ContactUpdateViewModel.Result.LOADING -> {
                        showProgress(true)
                    }
                    ContactUpdateViewModel.Result.ERROR -> {
                        showProgress(false)
                        Toast.makeText(context, it.msg, Toast.LENGTH_LONG).show()
                    }
                    ContactUpdateViewModel.Result.SUCCESS -> {

                        // Navigation and activity launches happen only while the fragment is
                        // resumed. A success that arrives while paused waits until the fragment
                        // resumes.
                        lifecycleScope.launchWhenResumed {

                            if (ThirdPartyAccountType.isCrew(this@UpdatePhotoFragment.user)) {
                                // The !! throws if the user or its id is null. Crew users skip the
                                // contract check entirely.
                                service.setLastPage(this@UpdatePhotoFragment.user?.id?.toString()!!, 1)
                                navToStripeFrag()
                                return@launchWhenResumed
                            }

                            // result.data maps to booleans. An empty map also counts as all
                            // signed, because all on an empty collection is true.
                            pactService.signedStatus(this@UpdatePhotoFragment.user?.id?.toString()!!).observe(viewLifecycleOwner) { result ->
                                when (result.status) {
                                    Status.SUCCESS -> {
                                        showProgress(false)
                                        // Users who have already signed every contract skip the contract screen
                                        if (result.data?.values?.all { it } == true) {
                                            navToStripeFrag()
                                            return@observe
                                        }

                                        intentLauncher.launch(Intent(requireContext(), SignContractActivity::class.java));
                                    }

                                    Status.ERROR -> {
                                        showProgress(false)
                                        Toast.makeText(requireContext(),
                                                result.message ?: getString(R.string.unable_init_ps_group),
                                                Toast.LENGTH_LONG).show()
                                    }

                                    // Nothing is done here, so the spinner from the LOADING form
                                    // result stays visible.
                                    Status.LOADING -> {
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the view event only for users who are not crew. A null user is passed to isCrew as is.
     */
    private fun reportShowEvent(user: User?) {
        if (sentAnalytics) {
            return
        }

        if (ThirdPartyAccountType.isCrew(user).not()) {
            // Without a context this returns before setting sentAnalytics, so a later user
            // emission can still send the event.
            val ctx = context ?: return
            analyticsManager.reportEvent(ctx, AnalyticsManager.Events.threePCPhotoUploadView)
            sentAnalytics = true
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. Results other than OK leave the user on this screen.
     */
    val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            navToStripeFrag()
        }
    }

    /**
     * Shows the success view for one second, then moves the onboarding container to page 1.
     */
    fun navToStripeFrag() {
        reportEvent(AnalyticsManager.Events.onboardingProfileCompleteClick)

        binding.stepSuccessView.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            // If the fragment has dropped below STARTED by the time the delay ends, neither the
            // success view is hidden nor any navigation happens.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                binding.stepSuccessView.visibility = View.GONE
                OnboardContainer.navigateOnboardToPage(1, parentFragmentManager)
            }
        }, 1000L)
    }

    /**
     * The spinner and the form are mutually exclusive: exactly one of them is visible.
     */
    fun showProgress(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.formViewGroup.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun loadImageCropper(sourceUri: Uri) {
        // A random name gives every crop its own file in the app cache, so an earlier result is
        // never overwritten.
        val name = "${UUID.randomUUID()}.jpg"
        val destinationUri = Uri.fromFile(File(requireContext().cacheDir, name))
        // A 1:1 aspect forces a square crop. Passing this fragment routes the result to
        // onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1f, 1f)
                .start(requireContext(), this)
    }

    private fun chooseImageAction() {
        val fragment = BottomSheetPhotosDialogFragment()
        fragment.callback = this
        // The !! throws if the fragment has no activity when the preview is tapped.
        fragment.show(activity?.supportFragmentManager!!, fragment.tag)
        reportEvent(AnalyticsManager.Events.onboardingProfileClick)
    }

    private fun reportEvent(event: String) {
        val ctx = requireContext()
        val properties = Properties()
        // Every event carries a timestamp property made from Date.toString in the device's default
        // time zone.
        properties.put(AnalyticsManager.PropertyKeys.timestamp, Date().toString())
        analyticsManager.reportEvent(ctx, event, properties as Properties?)
    }

    private fun uploadProfilePhoto(imageBitmap: Bitmap) {
        // Nothing is uploaded while the view model has no current user id. The tap then leaves the
        // screen unchanged.
        if (viewModel.currentUserId.value != null) {

            val tShirtSize = binding.tshirtCircularSelect.getSelectedItem()
            // For crew users nothing is selected, so the size id sent is null.
            viewModel.uploadImage(imageBitmap, tShirtSize?.id)
        }
    }

    interface UpdatePhotoRouterInterface {
        fun contactUpdate(tshirtSize: String)
    }

    /**
     * If the fragment has been collected, contactUpdate does nothing. Otherwise
     * ContactUpdateFragment, created with the given size, replaces the content of
     * onboardContainer.
     */
    class UpdatePhotoRouter(private val fragment: WeakReference<UpdatePhotoFragment>) : UpdatePhotoRouterInterface {
        override fun contactUpdate(tshirtSize: String) {
            fragment.get()?.let {
                val frag = ContactUpdateFragment.newInstance(tshirtSize)
                it.parentFragmentManager.beginTransaction().replace(R.id.onboardContainer, frag).commit()
            }
        }
    }

    companion object {
        const val TAG = "UpdatePhotoFragment"
        fun newInstance(): UpdatePhotoFragment {
            return UpdatePhotoFragment()
        }
    }
}
