/*
 * Supplies CreationExtras for view model creation. It prefers an explicit producer, then the
 * owner's default extras, then an empty set.
 */
package com.tornera.tornera.scenes.availability

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class ViewModelsExtrasLambda(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Without a producer, the lazy owner is resolved here; an owner lacking a default factory
        // yields CreationExtras.Empty.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
