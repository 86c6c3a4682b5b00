/*
 * Decides whether to prompt the user for an in-app review and, when every condition holds, asks
 * MeFragment to launch it. The three Ref.BooleanRef flags are shared with the caller, so the
 * thirty-day result written here is visible to the caller afterwards.
 */
package com.tornera.tornera.scenes.me

import android.content.Context

import com.tornera.tornera.storage.AppDatabase
import com.tornera.bellhopsredux.util.DateUtils

import java.util.Date
import java.util.UUID

import kotlin.jvm.internal.Ref

internal class ReviewEligibilityCheck(
    private val appDatabase: AppDatabase,
    private val userId: UUID,
    private val active: Boolean,
    private val tenJobsCompleted: Ref.BooleanRef,
    private val starRatingSufficient: Ref.BooleanRef,
    private val noAvailabilityDue: Boolean,
    private val noActiveJobs: Boolean,
    private val noJobsStartingSoon: Boolean,
    private val thirtyDaysElapsed: Ref.BooleanRef,
    private val fragment: MeFragment,
    private val context: Context
) {

    operator fun invoke() {
        // When a request is stored for this user, the flag is recomputed: a request 31 days old
        // gives true, and one 29 days old gives false. With no stored request, the caller's
        // initial value stands.
        appDatabase.inAppReviewRequestDAO().getInAppReviewRequest(userId.toString())?.let { request ->
            thirtyDaysElapsed.element = DateUtils.daysBetween(Date(request.timestamp), Date()) >= 30L
        }

        // All seven conditions must be true, so any single false value suppresses the prompt.
        if (
            active &&
            tenJobsCompleted.element &&
            starRatingSufficient.element &&
            noAvailabilityDue &&
            noActiveJobs &&
            noJobsStartingSoon &&
            thirtyDaysElapsed.element
        ) {
            fragment.launchReviews(context)
        }
    }

}
