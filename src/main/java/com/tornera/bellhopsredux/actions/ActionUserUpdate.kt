package com.tornera.bellhopsredux.actions

/**
 * Declares no properties, so it carries no user update values.
 */
class ActionUserUpdate
