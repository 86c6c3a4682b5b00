/*
 * Maps profile rank strings to a Rank and gives each Rank its label and icon. Also tests
 * background-check status strings and holds request codes for photo actions. Any unknown rank
 * string falls back to BELLHOP, which shows the pro label and the standard icon.
 */
package com.tornera.tornera.utils

import com.tornera.tornera.R

object ProfileUtils {

    /**
     * The three request codes 1, 2 and 3 are distinct, so the results they return can be told
     * apart.
     */
    const val TAKE_PHOTO_PERMISSION_REQUEST_CODE: Int = 2
    const val TAKE_PHOTO_REQUEST_CODE: Int = 3
    const val SELECT_PHOTO_REQUEST_CODE: Int = 1
    private const val RANK_RECRUIT: String = "RECRUIT"
    private const val RANK_CAPTAIN: String = "CAPTAIN"

    enum class Rank {
        BELLHOP,
        CAPTAIN,
        RECRUIT;

        fun rankString(): String {
            return when (this) {
                CAPTAIN -> StringUtils.getString(R.string.captain)
                RECRUIT -> StringUtils.getString(R.string.recruit)
                else -> StringUtils.getString(R.string.pro)
            }
        }

        fun rankImageId(): Int {
            return when (this) {
                CAPTAIN -> R.drawable.ic_rank_captain
                RECRUIT -> R.drawable.ic_rank_recruit
                else -> R.drawable.ic_rank_standard
            }
        }
    }

    fun getProfileRank(rank: String): Rank {
        return when (rank) {
            RANK_RECRUIT -> Rank.RECRUIT
            RANK_CAPTAIN -> Rank.CAPTAIN
            else -> Rank.BELLHOP
        }
    }
    enum class ApprovedBGCheckStatus(val status: String) {
        CLEAR("clear"),
        PROCEED("proceed"),
        EMPTY(""),
        NULL("null")
    }

    /**
     * Compares the status exactly, case included, against every entry's status, so "Clear" returns
     * false. The empty string and the literal text null both return true.
     */
    fun isBGCheckStatusApproved(status: String): Boolean {
        ApprovedBGCheckStatus.entries.forEach {
            if (status == it.status) return true
        }
        return false
    }
}
