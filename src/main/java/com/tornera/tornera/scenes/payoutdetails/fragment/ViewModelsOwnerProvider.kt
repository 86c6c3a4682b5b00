/*
 * Calls ownerProducer again on every invoke without caching, so each call may return a different
 * owner.
 */
@file:Suppress("unused")

package com.tornera.tornera.scenes.payoutdetails.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProvider(
  private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
