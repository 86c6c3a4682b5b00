package com.tornera.bellhopsredux.actions

/**
 * Takes no constructor parameters and declares no properties.
 */
class ActionReviewsGet
