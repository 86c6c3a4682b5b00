/*
 * Uploads a profile bitmap for a user and ties the upload flow's lifecycle to the fragment. A
 * blocking loading dialog covers the whole collection, each emission reports success, and errors
 * report failure.
 */
package com.tornera.tornera.scenes.myinfo

import android.graphics.Bitmap
import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.bellhopsredux.networking.TorneraError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.util.UUID

suspend fun uploadProfilePhoto(userId: UUID, imageBitmap: Bitmap, fragment: MyInfoFragment) {
	// Operator order matters here. onCompletion sits above catch, so the dialog closes on failure
	// too. catch sits above onEach, so it never catches an exception thrown by the success
	// handler.
	ImageUploadManager.uploadProfilePicture(userId, imageBitmap)
		.onStart { fragment.loadingBlockDialog.show() }
		.onCompletion { fragment.loadingBlockDialog.dismiss() }
		.catch {
			// Any non-TorneraError failure is reported as an unknown TorneraError.
			if (it is TorneraError) fragment.postPhotoProfileFail(it) else fragment.postPhotoProfileFail(
				TorneraError(TorneraError.Type.unknown)
			)
		}
		.onEach { fragment.postPhotoProfileSuccess() }
		.collect()
}
