/*
 * Single navigation call for leaving, carrying whether the step succeeded.
 */
package com.tornera.tornera.scenes.stripe

interface StripeRouterInterface {
    fun goBack(success: Boolean)
}
