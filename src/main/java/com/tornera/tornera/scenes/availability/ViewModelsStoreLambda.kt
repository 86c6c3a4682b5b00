/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is created only when the
 * store is first requested.
 */
package com.tornera.tornera.scenes.availability

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class ViewModelsStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
