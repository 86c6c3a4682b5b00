package com.tornera.bellhopsredux.actions

/**
 * Has no fields, and its instances compare only by reference identity.
 */
class ActionWalkthroughAnswerPostSuccess
