/*
 * Identity mapping that returns each String unchanged, typed as CharSequence.
 */
package com.tornera.tornera.utils

internal object CombinedServiceDescriptionPart : Function1<String, CharSequence> {
    override fun invoke(t: String): CharSequence =
            t
}
