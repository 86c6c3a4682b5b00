/*
 * Builds each generated API client lazily and caches one client per class in a single map keyed by
 * the class's simple name, so every later call returns the same object. Each client is created
 * against the workforce base URL, with the shared default configuration and JSON setup, and gets
 * the current auth token from InterceptorValues. onNewAuthToken then pushes later tokens into
 * every client already cached. The companion object holds one shared provider for the app.
 */
package com.tornera.kmp.data.rest.openApi

import com.tornera.kmp.data.rest.InterceptorValues
import com.tornera.kmp.data.rest.defaultConfiguration
import com.tornera.kmp.data.rest.openApi.api.AccountsApi
import com.tornera.kmp.data.rest.openApi.api.JobsApi
import com.tornera.kmp.data.rest.openApi.api.OrdersApi
import com.tornera.kmp.data.rest.openApi.api.StripeConnectApi
import com.tornera.kmp.data.rest.provideJson
import org.openapitools.client.infrastructure.ApiClient

/**
 * The unchecked casts back to concrete API types hold because each key is only ever stored with an
 * instance of that same class.
 */
@Suppress("UNCHECKED_CAST")
class ApiProvider {
    // API clients are cached by their class simple name
    private val activeInstances = HashMap<String, ApiClient>()
    /**
     * The reified T supplies the cache key, falling back to an empty string when the class has no
     * simple name, and create runs only on a cache miss.
     */
    private inline fun <reified T : ApiClient> getOrCreate(create: () -> T): T {
        val name = T::class.simpleName ?: ""
        var int = activeInstances[name]
        if (int == null) {
            int = create.invoke()
            activeInstances[name] = int
        }
        return int as T
    }

    /**
     * Only clients already in the cache are updated; a client created later reads the token from
     * InterceptorValues when it is built.
     */
    fun onNewAuthToken(authToken: String) {
        activeInstances.forEach { (_, int) -> int.setBearerToken(authToken) }
    }

    fun accountsApi(): AccountsApi {
        val name = AccountsApi::class.simpleName ?: ""
        var int = activeInstances[name]
        if (int == null) {
            // The token is set once at creation; after that only onNewAuthToken changes it.
            int = AccountsApi(
                InterceptorValues.instance.workforceBaseUrl,
                null,
                { config -> config.defaultConfiguration() },
                provideJson()
            ).apply {
                setBearerToken(InterceptorValues.instance.authToken)
            }
            activeInstances[name] = int
        }
        return int as AccountsApi
    }

    /**
     * Same lookup-or-create steps as accountsApi, keyed by the JobsApi name.
     */
    fun jobsApi(): JobsApi {
        val name = JobsApi::class.simpleName ?: ""
        var int = activeInstances[name]
        if (int == null) {
            int = JobsApi(
                InterceptorValues.instance.workforceBaseUrl,
                null,
                { config -> config.defaultConfiguration() },
                provideJson()
            ).apply { setBearerToken(InterceptorValues.instance.authToken) }
            activeInstances[name] = int
        }
        return int as JobsApi
    }

    fun ordersApi(): OrdersApi {
        val name = OrdersApi::class.simpleName ?: ""
        var int = activeInstances[name]
        if (int == null) {
            int = OrdersApi(
                InterceptorValues.instance.workforceBaseUrl,
                null,
                { config -> config.defaultConfiguration() },
                provideJson()
            ).apply { setBearerToken(InterceptorValues.instance.authToken) }
            activeInstances[name] = int
        }
        return int as OrdersApi
    }

    fun stripeConnectApi(): StripeConnectApi {
        val name = StripeConnectApi::class.simpleName ?: ""
        var int = activeInstances[name]
        if (int == null) {
            int = StripeConnectApi(
                InterceptorValues.instance.workforceBaseUrl,
                null,
                { config -> config.defaultConfiguration() },
                provideJson()
            ).apply { setBearerToken(InterceptorValues.instance.authToken) }
            activeInstances[name] = int
        }
        return int as StripeConnectApi
    }

    companion object {
        val instance = ApiProvider()
        /**
         * The getter runs on each access, so it always returns the shared provider's cached client
         * rather than keeping its own copy.
         */
        val stripeConnectApi: StripeConnectApi get() = instance.stripeConnectApi()
    }
}
