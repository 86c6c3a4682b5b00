/*
 * Declares the Hilt method that injects a ThirdPartyWorkerListFragment's dependencies.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers;

public interface ThirdPartyWorkerListFragment_GeneratedInjector {
  void injectThirdPartyWorkerListFragment(ThirdPartyWorkerListFragment thirdPartyWorkerListFragment);
}
