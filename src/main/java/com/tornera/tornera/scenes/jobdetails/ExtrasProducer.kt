/*
 * Supplies CreationExtras for building a ViewModel, taking the first source that yields a value.
 */
package com.tornera.tornera.scenes.jobdetails

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Order: the caller's producer, then the owner's default extras, then
        // CreationExtras.Empty.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
