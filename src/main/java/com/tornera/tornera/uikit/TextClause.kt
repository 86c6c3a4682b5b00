package com.tornera.tornera.uikit

/**
 * Literal text that is shown as it is, e.g. a name or a message from the server.
 */
data class TextClause(val text: String) : UiClause
