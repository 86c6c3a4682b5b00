package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.fragment.UserFields

/**
 * Carries a UserFields fragment, exposed through the read-only fields property.
 */
class ActionStripeAuthCodeSetSuccess(val fields: UserFields)
