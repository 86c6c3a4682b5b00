/*
 * Action with no fields; as a plain class, two distinct instances never compare equal.
 */
package com.tornera.bellhopsredux.actions

class ActionAvailabilitySchedule()
