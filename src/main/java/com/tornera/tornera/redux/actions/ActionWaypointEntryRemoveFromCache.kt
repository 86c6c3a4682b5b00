/*
 * Action naming the waypoint number whose cached entry should be removed.
 */
package com.tornera.tornera.redux.actions

class ActionWaypointEntryRemoveFromCache(val waypointNumber: String)
