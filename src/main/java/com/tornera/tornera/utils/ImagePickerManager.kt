/*
 * Registers two activity-result launchers on the fragment: one takes a camera preview picture and
 * one picks content limited to images. Both paths end in listener.onPhotoPicked with a uri. The
 * camera bitmap is first saved as a timestamped JPEG in the cache and passed on as a file uri,
 * while the gallery uri is passed on unchanged. Cancelled or empty results never reach the
 * listener.
 */
package com.tornera.tornera.utils

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream

/**
 * Lets the fragment take a photo with the camera or pick one from the gallery, and hands the
 * photo's uri to the listener. Build it while the fragment is constructed, because the activity
 * results are registered here.
 */
class ImagePickerManager(private val fragment: Fragment, private val listener: Listener) {

    interface Listener {
        fun onPhotoPicked(uri: Uri)
    }

    /**
     * The camera photo is written to the cache, so every photo reaches the listener as a uri.
     */
    private val takePhoto = fragment.registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        val context = fragment.context ?: return@registerForActivityResult
        bitmap ?: return@registerForActivityResult
        // The millisecond timestamp gives each capture its own file, so earlier photos are never
        // overwritten.
        val file = File(context.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        listener.onPhotoPicked(Uri.fromFile(file))
    }

    private val choosePhoto = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        // Null when the user backs out of the gallery.
        uri?.let { listener.onPhotoPicked(it) }
    }

    fun takePhotoFromCamera() {
        takePhoto.launch(null)
    }

    fun choosePhotoFromGallery() {
        choosePhoto.launch("image/*")
    }
}
