package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.fragment.AuthFields

/**
 * Carries AuthFields data, not the UserFields that ActionStripeAuthCodeSetSuccess holds.
 */
class ActionUserUpdateSuccess(val data: AuthFields)
