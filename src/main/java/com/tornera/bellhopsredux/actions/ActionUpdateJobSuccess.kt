package com.tornera.bellhopsredux.actions

/**
 * Has no fields, and as a plain class its equality defaults to identity.
 */
class ActionUpdateJobSuccess
