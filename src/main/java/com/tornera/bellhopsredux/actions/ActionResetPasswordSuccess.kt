package com.tornera.bellhopsredux.actions

/**
 * Has no properties, so any two instances are unequal under the default equals.
 */
class ActionResetPasswordSuccess
