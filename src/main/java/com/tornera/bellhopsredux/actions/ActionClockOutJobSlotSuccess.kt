/*
 * Empty success marker with the same shape as ActionClockInJobSlotSuccess.
 */
package com.tornera.bellhopsredux.actions

class ActionClockOutJobSlotSuccess()
