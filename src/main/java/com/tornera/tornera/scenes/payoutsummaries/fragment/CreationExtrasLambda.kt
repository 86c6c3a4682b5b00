/*
 * Supplies CreationExtras: a non-null result from the producer wins, and otherwise the extras come
 * from the lazily resolved owner.
 */
package com.tornera.tornera.scenes.payoutsummaries.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

@Suppress("UNCHECKED_CAST")
class CreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<*>,
) : () -> CreationExtras {
    /**
     * Reading ownerDelegate.value resolves the lazy owner, and the cast throws if it is not a
     * ViewModelStoreOwner. An owner without HasDefaultViewModelProviderFactory yields
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as ViewModelStoreOwner).let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
            else CreationExtras.Empty
        }
}
