/*
 * Shows a bottom sheet with camera, photo library and cancel actions under an instruction message.
 * The two photo actions hand off to an ImagePickerManager that reports back to this fragment. When
 * a picked image arrives in onPhotoPicked, its Uri goes to callback and the sheet closes. The view
 * binding exists only between setupDialog and onDestroyView.
 */
package com.tornera.tornera.dialogs

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater

import com.tornera.tornera.R
import com.tornera.tornera.databinding.BottomSheetTwoOptionsBinding
import com.tornera.tornera.utils.ImagePickerManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetPhotosDialogFragment : BottomSheetDialogFragment(), ImagePickerManager.Listener {

    companion object {
        private const val ARGUMENT_MESSAGE: String = "argMessage"
        /**
         * This default matches the fallback used when the arguments lack the message.
         */
        fun newInstance(message: String = "Add a photo"): BottomSheetPhotosDialogFragment {
            val fragment = BottomSheetPhotosDialogFragment()
            val bundle = Bundle()
            bundle.putString(ARGUMENT_MESSAGE, message)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read lazily on first use in setupDialog. The fallback covers a fragment created without
     * newInstance.
     */
    private val message by lazy {
        arguments?.getString(ARGUMENT_MESSAGE) ?: "Add a photo"
    }

    private var binding: BottomSheetTwoOptionsBinding? = null

    /**
     * This fragment is passed for both constructor arguments, so the same instance also receives
     * onPhotoPicked.
     */
    private val imagePickerManager = ImagePickerManager(this, this)

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = BottomSheetTwoOptionsBinding.inflate(LayoutInflater.from(context), null, false)
        // The content is set directly on the dialog rather than returned from onCreateView.
        dialog.setContentView(contentView.root)

        val actionsBinding = contentView.photoUploadActions
        actionsBinding.uploadPhotosInstructionsTextView.text = message
        actionsBinding.cameraLinearLayout.setOnClickListener {
            imagePickerManager.takePhotoFromCamera()
        }
        actionsBinding.photoLibraryLinearLayout.setOnClickListener {
            imagePickerManager.choosePhotoFromGallery()
        }
        contentView.photoUploadCancel.setOnClickListener {
            dismiss()
        }
        binding = contentView
    }

    /**
     * This is held only in memory, so a fragment the system recreates starts with it null.
     */
    var callback: BottomSheetPhotosDialogFragmentInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onPhotoPicked(uri: Uri) {
        // When callback is null the Uri is dropped, but the sheet still closes.
        callback?.onPhotoSelected(uri)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps no view references after the view is destroyed.
        binding = null
    }
}
