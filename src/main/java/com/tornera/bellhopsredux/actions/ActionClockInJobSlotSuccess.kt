/*
 * Empty success marker that returns no updated slot data.
 */
package com.tornera.bellhopsredux.actions

class ActionClockInJobSlotSuccess()
