/*
 * Builds a PodsAnswer for each walkthrough question, choosing between the load and unload question
 * by service type where both exist. Every builder passes movingBlankets and unboxedTVs, as false
 * and 0 when the question does not use them. Each fills only the one optional field it needs,
 * photos or missingEquipment, wrapped in Optional.present. An empty list is therefore still sent
 * as a present value rather than as absent.
 */
package com.tornera.tornera.utils

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.tornera.type.PodsAnswer
import com.apollographql.apollo.tornera.type.PodsEquipmentType
import com.apollographql.apollo.tornera.type.PodsQuestion
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment

object PodAnswerBuilderUtils {

    /**
     * PODS_LOADING appends the client signature URLs after the photo URLs. Every other service
     * type uses PACKING_DAMAGED_ITEMS and drops clientSignatureUrls. For example, photos [a, b]
     * with signatures [s] give [a, b, s] when loading and [a, b] otherwise.
     */
    fun podAnswerDamagedItems(
        photoURLs: List<String>,
        serviceType: WalkthroughLandingFragment.ServiceType,
        clientSignatureUrls: List<String> = emptyList()
    ): PodsAnswer {
        return when (serviceType) {
            WalkthroughLandingFragment.ServiceType.PODS_LOADING ->
                PodsAnswer(
                    question = PodsQuestion.LOAD_DAMAGED_ITEMS,
                    movingBlankets = false,
                    unboxedTVs = 0,
                    photos = Optional.present(photoURLs + clientSignatureUrls)
                )
            else ->
                PodsAnswer(
                    question = PodsQuestion.PACKING_DAMAGED_ITEMS,
                    movingBlankets = false,
                    unboxedTVs = 0,
                    photos = Optional.present(photoURLs)
                )
        }
    }

    /**
     * Always answers UNLOAD_LOADED_PODS, since no service type is taken, and passes the photo list
     * through as given, even when it is empty.
     */
    fun podAnswerPodPhoto(
        photoURLs: List<String>
    ): PodsAnswer {
        return PodsAnswer(
            question = PodsQuestion.UNLOAD_LOADED_PODS,
            movingBlankets = false,
            unboxedTVs = 0,
            photos = Optional.present(photoURLs)
        )
    }

    /**
     * Only PODS_UNLOADING maps to UNLOAD_HAS_REQUIRED_EQUIPMENTS. Any other type, PODS_LOADING
     * included, gets the LOAD question.
     */
    fun podAnswerMissingEquipment(
        missingEquipment: List<PodsEquipmentType>,
        serviceType: WalkthroughLandingFragment.ServiceType
    ): PodsAnswer {
        return when (serviceType) {
            WalkthroughLandingFragment.ServiceType.PODS_UNLOADING ->
                PodsAnswer(
                    question = PodsQuestion.UNLOAD_HAS_REQUIRED_EQUIPMENTS,
                    movingBlankets = false,
                    unboxedTVs = 0,
                    missingEquipment = Optional.present(missingEquipment)
                )
            else ->
                PodsAnswer(
                    question = PodsQuestion.LOAD_HAS_REQUIRED_EQUIPMENTS,
                    movingBlankets = false,
                    unboxedTVs = 0,
                    missingEquipment = Optional.present(missingEquipment)
                )
        }
    }

    /**
     * Always answers LOAD_MOVING_BLANKETS. The signature URLs travel in photos, and the empty
     * default still yields a present empty list.
     */
    fun podAnswerMovingBlankets(
        hasBlankets: Boolean,
        clientSignatureUrls: List<String> = emptyList()
    ): PodsAnswer {
        // unboxedTVs stays 0 because this answer is carried by the boolean.
        return PodsAnswer(
            question = PodsQuestion.LOAD_MOVING_BLANKETS,
            movingBlankets = hasBlankets,
            unboxedTVs = 0,
            photos = Optional.present(clientSignatureUrls)
        )
    }

    fun podAnswerUnboxedTV(
        tvCount: Int,
        serviceType: WalkthroughLandingFragment.ServiceType,
        signatureUrls: List<String> = emptyList()
    ): PodsAnswer {
        // The TV count goes in unboxedTVs; movingBlankets stays false on both branches.
        return when (serviceType) {
            // Only PODS_UNLOADING uses UNLOAD_UNBOXED_TVS; every other type falls to
            // LOAD_UNBOXED_TVS. The count is passed through as given, with no range check, so a
            // value of 0 or below reaches the answer unchanged.
            WalkthroughLandingFragment.ServiceType.PODS_UNLOADING ->
                PodsAnswer(
                    question = PodsQuestion.UNLOAD_UNBOXED_TVS,
                    movingBlankets = false,
                    unboxedTVs = tvCount,
                    photos = Optional.present(signatureUrls)
                )
            else ->
                PodsAnswer(
                    question = PodsQuestion.LOAD_UNBOXED_TVS,
                    movingBlankets = false,
                    unboxedTVs = tvCount,
                    photos = Optional.present(signatureUrls)
                )
        }
    }

    /**
     * Wraps the signature URL list as photos under JOB_COMPLETE_SIGNATURE. No service type is
     * taken, so the same question is used in every flow.
     */
    fun podAnswerLoadedCompletePODSignature(
        signature: List<String>
    ): PodsAnswer {
        return PodsAnswer(
            question = PodsQuestion.JOB_COMPLETE_SIGNATURE,
            movingBlankets = false,
            unboxedTVs = 0,
            photos = Optional.present(signature)
        )
    }
}
