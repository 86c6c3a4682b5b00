/*
 * Defines the closed set of immutable sections shown on a job details screen, each a data class
 * implementing one sealed interface. Because the interface is sealed, a when over
 * JobDetailsUiModel can cover every section without an else branch. Most fields default to empty
 * strings, false or empty lists, so a section can be built from only the values at hand.
 */
package com.tornera.tornera.scenes.jobdetails

import com.apollographql.apollo.tornera.type.PricingStrategy
import com.tornera.tornera.scenes.jobdetails.list.threepartycrewslots.JobDetailsThirdPartyCrewSlotItem
import com.tornera.tornera.scenes.jobdetails.model.ProTeam
import com.tornera.bellhopsredux.state.user.models.Address
import com.tornera.bellhopsredux.state.user.models.User

sealed interface JobDetailsUiModel {

    /**
     * Long-distance jobs get separate start and end date, time and service fields; nothing here
     * checks them against the longDistance flag.
     */
    data class Header(
        val claimed: Boolean = false,
        val longDistance: Boolean = false,
        val dateText: String = "",
        val startTimeText: String = "",
        val hoursRangeText: String = "",
        val service: String = "",
        val longDistanceStartDateText: String = "",
        val longDistanceEndDateText: String = "",
        val longDistanceStartTimeText: String = "",
        val longDistanceStartHourText: String = "",
        val longDistanceEndTimeText: String = "",
        val longDistanceEndtHourText: String = "",
        val longDistanceStartService: String = "",
        val longDistanceEndService: String = "",
    ) : JobDetailsUiModel

    /**
     * phoneNumber defaults to null, not an empty string, so a missing number stays distinct from a
     * blank one.
     */
    data class CustomerData(
        val currentBellhopIsCaptain: Boolean = false,
        val customerTitle: String = "",
        val fullName: String = "",
        val phoneNumber: String? = null,
        val warningVisible: Boolean = false,
    ) : JobDetailsUiModel

    data class LocationsData(
        val addresses: List<Address> = ArrayList(),
        val propertyInfos: List<String> = ArrayList(),
    ) : JobDetailsUiModel

    /**
     * No defaults: slots, crew flag and lead must all be passed, though assignedLead may be null.
     */
    data class ThirdPartyCrewSlotsData(
        val slots: List<JobDetailsThirdPartyCrewSlotItem.Model>,
        val isThirdPartyCrew: Boolean,
        val assignedLead: User?,
    ) : JobDetailsUiModel

    /**
     * total is stored separately and is not summed from payoutBreakdown here; pricingStrategy
     * falls back to UNKNOWN__.
     */
    data class PayData(
        val role: String = "",
        val imageId: Int? = null,
        val payoutBreakdown: List<Pair<String, Float>> = ArrayList(),
        val total: Float = 0f,
        val pricingStrategy: PricingStrategy = PricingStrategy.UNKNOWN__,
        val unclaimable: Boolean = false,
        val hasPayoutsReadPermission: Boolean = false,
        val isPastJobs: Boolean = false,
    ) : JobDetailsUiModel

    data class ProSlotsData(
        val proTeam: ProTeam,
        val showGroupText: Boolean,
        val fromJobBoard: Boolean = false,
        val pricingStrategy: PricingStrategy,
        val showCommsChat: Boolean = false,
    ) : JobDetailsUiModel

    data class OrderNotesData(
        val inventory: String = "",
        val customerNotes: String = "",
        val hqNotes: String = "",
        val regionalMove: Boolean = false,
    ) : JobDetailsUiModel

    /**
     * Unlike most sections, signed has no default and must always be given.
     */
    data class ContractData(
        val signed: Boolean,
    ) : JobDetailsUiModel

    data class BillOfLadingData(
        val labelText: String = "",
    ) : JobDetailsUiModel
}
