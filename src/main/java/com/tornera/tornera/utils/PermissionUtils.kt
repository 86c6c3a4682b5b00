/*
 * Holds permission names as upper-case string constants. Nothing here checks or grants them;
 * callers compare against these exact values.
 */
package com.tornera.tornera.utils

object PermissionUtils {
    const val MANAGE_RELATED_USERS = "MANAGE_RELATED_USERS"
    const val PAYOUTS = "PAYOUTS"
    const val CLAIMABLE_JOBS = "CLAIMABLE_JOBS"
    const val COMPANY_AVAILABILITY = "COMPANY_AVAILABILITY"
    const val ASSIGN = "ASSIGN"
    const val READ = "READ"
    const val WRITE = "WRITE"
    const val PAYOUT_ACCOUNT = "PAYOUT_ACCOUNT"
}
