package com.tornera.bellhopsredux.actions

/**
 * Drops the signed-in user and every slice that belongs to them.
 */
class ActionLogout
