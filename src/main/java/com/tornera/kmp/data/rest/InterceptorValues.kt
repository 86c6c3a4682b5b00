/*
 * Holds the request settings in one shared instance; assigning authToken also passes the new value
 * to ApiProvider.
 */
package com.tornera.kmp.data.rest

import com.tornera.kmp.data.rest.openApi.ApiProvider

class InterceptorValues {
    internal var coreBaseUrl: String = ""
    internal var workforceBaseUrl: String = ""
    internal var authToken: String = ""
        set(value) {
            field = value
            // let the API provider pick up the new token
            ApiProvider.instance.onNewAuthToken(value)
        }
    internal var appVersion: String = ""
    internal var appPlatform: String = ""

    companion object {
        /**
         * Created once with the companion, so every field stays an empty string until configure
         * runs.
         */
        val instance = InterceptorValues()
    }
}
