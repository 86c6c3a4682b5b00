/*
 * Backs the marketplace tutorial sheet: it marks the tutorial as shown through TutorialWorker and
 * sends analytics events tagged with the user id, when known, and the current time.
 */
package com.tornera.tornera.scenes.marketplaceavailability.dialogs

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.workers.TutorialWorker

import java.util.Date
import java.util.Properties

class MarketplaceAvailabilityTutorialViewModel(app: Application): AndroidViewModel(app) {
    private val repository: MarketplaceAvailabilityTutorialRepository = MarketplaceAvailabilityTutorialRepository()

    fun setHasSeenTutorial(){
        TutorialWorker.sharedInstance.setShownMarketplaceAvailabilityTutorial(getApplication())
    }

    /**
     * Report the given event to analytics (along with any additional properties)
     */
    fun reportEvent(
        name: String,
        extraProperties: Map<String, Any> = mutableMapOf<String, Any>()
    ) {
        // Extra properties are put last, so an extra key equal to the user id or timestamp key
        // replaces that value; passing the timestamp key, for example, overrides the generated
        // date.
        val eventProperties = Properties().apply {
            // Properties rejects null values, so the user id is only added when known
            repository.getUserSnapshot()?.id?.let { put(AnalyticsManager.PropertyKeys.userId, it) }
            put(AnalyticsManager.PropertyKeys.timestamp, Date().toString())
            if(extraProperties.isNotEmpty()) {
                for ((key, value) in extraProperties) put(key, value)
            }
        }

        AnalyticsManager.reportEvent(getApplication(), name, eventProperties)
    }
}
