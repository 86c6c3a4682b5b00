/*
 * Wraps the possibly null token string so it serializes along with a User.
 */
package com.tornera.bellhopsredux.state.user.models

import java.io.Serializable

/**
 * The session token (jwt) sent as the bearer of every authenticated request.
 */
class AuthToken(var key: String?) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
