/*
 * Navigation the bill of lading screen asks its router for.
 */
package com.tornera.tornera.scenes.billoflading

interface BillOfLadingRouterInterface {
    fun navigateToLogin()
}
