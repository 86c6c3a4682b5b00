/*
 * Wraps a ViewModelStoreOwner supplier as a class; each invoke calls the supplier anew, caching
 * nothing.
 */
package com.tornera.tornera.scenes.jobdetails

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
