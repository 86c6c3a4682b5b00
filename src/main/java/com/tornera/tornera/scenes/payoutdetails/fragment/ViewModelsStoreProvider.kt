/*
 * Returns the ViewModelStore of the lazily resolved owner. The first invoke resolves the owner,
 * and later calls reuse it.
 */
@file:Suppress("unused")

package com.tornera.tornera.scenes.payoutdetails.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelsStoreProvider(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
