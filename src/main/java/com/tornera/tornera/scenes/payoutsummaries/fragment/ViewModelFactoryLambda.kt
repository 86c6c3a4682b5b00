/*
 * Picks a ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when the
 * owner has one, and otherwise the fragment's own default factory.
 */
package com.tornera.tornera.scenes.payoutsummaries.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

@Suppress("UNCHECKED_CAST")
class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<*>,
) : () -> ViewModelProvider.Factory {
    /**
     * The first cast throws for a value that is not a ViewModelStoreOwner, while the as? step only
     * yields null.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ((ownerDelegate.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
