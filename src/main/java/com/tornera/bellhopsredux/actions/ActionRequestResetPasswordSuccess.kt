package com.tornera.bellhopsredux.actions

/**
 * Has no fields, and as a plain class its instances compare by identity.
 */
class ActionRequestResetPasswordSuccess
