/*
 * Navigation targets the dashboard can request, which ProStatsDashboardRouter implements.
 */
package com.tornera.tornera.scenes.prodashboard

interface ProStatsDashboardRouterInterface {
    fun navigateToProfile()
    fun navigateToLogin()
    fun navigateToLeaderboard(marketCode: String)
}
