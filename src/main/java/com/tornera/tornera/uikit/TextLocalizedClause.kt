package com.tornera.tornera.uikit

import androidx.annotation.StringRes

/**
 * Text that can be used within a [String] literal or [String.format]. See
 * [Resources.getString(Int, Any...)].
 *
 * Example usages:
 * - Resource text that is used as a literal: `string = getString(TextLocalizedClause(R.string_id))`
 * - Resource text that is used as a format template
 * ```
 *   string = getString(TextLocalizedClause(R.string.id,
 *                                          listOf("token1", "token2", token3))
 * ```
 */
data class TextLocalizedClause(@StringRes val resId: Int, val args: List<Any> = emptyList())
    : UiClause
