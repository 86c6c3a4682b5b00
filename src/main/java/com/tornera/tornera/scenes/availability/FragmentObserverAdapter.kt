/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that passes every emitted value to
 * it unchanged.
 */
package com.tornera.tornera.scenes.availability

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class FragmentObserverAdapter(
  private val function: Function1<Any?, Unit>
) : Observer<Any?>,
    FunctionAdapter {
  override val functionDelegate: Function<*> = function

  override fun onChanged(value: Any?) {
    function(value)
  }

  /**
   * Matches only another Observer that is also a FunctionAdapter with an equal function; hashCode
   * uses the same delegate so the two stay consistent.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter &&
        functionDelegate == other.functionDelegate
  }

  override fun hashCode(): Int = functionDelegate.hashCode()
}
