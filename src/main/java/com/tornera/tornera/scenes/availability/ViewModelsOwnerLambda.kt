/*
 * Turns any producer into a ViewModelStoreOwner producer by casting each result; a result that is
 * not an owner throws ClassCastException.
 */
package com.tornera.tornera.scenes.availability

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class ViewModelsOwnerLambda(private val ownerProducer: Function0<*>) : Lambda(0),
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
