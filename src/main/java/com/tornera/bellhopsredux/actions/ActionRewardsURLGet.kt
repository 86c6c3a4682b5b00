package com.tornera.bellhopsredux.actions

/**
 * Is an empty class whose instances differ only by identity, never by content.
 */
class ActionRewardsURLGet
