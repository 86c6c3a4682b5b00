/*
 * Loads feature flags, market lists, bonus amounts and a launch date from Firebase Remote Config
 * and serves them through getters. fetch() runs fetchAndActivate, copies each value into a private
 * field when the task succeeds, then notifies the stored listener. The getters only read those
 * fields, so until a fetch succeeds they return the initial values set here. isRvcEnabledForUser
 * instead reads its key from Firebase on each call.
 */
package com.tornera.tornera.utils

import android.util.Log
import com.tornera.tornera.scenes.availability.legacy.AvailabilityFragmentLegacy
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object RemoteConfig : RemoteConfigInterface {
    const val TAG = "RemoteConfig"

    private const val VERSION_CODE_KEY = "production_version_code"


    private var isPreferencesAvailable: Boolean = false
    private var appStoreVersion: String? = null
    private var availabilityBonus: AvailabilityFragmentLegacy.AvailabilityBonus? = null
    /**
     * Starts true, unlike the other flags, so isClockOutWithLeadEnabled reports true until a
     * successful fetch overwrites it.
     */
    private var clockOutWithLeadEnabled = true
    private var unassignmentWindow: Int? = null
    private var selfUnassignmentEnabled: Boolean = false
    private var availabilityTestMarketCodes: String? = null
    private var shiftAssignmentMarketCodes: String? = null
    private var commsTestMarkets: String? = null
    private var zendeskLaunchDate: String? = null
    /**
     * Single listener slot: fetch fills it only when empty, and removeListener clears it only for
     * the same instance, so a second caller is not notified while the first stays registered.
     */
    private var mListener: RemoteConfigListener? = null
    private val dateFormatter = DateTimeFormat.forPattern("MM/dd/yyyy")

    enum class LaunchType {
        ZENDESK
    }

    fun removeListener(listener: RemoteConfigListener) {
        if (mListener == listener) {
            mListener = null
        }
    }

    /**
     * The fetch is asynchronous and fields change later in the completion callback, so callers
     * should read the getters from onRemoteConfigComplete, not right after this returns. A failed
     * fetch only logs and never calls the listener.
     */
    fun fetch(listener: RemoteConfigListener) {
        val mFirebasePref = FirebaseRemoteConfig.getInstance()

        // only set the listener if there isn't one set already.
        val localCount = mListener
        if (localCount == null) {
            mListener = listener
        }

        mFirebasePref.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                LoggingManager.logMessage(
                    RemoteConfig::class.java.toString(),
                    "Loaded remote config",
                    LoggingManager.LogLevel.DEBUG
                )
                isPreferencesAvailable = mFirebasePref.getBoolean("more_show_preferences")
                appStoreVersion = mFirebasePref.getString(VERSION_CODE_KEY)

                // load the customized bonus information
                val bonus = AvailabilityFragmentLegacy.AvailabilityBonus()
                availabilityBonus = bonus
                bonus.reducedBonusStart = mFirebasePref.getString("availability_reducedBonusStart")
                bonus.reducedBonusEnd = mFirebasePref.getString("availability_reducedBonusEnd")

                // Amounts are read as doubles and truncated by toInt, so 2.9 becomes 2 and -2.9
                // becomes -2.
                bonus.setHighRateMatchBonus(
                    mFirebasePref.getDouble("availability_highRateMatchBonus").toInt()
                )

                bonus.setLowRateMatchBonus(
                    mFirebasePref.getDouble("availability_lowRateMatchBonus")
                        .toInt()
                )

                bonus.setReducedHighRateMatchBonus(
                    mFirebasePref.getDouble("availability_reducedHighRateMatchBonus")
                        .toInt()
                )

                bonus.setReducedLowRateMatchBonus(
                    mFirebasePref.getDouble("availability_reducedLowRateMatchBonus")
                        .toInt()
                )

                clockOutWithLeadEnabled = mFirebasePref.getBoolean("clockout_with_lead_enabled")

                // Same truncation; after a successful fetch this is never null, because getDouble
                // falls back to 0 for a missing key.
                unassignmentWindow = mFirebasePref.getDouble("unassignment_window").toInt()

                selfUnassignmentEnabled = mFirebasePref.getBoolean("self_unassignment_enabled")

                availabilityTestMarketCodes =
                    mFirebasePref.getString("availability_test_market_codes")

                shiftAssignmentMarketCodes =
                    mFirebasePref.getString("shift_assignment_market_codes")

                commsTestMarkets = mFirebasePref.getString("comms_test_markets")

                zendeskLaunchDate = mFirebasePref.getString("zendesk_launch_date")

                // Called only after every field above is assigned, so the listener reads a
                // complete set of values.
                mListener?.onRemoteConfigComplete()
            } else {
                LoggingManager.logMessage(
                    RemoteConfig::class.java.toString(),
                    "Error loading remote config",
                    LoggingManager.LogLevel.ERROR
                )
            }
        }
    }

    override fun isPreferencesAvailable(): Boolean {
        return isPreferencesAvailable
    }

    override fun getAppStoreVersion(): String? {
        return appStoreVersion
    }

    override fun getBonusSettings(): AvailabilityFragmentLegacy.AvailabilityBonus? {
        return availabilityBonus
    }

    override fun isClockOutWithLeadEnabled(): Boolean {
        return clockOutWithLeadEnabled
    }

    override fun getUnassignmentWindow(): Int? {
        return unassignmentWindow
    }

    override fun inSelfUnassignmentEnabled(): Boolean {
        return selfUnassignmentEnabled
    }

    /**
     * Parses the cached JSON array text into MarketCode objects on every call; null text or a Gson
     * exception gives an empty list.
     */
    override fun getAvailabilityTestMarketCodes(): List<MarketCode> {

        availabilityTestMarketCodes ?: return listOf()
        val gson = Gson()
        try {
            val listType = object : TypeToken<List<MarketCode>>() {}.type
            return gson.fromJson(availabilityTestMarketCodes, listType)
        } catch (e: Exception) {
            Log.d(TAG, "Error serializing market codes", e)
            return listOf()
        }
    }

    /**
     * Same parsing as getAvailabilityTestMarketCodes, applied to the shift-assignment text.
     */
    override fun getShiftAssignmentMarketCodes(): List<MarketCode> {

        shiftAssignmentMarketCodes ?: return listOf()
        val gson = Gson()
        try {
            val listType = object : TypeToken<List<MarketCode>>() {}.type
            return gson.fromJson(shiftAssignmentMarketCodes, listType)
        } catch (e: Exception) {
            Log.d(TAG, "Error serializing market codes", e)
            return listOf()
        }
    }

    /**
     * Searches the raw stored text for marketCode as a substring rather than parsing it; null text
     * gives false.
     */
    override fun isProInShiftAssignmentMarket(marketCode: String): Boolean {

        return shiftAssignmentMarketCodes?.contains(marketCode) == true
    }

    override fun isProInCommsMarket(marketCode: String): Boolean {

        return commsTestMarkets?.contains(marketCode) == true
    }

    /**
     * Null when nothing was loaded or the text does not match MM/dd/yyyy; parse errors are logged,
     * not thrown.
     */
    override fun getZendeskLaunchDateThreshold(): LocalDate? {
        zendeskLaunchDate ?: return null

        return try {
            dateFormatter.parseLocalDate(zendeskLaunchDate)
        } catch (e: Exception) {
            Log.d(TAG, "Error parsing zendesk_launch_date", e)
            null
        }
    }

    /**
     * True only when the threshold is strictly before today's local date: a threshold equal to
     * today gives false, yesterday gives true, and a missing or unparsable date gives false.
     */
    override fun isPassedLaunchDate(forDateType: LaunchType): Boolean = when (forDateType) {
        LaunchType.ZENDESK -> {
            getZendeskLaunchDateThreshold().let {
                it?.isBefore(LocalDate.now()) == true
            }
        }
    }

    /**
     * Compares whole marketCode values, unlike the substring checks above.
     */
    override fun isRvcEnabledForUser(marketCode: String): Boolean =
        getMarketCodes("rvc_market_codes").any {
            it.marketCode == marketCode
        }

    /**
     * Reads the currently activated value straight from Firebase, so it reflects the last
     * activation even when no listener ran.
     */
    private fun getMarketCodes(key: String): List<MarketCode> {
        val marketCodes = FirebaseRemoteConfig.getInstance()
            .getString(key)

        val gson = Gson()
        return try {
            val listType = object : TypeToken<List<MarketCode>>() {}.type; gson.fromJson(
                marketCodes,
                listType
            )
        } catch (e: Exception) {
            Log.d(TAG, "Error serializing market codes", e); listOf()
        }
    }
}
