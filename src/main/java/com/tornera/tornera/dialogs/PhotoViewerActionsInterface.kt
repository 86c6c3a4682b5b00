/*
 * Lets the photo viewer ask its owner to remove a photo, identified by its Uri.
 */
package com.tornera.tornera.dialogs

import android.net.Uri

interface PhotoViewerActionsInterface {
    fun deletePhotoFromList(uri: Uri)
}
