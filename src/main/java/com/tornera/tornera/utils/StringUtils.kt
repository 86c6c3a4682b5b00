/*
 * Holds a weakly referenced Context so code without one can look up resource strings, plus pure
 * helpers for phone digits and name parts. setContext must run before any getString or
 * getQuantityString call, or those calls throw RuntimeException; they also throw once the Context
 * has been collected. The name helpers build on getFirstLastFromFullName, which takes the first
 * two space-separated words of the name after trimming its end, or returns null for a single word.
 */
package com.tornera.tornera.utils

import android.content.Context
import androidx.annotation.PluralsRes
import java.lang.ref.WeakReference
import java.util.Locale

object StringUtils {
    /**
     * A weak reference, so this object does not keep the Context alive; a short-lived Context
     * passed in may vanish later.
     */
    private var context: WeakReference<Context>? = null

    fun setContext(context: Context) {
        this.context = WeakReference(context)
    }

    /**
     * The context given to setContext, or null before that or once it has been collected.
     */
    fun getContext(): Context? = context?.get()

    /**
     * The return inside let exits the function, so the throw runs only when the reference or its
     * referent is null.
     */
    fun getString(resId: Int): String {
        context?.get()?.let { context ->
            return context.getString(resId)
        } ?: throw RuntimeException("Application Context is null")
    }

    fun getString(resId: Int, vararg formatArgs: Any?): String {
        context?.get()?.let { context ->
            return context.getString(resId, *formatArgs)
        } ?: throw RuntimeException("Application Context is null")
    }

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any?): String {
        context?.get()?.let { context ->
            return context.resources.getQuantityString(id, quantity, *formatArgs)
        } ?: throw RuntimeException("Application Context is null")
    }

    /**
     * Keeps only characters Character.isDigit accepts, so "(555) 123-4567" gives "5551234567".
     * Null input or input with no digits gives "".
     */
    fun extractPhoneDigits(formattedPhoneNumber: String?): String {
        var digits = ""
        formattedPhoneNumber?.toCharArray()?.forEach {
            if (Character.isDigit(it)) {
                digits += it
            }
        }
        return digits
    }

    /**
     * Formats progressively as digits are typed: "555" gives "(555)", "55512" gives "(555) 12",
     * and "5551234567" gives "(555) 123-4567". More than 10 digits are returned unformatted.
     */
    fun formatPhoneDigits(digits: String): String {
        return when {
            digits.isEmpty() -> ""
            digits.length <= 3 -> "($digits)"
            digits.length <= 6 -> "(${digits.substring(0, 3)}) ${digits.substring(3)}"
            digits.length <= 10 -> "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
            else -> digits
        }
    }

    /**
     * Two-word names give two initials, so "ann lee" gives "AL". A single word gives its first
     * letter uppercased, and "" stays "".
     */
    fun getInitialsFromFullName(name: String): String {
        getFirstLastFromFullName(name)?.let {
            return StringBuilder()
                .append(it.first[0].uppercase())
                .append(it.second[0].uppercase())
                .toString()
        }

        if (name.isEmpty()) return name
        return name.substring(0, 1).uppercase()
    }

    /**
     * First name missing gives "" even when a last name is present; a first name alone gives one
     * letter.
     */
    fun getInitialsFromFirstLast(first: String?, last: String?): String {
        if (!first.isNullOrEmpty() && !last.isNullOrEmpty()) {
            return StringBuilder().append(first!![0].uppercase()).append(last!![0].uppercase()).toString()
        }

        return if (!first.isNullOrEmpty()) {
            StringBuilder().append(first[0].uppercase()).toString()
        } else ""
    }

    /**
     * Returns "" for single-word names because getFirstLastFromFullName returns null for them.
     */
    fun getLastInitialFromFullName(name: String): String {
        getFirstLastFromFullName(name)?.let {
            return StringBuilder()
                .append(it.second[0].uppercase())
                .toString()
        }
        return ""
    }

    /**
     * Only trailing whitespace is trimmed. Words after the second are dropped, so "Mary Ann Lee"
     * gives ("Mary", "Ann").
     */
    fun getFirstLastFromFullName(name: String): Pair<String, String>? {
        val newName = name.trimEnd()
        if (newName.contains(" ")) {
            val firstName = newName.split(" ")[0]
            val lastName = newName.split(" ")[1]
            return Pair(firstName, lastName)
        } else {
            return null
        }
    }

    /**
     * A single-word name comes back unchanged, trailing spaces included, since the untrimmed name
     * is the fallback. "ann lee smith" gives "Ann Lee".
     */
    fun getFirstLastCapitalizedStringFromFullName(name: String): String {
        val newName = name.trimEnd()
        var capitalizedStringFromFullName = name
        if (newName.contains(" ")) {
            val firstName = newName.split(" ")[0]
            val lastName = newName.split(" ")[1]
            capitalizedStringFromFullName = "${capitalize(firstName)} ${capitalize(lastName)}"
        }
        return capitalizedStringFromFullName
    }

    /**
     * Falls back to the whole name when it has no space after trimming its end.
     */
    fun getFirstNameFromFullName(name: String): String {
        return getFirstLastFromFullName(name)?.first ?: name
    }

    /**
     * A single-word name is returned as given; otherwise the result joins the first word and the
     * last initial using the template below.
     */
    fun getFirstNameLastInitialFromFullName(name: String): String {
        val firstLast = getFirstLastFromFullName(name)
        var firstNameLastInitial = name
        firstLast?.let {
            firstNameLastInitial = "${it.first}  ${getLastInitialFromFullName(name)}"
        }
        return firstNameLastInitial
    }

    /**
     * Only the first character changes, title-cased in the default Locale, so "mcDonald" gives
     * "McDonald".
     */
    fun capitalize(string: String): String {
        if (string.isNotEmpty()) return string.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
        return string
    }
}
