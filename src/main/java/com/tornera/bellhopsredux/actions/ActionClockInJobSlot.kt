/*
 * Clock-in action with no slot id and no data at all.
 */
package com.tornera.bellhopsredux.actions

class ActionClockInJobSlot()
