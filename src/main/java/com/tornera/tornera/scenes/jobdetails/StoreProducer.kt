/*
 * Returns the lazily resolved owner's ViewModelStore; the first invoke triggers that owner's
 * initialisation.
 */
package com.tornera.tornera.scenes.jobdetails

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class StoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
