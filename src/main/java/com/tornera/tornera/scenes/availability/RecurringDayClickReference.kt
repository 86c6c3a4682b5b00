/*
 * Wraps a reference to the fragment's onRecurringDayClick, bound to one fragment, as a function
 * taking an Int index.
 */
package com.tornera.tornera.scenes.availability

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class RecurringDayClickReference(
  fragment: AvailabilityFragment
) : FunctionReferenceImpl(1, fragment, AvailabilityFragment::class.java, "onRecurringDayClick", "onRecurringDayClick(I)V", 0), Function1<Int, Unit> {
  /**
   * Casts the bound receiver back to the fragment and passes the index on.
   */
  override fun invoke(index: Int) { (receiver as AvailabilityFragment).onRecurringDayClick(index) }
}
