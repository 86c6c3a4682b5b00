package com.tornera.bellhopsredux.actions

/**
 * Has no properties, and its constructor takes no arguments.
 */
class ActionWalkthroughQuestionPostSuccess
