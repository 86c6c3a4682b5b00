/*
 * Base for list adapters of message items that show image content, taking a local cached JPEG when
 * one exists and otherwise a URL from the supplied suspend function. Loading runs in the given
 * scope. A Picasso transformation writes downloaded bitmaps to the cache, and the view's tag stops
 * a finished load from landing on a view that was since rebound.
 */
package com.tornera.tornera.scenes.messagehub

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.scenes.messagehub.conversation.model.MessageModel
import com.tornera.tornera.scenes.messagehub.conversation.model.MessageUiModel
import com.tornera.tornera.utils.FileUtils
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

abstract class BaseMessageAdapter<T : RecyclerView.ViewHolder>(
  private val scope: CoroutineScope,
  private val getMediaUrl: suspend (content: MessageModel.Content.Image) -> String
) : ListAdapter<MessageUiModel, T>(MessageUiModel.DIFF_UTIL_CALLBACK) {

  protected fun setImageContent(
    content: MessageModel.Content.Image,
    imageView: ImageView,
    progressBar: ProgressBar
  ) {
    val context = imageView.context
    // Tapping the image shares the cached JPEG for this image id, launched in the same scope.
    imageView.setOnClickListener {
      scope.launch {
        FileUtils.shareJpgFromCache(context, content.imageId)
      }
    }
    // The tag is set before the coroutine starts, so the tag check further down sees the latest
    // binding.
    imageView.tag = content.imageId
    scope.launch {
      val cachedFile = FileUtils.getJpgFromCache(context, content.imageId)
      val requestCreator = if (cachedFile != null) {
        Picasso.with(context).load(cachedFile)
      } else {
        // The progress bar is shown only on the download path.
        progressBar.visibility = View.VISIBLE
        // The URL is fetched on the IO dispatcher.
        Picasso.with(context).load(withContext(Dispatchers.IO) {
          getMediaUrl(content)
        }).transform(object : Transformation {
          // Stores the downloaded bitmap in the local cache and passes it through unchanged
          override fun transform(source: Bitmap): Bitmap {
            // The suspend cache write is waited on with runBlocking, because transform must return
            // the bitmap directly.
            runBlocking { FileUtils.cacheBitmap(context, source, content.imageId) }
            return source
          }

          // Picasso uses this key to tell transformed results apart in its cache.
          override fun key() = "cache"

        })
      }
      // The view may have been rebound to another message while the lookup was running.
      if (imageView.tag != content.imageId) return@launch
      // The progress bar is hidden whether the load succeeds or fails.
      requestCreator.into(imageView, object : Callback {
        override fun onSuccess() {
          progressBar.visibility = View.GONE
        }

        override fun onError() {
          progressBar.visibility = View.GONE
        }

      })
    }
  }
}
