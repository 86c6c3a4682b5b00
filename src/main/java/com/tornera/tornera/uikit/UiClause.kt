package com.tornera.tornera.uikit

/**
 * Data object that encapsulates the literal text, or how to resolve it, of some UI component,
 * such as a button, toggle, or view. Specific subclasses should be intended to handle use cases,
 * such as how to keep track of literal text vs localized text string resources or as literal vs
 * format text. View bindings should handle each subclass in their logic for how to view each member
 * of each sub class.
 */
sealed interface UiClause
