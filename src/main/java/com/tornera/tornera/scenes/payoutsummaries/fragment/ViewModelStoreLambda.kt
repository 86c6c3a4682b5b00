/*
 * Returns the ViewModelStore of the lazily resolved owner, which forces the Lazy on first use and
 * throws if the value is not a ViewModelStoreOwner.
 */
package com.tornera.tornera.scenes.payoutsummaries.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

@Suppress("UNCHECKED_CAST")
class ViewModelStoreLambda(private val ownerDelegate: Lazy<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
