package com.tornera.tornera.utils

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.Fragment
import com.tornera.tornera.uikit.TextClause
import com.tornera.tornera.uikit.TextLocalizedClause
import com.tornera.tornera.uikit.UiClause

/** Convert the clause data to string */
fun Fragment.getString(clause: UiClause): String =
    resources.getString(clause)

/** Convert the clause data to string */
fun Context.getString(clause: UiClause): String =
    resources.getString(clause)

/** Convert the clause data to string */
fun Resources.getString(clause: UiClause): String =
    when (clause) {
        is TextClause ->
            clause.text
        is TextLocalizedClause ->
            getString(clause.resId, *clause.args.toTypedArray())
    }
