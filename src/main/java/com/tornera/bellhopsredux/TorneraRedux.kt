package com.tornera.bellhopsredux

import com.tornera.bellhopsredux.networking.Interceptors
import com.tornera.bellhopsredux.state.TorneraState
import com.tornera.bellhopsredux.state.user.models.User
import java.util.UUID

object TorneraRedux {

  /**
   * Configure Tornera APIs base urls
   */
  fun configure(
    graphQlBaseUrl: String,
    restBaseUrl: String,
    state: TorneraState,
    appVersion: String,
    platform: String
  ) {
    // Both clients share TorneraHttpClient.instance, so the headers set below apply to GraphQL
    // and REST calls alike.
    TorneraApollo.configure(graphQlBaseUrl)
    TorneraRetrofit.configure(restBaseUrl)

    val userId: UUID? = state.metaState.currentUserId
    val user: User? = state.userState.users[userId]
    // No current user, or a user without a token, clears the auth header so a previous login's
    // token is not sent.
    user?.authToken?.key?.let {
      Interceptors.torneraRequestInterceptor.setTokenAuthHeader(it)
    } ?: Interceptors.torneraRequestInterceptor.clearAuthHeader()
    Interceptors.torneraRequestInterceptor.setAppVersionHeader(appVersion)
    Interceptors.torneraRequestInterceptor.setPlatformHeader(platform)
  }
}
