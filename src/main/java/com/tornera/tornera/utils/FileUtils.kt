/*
 * Decodes images from content uris and stores bitmaps as JPEG files in an images folder under the
 * app cache, one file per id, named by the id. cacheBitmap has to run for an id before
 * getJpgFromCache or shareJpgFromCache can find anything; while the file is absent, the first
 * returns null and the second does nothing. Sharing copies the cached file into the media store
 * and hands the uri it gets back to a chooser. Writes and the media store insert run on the IO
 * dispatcher, and checks on the cache path run on the caller's thread.
 */
package com.tornera.tornera.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads picked images and keeps downloaded images as JPEG files in the app's cache, keyed by id.
 */
object FileUtils {

    /**
     * Every cached image lives in this subfolder, and cacheFile is the only place that builds
     * paths into it.
     */
    private const val IMAGE_CACHE_DIR = "images"

    /**
     * Builds the path only, so neither the file nor its folder has to exist yet: id "42" maps to
     * images/42.jpg under the cache directory.
     */
    private fun cacheFile(context: Context, id: String): File =
        File(File(context.cacheDir, IMAGE_CACHE_DIR), "$id.jpg")

    /**
     * Null when the uri cannot be opened or holds no image.
     */
    fun readBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        return try {
            // A null stream from the resolver gives null through the safe call, and decodeStream
            // gives null for data it cannot decode.
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The cached JPEG of the id, or null while it has not been cached.
     */
    fun getJpgFromCache(context: Context, id: String): File? {
        return cacheFile(context, id).takeIf { it.exists() }
    }

    suspend fun cacheBitmap(context: Context, bitmap: Bitmap, id: String) = withContext(Dispatchers.IO) {
        val file = cacheFile(context, id)
        // Creates the images folder on first use, because FileOutputStream fails when the parent
        // directory is missing.
        file.parentFile?.mkdirs()
        // Quality 90 of 100, and a file already cached for the same id is overwritten.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * Offers the cached JPEG to other apps through the share sheet; nothing happens while it is
     * not cached.
     */
    suspend fun shareJpgFromCache(context: Context, id: String) {
        val file = getJpgFromCache(context, id) ?: return
        // Other apps can't read the app's cache, so the image is shared through the media store.
        val uri = withContext(Dispatchers.IO) {
            // insertImage returns the new entry's uri as a string, or null when the insert fails,
            // and null ends the share without showing a chooser.
            MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, id, null)
        } ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an activity.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
