package com.tornera.bellhopsredux.actions

/**
 * Has no state, so any instance is interchangeable with any other.
 */
class ActionStartJobSuccess
