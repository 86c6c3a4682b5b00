/*
 * Holds one process-wide, mutable isTesting flag reached through the lazily created
 * sharedInstance.
 */
package com.tornera.tornera.utils

class TestingManager {

  companion object Static {
    val sharedInstance: TestingManager by lazy { Holder.INSTANCE }
  }

  private object Holder { val INSTANCE = TestingManager() }

  var isTesting = false
}
