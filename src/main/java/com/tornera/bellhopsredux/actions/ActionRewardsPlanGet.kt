package com.tornera.bellhopsredux.actions

/**
 * Needs no arguments to construct and stores nothing.
 */
class ActionRewardsPlanGet
