/*
 * Each invoke calls the producer again and casts its result to ViewModelStoreOwner, throwing on
 * null or any other type.
 */
package com.tornera.tornera.scenes.payoutsummaries.fragment

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("UNCHECKED_CAST")
class ViewModelStoreOwnerLambda(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
