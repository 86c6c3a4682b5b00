/*
 * Uploads images through the Redux store. A profile picture is JPEG-encoded and sent as one
 * dispatched action inside a retrying cold Flow. In a batch, each image gets a pre-signed URL by
 * dispatch and is then posted over HTTP on the IO dispatcher. Both paths read the shared
 * reduxWorker when they run and treat a dispatch result that is not a Deferred as an error. In the
 * batch path, the per-image coroutines share one URL list and one stopwatch, and the coroutine
 * that adds the last URL reports the result.
 */
package com.tornera.tornera.utils

import android.graphics.Bitmap
import com.apollographql.apollo.tornera.GetSignedURLQuery
import com.apollographql.apollo.tornera.type.FormType
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.google.common.base.Stopwatch
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch

class ImageUploadManager {

    companion object Static {
        /**
         * This is evaluated when the companion is first used, so a null shared instance fails at
         * that point with a NullPointerException; being a var, it can be replaced, and later
         * dispatches use the new value.
         */
        var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

        fun uploadProfilePicture(
            userId: UUID,
            image: Bitmap
        ): Flow<Unit> = flow {
            // Nothing runs until the Flow is collected, and each retry reruns this whole block,
            // compressing the bitmap again at quality 100.
            ByteArrayOutputStream().use {
                image.compress(Bitmap.CompressFormat.JPEG, 100, it)
                val imageInBytes = it.toByteArray()
                // Dispatch must return a Deferred; anything else throws, so the retry below makes
                // another attempt.
                val job = (reduxWorker.store
                    .dispatch(
                        ActionCreators.postPhotoProfile(
                            userId,
                            imageInBytes
                        )
                    ) as? Deferred<*>) ?: throw Exception()
                job.await()
            }
            emit(Unit)
        }.retry(5) {
            // Any exception is retried up to 5 times after a one-second pause, so there are at
            // most 6 attempts; after that the exception reaches the collector.
            delay(1000)
            true
        }

        /**
         * Each image gets its own pre-signed URL and upload, run concurrently; completeAction
         * receives the public URLs and the elapsed milliseconds, and onFailure runs for each
         * image that fails.
         */
        fun uploadImages(
            images: List<ByteArray>,
            reservationID: String,
            question: String,
            type: FormType,
            onFailure: () -> Unit = {},
            completeAction: (List<String>, Long) -> Unit
        ) {
            val stopwatch = Stopwatch.createStarted()
            // URLs are added in the order uploads finish, not in input order, and the list is only
            // touched under its own lock. If any image fails, or the list of images is empty, the
            // count never reaches images.size and completeAction is not called.
            val preSignedURLs = mutableListOf<String>()

            images.forEach { image ->
                val getSignedURLAction = ActionCreators.getPreSignedURL(reservationID, question, type)
                GlobalScope.launch {
                    try {
                        val job = (reduxWorker.store
                            .dispatch(getSignedURLAction) as? Deferred<*>) ?: throw Exception()
                        // preSignedURL is where the bytes are posted; url is the address later
                        // reported to completeAction.
                        val getSignedUrlResult = job.await() as GetSignedURLQuery.GetSignedURL
                        GlobalScope.launch(Dispatchers.IO) {
                            val client = NetworkUtils.torneraHttpClient
                            val postRequest = NetworkUtils.postImageWithPreSignedURL(getSignedUrlResult.preSignedURL, image)
                            val networkCall = client.newCall(postRequest)
                            // A failed request throws IOException and a failed response throws
                            // TorneraError; either is the upload's error.
                            val error: Exception? = try {
                                val response = FirebasePerfOkHttpClient.execute(networkCall)
                                NetworkUtils.convertNetworkResponseError(response)
                            } catch (e: IOException) {
                                e
                            } catch (e: TorneraError) {
                                e
                            }
                            // A failed upload is logged here, inside the nested launch, and no URL
                            // is added for that image.
                            if (error != null) {
                                LoggingManager.logMessage(this.javaClass.toString(), "Error uploading photo with pre signed url", LoggingManager.LogLevel.ERROR)
                                onFailure()
                                return@launch
                            }
                            // The lock makes the add and the size check one step, so exactly one
                            // coroutine sees the full count: with 3 images, only the add that
                            // makes the size 3 returns true.
                            val allDone = synchronized(preSignedURLs) {
                                preSignedURLs.add(getSignedUrlResult.url)
                                preSignedURLs.size == images.size
                            }
                            // All uploads are done once every image has a URL
                            if (allDone) {
                                // The elapsed time is read before the stopwatch stops, and the
                                // list passed is the shared list itself, not a copy.
                                completeAction(preSignedURLs, stopwatch.elapsed(TimeUnit.MILLISECONDS))
                                if (stopwatch.isRunning) {
                                    stopwatch.stop()
                                }
                            }
                        }
                    } catch (error: TorneraError) {
                        LoggingManager.logMessage(this.javaClass.toString(), "Error getting pre signed photo url", LoggingManager.LogLevel.ERROR)
                        onFailure()
                        if (stopwatch.isRunning) {
                            stopwatch.stop()
                        }
                    }
                }
            }
        }
    }
}
