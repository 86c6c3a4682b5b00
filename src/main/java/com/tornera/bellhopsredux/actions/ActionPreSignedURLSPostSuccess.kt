/*
 * Holds two String values in a Pair, told apart only by position.
 */
package com.tornera.bellhopsredux.actions

class ActionPreSignedURLSPostSuccess(val links: Pair<String, String>)
