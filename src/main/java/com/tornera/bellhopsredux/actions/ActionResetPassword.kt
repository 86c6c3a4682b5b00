package com.tornera.bellhopsredux.actions

/**
 * Declares an empty class whose type alone is the whole message.
 */
class ActionResetPassword
