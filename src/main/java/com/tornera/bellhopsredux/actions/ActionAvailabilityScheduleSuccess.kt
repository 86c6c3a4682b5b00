/*
 * Empty marker class that signals success by its type alone, with no payload.
 */
package com.tornera.bellhopsredux.actions

class ActionAvailabilityScheduleSuccess()
