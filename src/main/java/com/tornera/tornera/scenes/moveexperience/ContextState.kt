/*
 * Declares read-only display flags and optional title and message texts that each implementer must
 * supply.
 */
package com.tornera.tornera.scenes.moveexperience

interface ContextState {
    val contextLogoIsShowing: Boolean
    val contextIsShowingStartDateTime: Boolean
    val contextIsShowingActiveTime: Boolean
    val contextIconIsLarge: Boolean
    val contextTitle: String?
    val contextMessage: String?
    val contextMessageRequiresFormat: Boolean
}
