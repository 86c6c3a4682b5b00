/*
 * Read-only contract for remote configuration values, implemented by the RemoteConfig object, so
 * callers can depend on this type and be handed a substitute.
 */
package com.tornera.tornera.utils

import com.tornera.tornera.scenes.availability.legacy.AvailabilityFragmentLegacy
import org.joda.time.LocalDate

interface RemoteConfigInterface {
    fun isPreferencesAvailable(): Boolean
    fun getAppStoreVersion(): String?
    fun getBonusSettings(): AvailabilityFragmentLegacy.AvailabilityBonus?
    fun isClockOutWithLeadEnabled(): Boolean
    fun getUnassignmentWindow(): Int?
    fun inSelfUnassignmentEnabled(): Boolean
    fun getAvailabilityTestMarketCodes(): List<MarketCode>
    fun getShiftAssignmentMarketCodes(): List<MarketCode>
    /**
     * Answers membership for one code, whereas the two list getters return every parsed entry.
     */
    fun isProInShiftAssignmentMarket(marketCode: String): Boolean
    fun isProInCommsMarket(marketCode: String): Boolean
    fun getZendeskLaunchDateThreshold(): LocalDate?
    fun isPassedLaunchDate(forDateType: RemoteConfig.LaunchType): Boolean
    fun isRvcEnabledForUser(marketCode: String): Boolean
}
