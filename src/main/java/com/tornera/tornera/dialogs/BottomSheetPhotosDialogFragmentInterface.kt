/*
 * Receives the Uri of an image the photo bottom sheet picked.
 */
package com.tornera.tornera.dialogs

import android.net.Uri

interface BottomSheetPhotosDialogFragmentInterface {
    fun onPhotoSelected(uri: Uri)
}
