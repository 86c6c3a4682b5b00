package com.tornera.bellhopsredux.actions

/**
 * Takes no arguments, so it holds no auth code value itself.
 */
class ActionStripeAuthCodeSet
