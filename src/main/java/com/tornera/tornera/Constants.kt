package com.tornera.tornera

/**
 * App-wide settings: where the backends are and the keys the app hands to outside services.
 * The servers are on this machine; the port is the setting `tornera.server.port` (a Java system
 * property), which the stand-in server in stubs/ reads too.
 */
object Constants {

    /** Port of the backend on this machine. */
    val serverPort: Int = Integer.getInteger("tornera.server.port", 8787)

    /** Root of every backend path. */
    val serverUrl: String = "http://127.0.0.1:$serverPort/"

    /** GraphQL endpoint. */
    val graphQlBaseUrl: String = "${serverUrl}graphql"

    /** "core" REST base; its paths are relative (`v1/accounts/...`). */
    val restBaseUrl: String = serverUrl

    /** "workforce" REST base; its paths start with `/accounts`, `/jobs`, ... */
    val workforceBaseUrl: String = "${serverUrl}v1"

    /** PactSafe activity API base. */
    val pactSafeBaseUrl: String = "${serverUrl}pactsafe/"

    /** Web base of the Stripe redirects; StripeFragment only recognises redirects on localhost. */
    const val torneraBaseUrl: String = "http://localhost/"

    /** Mixpanel project token. */
    const val mixPanelToken: String = "tornera-mixpanel-token"

    /** Stripe Connect client id for pros. */
    const val stripeClientId: String = "ca_tornera_pro"

    /** Stripe Connect client id for carriers. */
    const val stripeCarrierClientId: String = "ca_tornera_carrier"

    /** Platform header value sent with every request. */
    const val platform: String = "android"
}
