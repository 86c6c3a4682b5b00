/*
 * Clock-out action with no parameters; its meaning comes from its class type alone.
 */
package com.tornera.bellhopsredux.actions

class ActionClockOutJobSlot()
