/*
 * Supplies CreationExtras for building a ViewModel. It uses the caller's producer if one is given,
 * then the owner's default extras if the owner has a default factory, and otherwise
 * CreationExtras.Empty.
 */
@file:Suppress("unused")

package com.tornera.tornera.scenes.payoutdetails.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelsExtrasProvider(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
}
