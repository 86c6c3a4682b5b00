package com.tornera.bellhopsredux.actions

/**
 * Is constructed without arguments and holds no answer data.
 */
class ActionWalkthroughAnswerPost
