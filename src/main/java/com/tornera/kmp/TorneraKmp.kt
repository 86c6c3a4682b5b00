/*
 * Writes the base URLs, app version, platform and auth token into the shared InterceptorValues
 * instance. It can set all of them at once, or just the token.
 */
package com.tornera.kmp

import com.tornera.kmp.data.rest.InterceptorValues

object TorneraKmp {
    fun configure(
        coreBaseUrl: String,
        workforceBaseUrl: String,
        version: String,
        platform: String,
        authToken: String
    ){
        InterceptorValues.instance.coreBaseUrl = coreBaseUrl
        InterceptorValues.instance.workforceBaseUrl = workforceBaseUrl
        // Goes through setAuthToken so the token setter, and its ApiProvider notification, runs.
        setAuthToken(authToken)
        InterceptorValues.instance.appVersion = version
        InterceptorValues.instance.appPlatform = platform
    }

    fun setAuthToken(token:String){
        InterceptorValues.instance.authToken = token
    }
}
