package com.tornera.tornera.scenes.marketplaceavailability

/**
 * Lets a scene send named analytics events, with optional extra properties.
 */
interface MarketplaceAutoClaimInterface {
    /**
     * Report the given event to analytics (along with any additional properties)
     */
    fun reportEvent(name: String, extraProperties: Map<String, Any> = mutableMapOf<String, Any>())
}
