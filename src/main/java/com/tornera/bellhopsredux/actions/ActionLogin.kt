package com.tornera.bellhopsredux.actions

/**
 * Login request sent; the credentials are not kept in the store.
 */
class ActionLogin
