/*
 * Reports crop results: a decoded cropped Bitmap, or a possibly null error.
 */
package com.tornera.tornera.scenes

import android.graphics.Bitmap

interface CropViewFragmentCallbackInterface {
    fun onCropFailure(error: Throwable?)
    fun onCropSuccess(croppedBitmap: Bitmap)
}
