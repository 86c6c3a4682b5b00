/*
 * Action recording a waypoint entry time under its waypoint number.
 */
package com.tornera.tornera.redux.actions

import org.joda.time.DateTime

class ActionWaypointEntryAddToCache(val dateTime: DateTime, val waypointNumber: String)
