package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.fragment.AuthFields

/**
 * Carries the session token and the signed-in user.
 */
class ActionLoginSuccess(val data: AuthFields)
