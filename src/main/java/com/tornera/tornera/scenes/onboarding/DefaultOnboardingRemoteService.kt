/*
 * Reads and writes a user's onboarding progress in Firestore as one integer page stored in the
 * "page" field of a document in onboarding_progress. There are two readers: a suspend one that
 * turns the Firestore task into a coroutine result, and a callback one. A writer replaces the
 * document. Document ids are the upper-cased userId, so every method addresses the same document
 * for a given user.
 */
package com.tornera.tornera.scenes.onboarding

import com.google.firebase.firestore.FirebaseFirestore
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class DefaultOnboardingRemoteService : OnboardingRemoteService {

    companion object {
        const val TAG = "OnboardingRemoteService"
        const val COLLECTION_ID = "onboarding_progress"
        const val PAGE_ATTR = "page"
        /**
         * These page numbers are what gets stored, and OnboardContainer.navigateOnboardToPage maps
         * each one to a screen.
         */
        const val PROFILE_UPDATE_PAGE = 0
        const val STRIPE_UPDATE_PAGE = 1
        const val AVAILABILITY_PAGE = 2
        const val AVAILABILITY_INTRO_PAGE = 3
        const val MARKETPLACE_AVAILABILITY = 4
        const val SUCCESS_PAGE = 5
        const val BACKGROUND_CHECK = 6
    }

    private var firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Suspends until Firestore answers, then resumes with the stored page, or null when the
     * document or its page field is missing; a failure resumes by throwing its exception.
     */
    override suspend fun getLastPage(userId: String): Int? = suspendCancellableCoroutine {
        firestore.collection(COLLECTION_ID)
            .document(userId.uppercase(Locale.ROOT)).get()
            .addOnSuccessListener { documentSnapshot ->
                LogInstrumentation.d(TAG, "Success! Collection: $COLLECTION_ID, Document: $userId ")
                // Firestore stores the number as a Long; toInt narrows it to the Int the callers
                // use.
                it.resume(documentSnapshot.getLong(PAGE_ATTR)?.toInt())
            }
            .addOnFailureListener { exception -> it.resumeWithException(exception) }
    }

    override fun getLastPage(userId: String, success: (Int?) -> Unit, failed: (Throwable) -> Unit) {
        firestore.collection(COLLECTION_ID)
            .document(userId.uppercase(Locale.ROOT)).get()
            .addOnSuccessListener { documentSnapshot ->
                LogInstrumentation.d(TAG, "Success! Collection: $COLLECTION_ID, Document: $userId ")
                success(documentSnapshot.getLong(PAGE_ATTR)?.toInt())
            }
            .addOnFailureListener { exception -> failed(exception) }
    }

    override fun setLastPage(
        userId: String,
        page: Int,
        success: (() -> Unit)?,
        failed: ((Throwable) -> Unit)?
    ) {

        // set replaces the whole document, so after a write it holds only the page field.
        val data = hashMapOf(
            PAGE_ATTR to page
        )
        firestore.collection(COLLECTION_ID).document(userId.uppercase(Locale.ROOT))
            .set(data)
            .addOnSuccessListener {
                // The success callback runs before the log line; both callbacks are optional and
                // are skipped when null.
                success?.invoke()
                LogInstrumentation.d(
                    TAG,
                    "Success! Collection: $COLLECTION_ID, Document: $userId"
                )
            }
            .addOnFailureListener { exception ->
                failed?.invoke(exception)
                LogInstrumentation.e(
                    TAG,
                    "Failure Collection: $COLLECTION_ID, Document: $userId"
                )
            }
    }
}
