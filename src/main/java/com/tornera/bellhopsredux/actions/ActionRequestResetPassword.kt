package com.tornera.bellhopsredux.actions

/**
 * Has no fields, so only the type of an instance carries meaning.
 */
class ActionRequestResetPassword
