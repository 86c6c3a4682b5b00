/*
 * Action recording a waypoint exit time under its waypoint number.
 */
package com.tornera.tornera.redux.actions

import org.joda.time.DateTime

class ActionWaypointExitAddToCache(val dateTime: DateTime, val waypointNumber: String)
